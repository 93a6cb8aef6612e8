/*
 * Holds the string names for the picture, video and music file kinds.
 */
package com.belrebex.player.entity.deserializer;

public class FileInfoDeserializer{
    public static final String PIC = "picture";
    public static final String VIDEO = "video";
    public static final String MUSIC = "music";
}
