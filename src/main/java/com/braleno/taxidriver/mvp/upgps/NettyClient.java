/*
 * Each instance builds one Netty bootstrap whose pipeline runs, in order, an idle detector,
 * ClientEncoder, ClientDecoder and ClientHandler. Connection attempts come from getInstance, from
 * the client's own retry timer and from outside calls to connect. The channel, handler and closed
 * state are volatile and read from any thread, while two flags guarded by the instance lock let
 * only one attempt run at a time. Status reaches the optional Handler as empty messages, and
 * decoders get the static observer list shared by all instances.
 */
package com.braleno.taxidriver.mvp.upgps;

import android.os.Handler;
import android.util.Log;

import com.braleno.common.model.net.Hosts;
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * The long-lived TCP connection to the order server (Hosts.getTcpHost() : Hosts.getHostNettyPort()).
 * The first getInstance() opens it; ClientHandler sends the heartbeat one second after connecting and
 * on every reader-idle period, and server pushes go to the registered observers. A failed connect is
 * retried every 5 seconds, as is a dropped connection (by ClientHandler). Messages to the handler:
 * 0 connect failed, 1 reconnected, 2 first connected. disConnect() closes it for good; the next
 * getInstance() opens a new one.
 */
public class NettyClient {
    private static final String TAG = "NettyClient";
    /**
     * Only the reader-idle time is set. The write and all-idle times are 0, which disables them.
     */
    private static final int READER_IDLE_SECONDS = 5;
    private static final int RECONNECT_SECONDS = 5;
    /**
     * Given to Netty as CONNECT_TIMEOUT_MILLIS. An attempt with no answer fails after 10 seconds
     * and is retried 5 seconds later, so a silent server is tried about every 15 seconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;

    public static final int MSG_CONNECT_FAILED = 0;
    public static final int MSG_RECONNECTED = 1;
    public static final int MSG_FIRST_CONNECTED = 2;

    /**
     * volatile makes the double-checked creation in getInstance work, so another thread never sees
     * a half-built client.
     */
    private static volatile NettyClient instance;
    /** Kept across instances, so observers stay registered when the connection is recreated. */
    private static final List<OrderSocketObserve> OBSERVERS = new CopyOnWriteArrayList<>();

    /**
     * A single daemon event-loop thread runs all I/O and the retry timer. disConnect shuts it
     * down, so a closed client never connects again.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("netty-client", true));
    private final Bootstrap bootstrap;
    private volatile Handler handler;
    private volatile Channel channel;
    private volatile boolean closed;
    /**
     * connecting and connectedOnce are read and written only inside synchronized(this) blocks, so
     * they need no volatile.
     */
    private boolean connecting;
    private boolean connectedOnce;

    private NettyClient() {
        // Captured here because this inside the anonymous initializer would refer to the
        // initializer. Each new ClientHandler gets this client.
        final NettyClient client = this;
        bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MS)
                // ClientDecoder reads the received bytes through array(), which needs unpooled heap buffers
                .option(ChannelOption.ALLOCATOR, new UnpooledByteBufAllocator(false))
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ClientDecoder decoder = new ClientDecoder();
                        decoder.setObserveList(OBSERVERS);
                        ch.pipeline()
                                .addLast(new IdleStateHandler(READER_IDLE_SECONDS, 0, 0, TimeUnit.SECONDS))
                                .addLast(new ClientEncoder())
                                .addLast(decoder)
                                .addLast(new ClientHandler(client));
                    }
                });
    }

    public static NettyClient getInstance() {
        if (instance == null) {
            synchronized (NettyClient.class) {
                if (instance == null) {
                    instance = new NettyClient();
                    // connect only starts the attempt inside the class lock. Its result arrives
                    // later, on the event loop.
                    instance.connect();
                }
            }
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void registerDecoderObserve(OrderSocketObserve observe) {
        // Null, and an observer already in the list, are ignored.
        if (observe != null && !OBSERVERS.contains(observe)) {
            OBSERVERS.add(observe);
        }
    }

    public void unRegisterDecoderObserve(OrderSocketObserve observe) {
        OBSERVERS.remove(observe);
    }

    public void connect() {
        synchronized (this) {
            // Returns at once when the client is closed, an attempt is already running or the
            // channel is open. For example, a retry that fires after another call has already
            // opened the channel does nothing.
            if (closed || connecting || (channel != null && channel.isActive())) {
                return;
            }
            connecting = true;
        }
        // Host and port are read on every attempt, so a change in Hosts applies from the next
        // reconnect on.
        String host = Hosts.getTcpHost();
        int port = Hosts.getHostNettyPort();
        Log.d(TAG, "connect " + host + ":" + port);
        bootstrap.connect(host, port).addListener((ChannelFutureListener) future -> {
            boolean first;
            synchronized (NettyClient.this) {
                connecting = false;
                // first is taken before connectedOnce is set, and failures never set
                // connectedOnce, so only the first success in this instance's life reports
                // MSG_FIRST_CONNECTED. For example, fail, fail, success sends 0, 0, 2, and a later
                // reconnect sends 1.
                first = !connectedOnce;
                if (future.isSuccess()) {
                    connectedOnce = true;
                }
            }
            if (future.isSuccess()) {
                channel = future.channel();
                // disConnect may have run while the attempt was in flight. The new channel is then
                // closed at once and nothing is reported.
                if (closed) {
                    channel.close();
                    return;
                }
                notifyHandler(first ? MSG_FIRST_CONNECTED : MSG_RECONNECTED);
            } else {
                Log.d(TAG, "connect failed: " + future.cause());
                notifyHandler(MSG_CONNECT_FAILED);
                if (!closed) {
                    // The retry runs on the same event loop, and its connect checks closed again,
                    // so a retry scheduled just before disConnect does nothing.
                    group.schedule(this::connect, RECONNECT_SECONDS, TimeUnit.SECONDS);
                }
            }
        });
    }

    public boolean isConnected() {
        Channel c = channel;
        return c != null && c.isActive();
    }

    public void disConnect() {
        // This client is detached as the singleton first, so from here on getInstance builds a new
        // client.
        synchronized (NettyClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
        // closed blocks every later connect, and clearing handler stops status messages from being
        // sent after this.
        closed = true;
        handler = null;
        Channel c = channel;
        if (c != null) {
            c.close();
        }
        // A quiet period of 0 and a timeout of 1 second let the event-loop thread stop within
        // about a second.
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    private void notifyHandler(int what) {
        // The volatile field is read once, so disConnect clearing it between the check and the
        // send cannot lead to a call on null.
        Handler h = handler;
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }
}
