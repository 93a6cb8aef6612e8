package com.belrebex.screlf.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hex views of raw bytes, for logging what goes over a socket.
 */
public class ByteUtils {
    public static String byteArrayToHexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The text whose UTF-8 bytes the hex string spells.
     */
    public static String hexToString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
