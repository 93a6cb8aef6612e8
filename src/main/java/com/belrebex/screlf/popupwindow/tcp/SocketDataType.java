/*
 * Defines one-byte message type constants; their comments group them into end and heartbeat
 * frames, commands, plain file sends, program sends and the read acknowledgements for programs and
 * program files.
 */
package com.belrebex.screlf.popupwindow.tcp;

public class SocketDataType {
    //结束命令
    public static final byte END = 0x00;
    //心跳检测
    public static final byte HEART = 0x01;

    //Android发送指令
    public static final byte COMMAND = 0x10;

    //TCP发送文件
    public static final byte FILE_SEND = 0x21;

    //TCP发送节目
    public static final byte PROGRAM_SEND = 0x31;
    //节目相关文件
    public static final byte PROGRAM_FILE_SEND = 0x41;
    //读取节目文件ACK
    public static final byte PROGRAM_FILE_READ = 0x43;
    //读取节目ACK
    public static final byte READ_PROGRAM = 0x42;
}
