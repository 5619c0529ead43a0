/*
 * Tests the socket client at two levels. First, the encoder and decoder pair runs on an
 * EmbeddedChannel: an outbound bean must become a JSON object followed by '&', and an inbound JSON
 * push must reach each registered observer as its type and order id. Second, the NettyClient
 * singleton runs against the local BackendServer. The live test checks heartbeats carrying the
 * latest fix, reconnection after the server drops the link, and a server push delivered to a
 * registered observer.
 */
package com.braleno.taxidriver.mvp.upgps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;
import com.braleno.taxidriver.mvp.upgps.bean.UpGpsBean;
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.braleno.taxidriver.support.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.channel.embedded.EmbeddedChannel;
import server.BackendServer;

/** The socket client's framing, heartbeats, reconnection and observers. */
@RunWith(RobolectricTestRunner.class)
public class NettyClientTest {

    /** Collects the push types the observers are handed. */
    static class Types implements OrderSocketObserve {
        /**
         * The list is synchronized because in the live test entries can be appended from the
         * client's network side while the test thread polls contains inside waitFor.
         */
        final List<String> types = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void handlerAllType(String type, HartBackBean dataBean) {
            // Stores "type:order_id", for example "3000:O7", so one string comparison checks both
            // fields.
            types.add(type + ":" + dataBean.getOrder_id());
        }
    }

    @Test
    public void beansGoOutEndedByAmpersandAndPushesReachObservers() {
        ClientDecoder decoder = new ClientDecoder();
        Types observer = new Types();
        decoder.setObserveList(Collections.singletonList(observer));
        // No socket is involved: writeOutbound passes through ClientEncoder, readOutbound returns
        // its bytes, and writeInbound feeds the decoder.
        EmbeddedChannel ch = new EmbeddedChannel(new ClientEncoder(), decoder);
        UpGpsBean beat = new UpGpsBean();
        beat.setService_no("S1");
        ch.writeOutbound(beat);
        ByteBuf out = ch.readOutbound();
        String text = out.toString(StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("{") && text.endsWith("}&"));
        assertTrue(text.contains("\"service_no\":\"S1\""));

        // NettyClient reads through unpooled heap buffers
        ch.writeInbound(new UnpooledByteBufAllocator(false).heapBuffer()
                .writeBytes("{\"type\":\"3000\",\"order_id\":\"O7\"}".getBytes(StandardCharsets.UTF_8)));
        // The EmbeddedChannel decodes on the calling thread, so the observer has been called by
        // the time writeInbound returns.
        assertEquals(Collections.singletonList("3000:O7"), observer.types);
    }

    @Test
    public void connectsBeatsReconnectsAndHandsOnPushes() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("钱师傅", "S2001");
        Backend.locate(30.61, 114.26);
        // The server keys drivers by phone. The phone comes from the store that loginNewDriver
        // filled with the login answer.
        BackendServer.Driver d = Backend.SERVER.driver(UserInfoStore.INSTANCE.getUserInfo().getPhone());
        Types observer = new Types();
        NettyClient client = NettyClient.getInstance();
        client.registerDecoderObserve(observer);
        try {
            // waitFor turns the main looper for up to 10 s while the client's own TCP connection
            // delivers the first heartbeat.
            Backend.waitFor(() -> d.lastHeartbeat != null);
            // the server's reply resets the reader-idle timer: the next heartbeat comes one idle period later
            assertEquals(30.61, d.lastHeartbeat.get("latitude").getAsDouble(), 0.001);
            // a new fix reaches the next heartbeat, one idle period later (the server's reply resets the timer)
            Backend.locate(30.63, 114.27);
            Backend.waitFor(() -> d.lastHeartbeat.get("latitude").getAsDouble() == 30.63);

            // Dropping every server-side connection forces a reconnect. The reference kept next
            // lets the wait detect a new heartbeat object rather than a changed field.
            Backend.SERVER.dropConnections();
            JsonObject before = d.lastHeartbeat;
            Backend.waitFor(() -> d.lastHeartbeat != before);   // reconnected 5 s later and beating again
            assertTrue(client.isConnected());

            JsonObject push = new JsonObject();
            push.addProperty("type", "3000");
            push.addProperty("order_id", "O9");
            Backend.SERVER.push("S2001", push);
            Backend.waitFor(() -> observer.types.contains("3000:O9"));
        } finally {
            client.unRegisterDecoderObserve(observer);
            client.disConnect();
        }
    }
}
