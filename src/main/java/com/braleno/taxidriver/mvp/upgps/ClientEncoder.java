/*
 * Writes each outgoing `UpGpsBean` as Gson JSON followed by one `&` byte, which separates
 * consecutive messages.
 */
package com.braleno.taxidriver.mvp.upgps;

import com.google.gson.Gson;
import com.braleno.taxidriver.mvp.upgps.bean.UpGpsBean;
import com.braleno.taxidriver.mvp.upgps.utils.ByteUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class ClientEncoder extends MessageToByteEncoder<UpGpsBean> {

    private static final String TAG = "ClientEncoder";

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, UpGpsBean msg, ByteBuf byteBuf) throws Exception {
        // Both byte arrays come from `getBytes()` with the platform default charset.
        byteBuf.writeBytes(ByteUtil.byteMergerAll(new Gson().toJson(msg).getBytes(), "&".getBytes()));
    }

}
