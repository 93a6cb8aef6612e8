package com.belrebex.screlf.wxapi.utils;

/**
 * Integers from the bytes of a box's stream, in network (big-endian) order.
 */
public class ByteUtils {
    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }
}
