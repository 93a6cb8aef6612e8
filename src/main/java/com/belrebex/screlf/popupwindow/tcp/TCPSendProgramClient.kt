/*
 * Uploads a program's media files to a screen over a raw TCP socket on port 6892, then hands the
 * program and play-list commands to TCPManager. sendPlayBillProgram and sendProgram each open the
 * socket with connect, push every entry of the file list through sendFile, and fold per-file
 * failures into one final status on the shared UploadPlaybillProgram. sendFile writes a header,
 * reads the receiver's resume offset, streams the rest of the file and then reads a one-byte
 * result, using the streams that connect stored. Progress and status changes are reported through
 * the listener's onUploadDialog.
 */
package com.belrebex.screlf.popupwindow.tcp

import android.util.Log
import com.belrebex.player.entity.Program
import com.belrebex.player.entity.window.AnalogClockWindow
import com.belrebex.player.entity.window.DigitalClockWindow
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.bean.UploadPlaybillProgram
import com.belrebex.screlf.bean.jsbean.PlaybillUpdate
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.listener.OnSendProgramListener
import com.belrebex.screlf.utils.JsonUtils
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.net.Socket
import java.util.TimeZone

class TCPSendProgramClient(private val onSendProgramListener: OnSendProgramListener,
                           private val uploadPlaybillProgram: UploadPlaybillProgram) {
    private var socket: Socket? = null
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    private var ipAddress: String? = null

    fun sendPlayBillProgram(playbillUpdate: PlaybillUpdate) {
        val ip = uploadPlaybillProgram.screenBrief.ip
        connect(ip)
        //发送文件
        var failed = false
        for (s in uploadPlaybillProgram.fileList) {
            // The count is increased before each file, even one that then fails; a failure stays.
            uploadPlaybillProgram.addSendSize()
            uploadPlaybillProgram.status = 1
            try {
                if (isConnected) sendFile(s)
                else {
                    uploadPlaybillProgram.status = 5
                }
            } catch (e: Exception) {
                uploadPlaybillProgram.status = 5
            }
            // The next file resets status to 1, so this flag keeps an earlier failure (status 5)
            // from being overwritten.
            if (uploadPlaybillProgram.status == 5) failed = true
        }
        //发送节目列表信息
        var baseLanMsg: BaseLanMsg<Any>
        // Commands go through TCPManager rather than this socket, and they are sent even when a
        // file upload failed.
        for (program in playbillUpdate.programList) {
            baseLanMsg = BaseLanMsg(2007)
            baseLanMsg.data = program.toString()
            TCPManager.getInstance().sendCmd(uploadPlaybillProgram.screenBrief, baseLanMsg)
        }

        //发送播放列表信息
        baseLanMsg = BaseLanMsg(2023)
        baseLanMsg.data = playbillUpdate.playList
        TCPManager.getInstance().sendCmd(uploadPlaybillProgram.screenBrief, baseLanMsg)
        // The final status is 5 if any file failed and 4 otherwise, and it is set only after the
        // commands are sent.
        uploadPlaybillProgram.status = if (failed) 5 else 4
        uploadListener()
    }

    fun sendProgram(program: Program) {
        val ip = uploadPlaybillProgram.screenBrief.ip
        connect(ip)
        //发送文件
        var failed = false
        for (s in uploadPlaybillProgram.fileList) {
            uploadPlaybillProgram.addSendSize()
            uploadPlaybillProgram.status = 1
            try {
                if (isConnected) sendFile(s)
                else {
                    uploadPlaybillProgram.status = 5
                }
            } catch (e: Exception) {
                uploadPlaybillProgram.status = 5
            }
            if (uploadPlaybillProgram.status == 5) failed = true
        }
        // Here the final status is set before the program command goes out, so a failed file does
        // not stop the command from being sent.
        uploadPlaybillProgram.status = if (failed) 5 else 4
        //发送节目播放信息
        var baseLanMsg: BaseLanMsg<Any>
        //设置时区


        val instance = TimeZone.getDefault()
        val id = instance.id //获取时区的id
        val displayName = instance.displayName //获取时区的标准名字

        // Clock windows are stamped with this device's default time zone. Analog clocks get both
        // the id and the display name, while digital clocks get only the id.
        if (program.windows != null) program.windows?.forEach {
            if (it is AnalogClockWindow) {
                it.properties.timeZone = id
                it.properties.timeZoneName = displayName
            }
            if (it is DigitalClockWindow) {
                it.properties.timeZone = id
            }
        }
        baseLanMsg = BaseLanMsg(2007)
        baseLanMsg.data = program.toString()
        Log.d("sendProgram", JsonUtils.toJson(baseLanMsg))
        TCPManager.getInstance().sendCmd(uploadPlaybillProgram.screenBrief, baseLanMsg)
        uploadListener()
    }

    /**
     * Takes the text between the last slash and the last dot, so "/a/b/clip.mp4" gives "clip" and
     * "/a/b.c.d" gives "b.c". If there is no dot, or the dot comes before the last slash,
     * substring throws and "" is returned.
     */
    fun getName(filePath: String): String = try {
        filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
    } catch (e: Exception) {
        ""
    }

    private fun sendFile(filePath: String) {
        KLog.d("sendFile-filePath", filePath)
        val file = File(filePath)
        if (file.exists()) {
            val fileMD5 = Utils.getFileMD5(file)
            val fileName = getName(filePath)//保留文件名
            KLog.d("fileName", fileName)
//      写入起始标记
            val sendStart = byteArrayOf(0x41.toByte(), 0xBE.toByte())
            // The header goes out in a fixed order: start marker, size, name length, name, MD5
            // length, MD5. The receiver parses it in this same order.
            writeData(sendStart)
            val fileSize = file.length()
//      写入文件大小
            writeData(Utils.LongToBytes(fileSize))
//      写入文件名字节长度
            val fileNameBytes = fileName.toByteArray()
            // The length is the UTF-8 byte count from toByteArray(), which can be larger than the
            // character count.
            writeData(Utils.int2byte(fileNameBytes.size))
//      写入文件名
            writeData(fileNameBytes)
//      写入文件MD5字节长度
            val fileMd5Bytes = fileMD5.toByteArray()
            writeData(Utils.int2byte(fileMd5Bytes.size))
//      写入文件MD5
            writeData(fileMd5Bytes)
//      接收对方
            val feedback = ByteArray(10)
            // This blocks until all 10 reply bytes arrive. An early end of stream throws
            // EOFException, and the send loops turn that into status 5.
            readFully(feedback)
            // When byte 0 is 1, bytes 2 to 9 are read as the offset the receiver already holds,
            // and byte 1 is ignored. Any other first byte sets status 4 and sends no file data.
            if (feedback[0] == 0x01.toByte()) {
//        获取对方已经下载的文件大小
                val sendLength = Utils.BytesToLong(feedback.drop(2).toByteArray())
                KLog.i("md5 : $fileMD5 , sendLength : $sendLength")
                uploadPlaybillProgram.status = 2
                var currentProgress = sendLength.toInt()
                uploadPlaybillProgram.progress = currentProgress
                uploadPlaybillProgram.max = fileSize.toInt()
                uploadListener()
//          开始发送文件
                RandomAccessFile(file, "r").use { r ->
                r.seek(sendLength)
                // Sending resumes at sendLength. For example, an offset of 10240 on a 15000-byte
                // file leaves 4760 bytes, which one 5120-byte read covers.
                val buf = ByteArray(1024 * 5)
                var len: Int
                while (true) {
//            从文件读取数据到缓冲区
                    len = r.read(buf)
//            返回-1,证明文件读到了结尾
                    if (len == -1) {
                        break
                    }
//            向Socket管道发送数据
                    writeData(buf, 0, len)
                    currentProgress += len
                    // The listener is notified after every chunk with the running byte count.
                    uploadListener(currentProgress)
                }
                }
                uploadPlaybillProgram.status = 3
                uploadListener()

                val feedback3 = ByteArray(1)
                readFully(feedback3)
                // Only 0x02 is treated as failure. Any other byte leaves status at 3.
                if (feedback3[0] == 0x02.toByte()) {
                    uploadPlaybillProgram.status = 5
                }

            } else {
                uploadPlaybillProgram.status = 4
            }
        } else {
            // A missing file is marked 5 without anything being written to the socket.
            uploadPlaybillProgram.status = 5
        }
    }

    private fun readFully(buf: ByteArray) {
        var off = 0
        while (off < buf.size) {
            // A null stream is treated the same as end of stream.
            val n = inputStream?.read(buf, off, buf.size - off) ?: -1
            if (n == -1) throw EOFException()
            off += n
        }
    }

    private fun uploadListener(currentProgress: Int) {
        uploadPlaybillProgram.progress = currentProgress
        onSendProgramListener.onUploadDialog()
    }

    private fun uploadListener() {
        onSendProgramListener.onUploadDialog()
    }

    private fun writeData(data: ByteArray) {
        writeData(data, 0, data.size)
    }

    /**
     * This is synchronized so chunks from different callers cannot interleave. When outputStream
     * is null the write is skipped.
     */
    @Synchronized
    private fun writeData(data: ByteArray, off: Int, length: Int) {
        outputStream?.write(data, off, length)
    }

    /**
     * Any previous connection is closed first. If connecting fails, the streams stay null and
     * isConnected is false, so the send loops mark each file 5.
     */
    private fun connect(ip: String) {
        try {
            //首先关闭之前的连接
            disconnect("主动断开")
            val socketAddress = InetSocketAddress(ip, 6892)
            socket = Socket()
            // Waits at most 5000 ms for the connection.
            socket!!.connect(socketAddress, 5 * 1000)
            if (isConnected) {
                KLog.i("连接成功")
                ipAddress = ip
                outputStream = socket!!.outputStream
                inputStream = socket!!.inputStream
            } else {
                KLog.i("连接失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i("连接异常")
        }
    }

    @Synchronized
    fun disconnect(msg: String) {
        KLog.i(msg)
        // This only acts on a socket that is open and connected; otherwise the fields are left as
        // they are.
        if (socket != null && !socket!!.isClosed && socket!!.isConnected) {
            try {
                if (!socket!!.isInputShutdown) {
                    socket!!.shutdownInput()
                }

                if (!socket!!.isOutputShutdown) {
                    socket!!.shutdownOutput()
                }

                outputStream?.close()
                inputStream?.close()
                socket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outputStream = null
                inputStream = null
                socket = null
            }
        }
    }

    /**
     * This is the check the send loops use before each file.
     */
    val isConnected get() = socket != null && !socket!!.isClosed && socket!!.isConnected
}
