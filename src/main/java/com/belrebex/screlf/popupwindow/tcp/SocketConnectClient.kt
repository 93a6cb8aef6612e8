/*
 * A TCP client thread that connects to port 6891 on the given host and reads frames that each
 * start with a 10-byte header. The header's first byte picks the payload type and bytes 2 to 9
 * hold its length. String payloads go to the receive callback as UTF-8 text; file payloads are
 * written into the cache directory and their path is passed to the file callback. Outgoing
 * strings, files and upgrade files use the same header layout with their own type bytes, and the
 * isSend flag stops a second send from starting while one is running. stopConnect clears runFlag,
 * which ends the receive loop and makes later connect calls return at once.
 */
package com.belrebex.screlf.popupwindow.tcp

import android.text.TextUtils
import com.belrebex.player.utils.FileHelper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.listener.OnFileProgressListener
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectedCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnDisconnectedCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnProgramFileProgress
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveFileCallback
import com.belrebex.screlf.utils.ByteUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset

/**
 * Running the thread calls connect, which then blocks in the receive loop until the connection
 * ends, so callbacks fire on this thread.
 */
class SocketConnectClient constructor(
    private val tcpSocketTransceiver: TCPSocketTransceiver,
    private val ipAddress: String,
    private val connectedCallback: OnConnectedCallback?,
    private val disconnectedCallback: OnDisconnectedCallback?,
    private val receivedCallback: OnReceiveCallback?,
    private val receiveFileCallbackBlock: OnReceiveFileCallback?
) : Thread() {

    /**
     * Replaced on every connect and set to null by disconnect; send treats null as a cue to start
     * a new connect.
     */
    private var socket: Socket? = null
    /**
     * Cleared only by stopConnect; isConnected reads it, so once it is false the receive loop
     * stops and connect returns without trying.
     */
    private var runFlag = true
    /**
     * Set while a frame is being written; a send that sees it set is dropped, and sendFile or
     * sendProgramFile report onFailed instead.
     */
    private var isSend = false

    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null

    override fun run() {
        connect()
    }

    var onConnectListener: OnConnectListener? = null

    /**
     * 是否在连接
     */
    var isConnecting = false

    /**
     * 是否自动在连接中
     */
    var auto = false

    private fun connect() {

        try {
            if (!runFlag){
                return
            }
            isConnecting = true
            // Closes any earlier live socket before a new one is opened; that also fires the
            // disconnect callback for the old connection.
            disconnect()

            val sockaddr = InetSocketAddress(ipAddress, 6891)
            socket = Socket()
            // Timeout is 5000 ms; a refusal or timeout throws and is handled by the catch block
            // below.
            socket!!.connect(sockaddr, 5000) //设置连接超时
            isConnecting = false
            // When auto is set, the outcome of this attempt is not passed to the connect listener
            // or the disconnect callback.
            if (!auto) {
                onConnectListener?.onConnect(true)
            }
            if (isConnected) {
                KLog.i("连接成功=$ipAddress")
                KLog.i("连接成功-----------------------------")
                outputStream = socket!!.getOutputStream()
                inputStream = socket!!.getInputStream()
                connectedCallback?.connectCallback(tcpSocketTransceiver)
                // Blocks here until the peer closes the connection or a read fails.
                this.receive()
            } else {
                KLog.i("连接失败connect")
                if (!auto) {
                    disconnectedCallback?.disConnectCallback(tcpSocketTransceiver, IOException("连接失败"))
                }
            }
        } catch (e: Exception) {
            KLog.e("发送失败了")
            isConnecting = false
            e.printStackTrace()
            if (!auto) {
                // On failure the connect listener is used if one is set; the disconnect callback
                // is used only when there is no listener.
                if (onConnectListener != null) {
                    onConnectListener?.onConnect(false)
                } else {
                    disconnectedCallback?.disConnectCallback(tcpSocketTransceiver, IOException("连接异常"))
                }
            }
        }
    }

    fun disconnect() {
        disconnect("断开连接")
    }

    val isConnected: Boolean
        get() = runFlag && socket != null && !socket!!.isClosed && socket?.isConnected == true

    private fun sendHeartbeat() {
        Thread {
            while (true) {
                Thread.sleep(5000)
                KLog.d("5秒发送一次心跳包----")
                socket?.sendUrgentData(0xFF)
            }
        }.start()
    }

    @Synchronized
    private fun disconnect(msg: String) {
        KLog.i("disconnect断开连接=$msg")
        // Returns without any callback when there is no open, connected socket, so a repeated
        // disconnect reports only once.
        if (socket == null || socket!!.isClosed || !socket!!.isConnected) {
            return
        }
        try {
            try {
                if (!socket!!.isInputShutdown) {
                    //shutdown 只能调用一次
                    socket?.shutdownInput()
                }
                if (!socket!!.isOutputShutdown) {
                    //shutdown 只能调用一次
                    socket?.shutdownOutput()
                }
                outputStream?.close()
                inputStream?.close()
                socket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Runs even if closing threw; nulling the fields afterwards makes isConnected false
            // and makes send start a new connect.
            disconnectedCallback?.disConnectCallback(tcpSocketTransceiver, IOException(msg))
            outputStream = null
            inputStream = null
            socket = null

        }
    }

    /**
     * 接收数据
     */
    private fun receive() {
        while (this.isConnected) {
            try {
                val headers: ByteArray = ByteArray(10)
                // A single read may return fewer than 10 bytes. The loop below keeps filling the
                // header from offset len until it is complete. For example, if the first read
                // returns 4, it asks for up to 6 more bytes at offset 4.
                var len = inputStream!!.read(headers)
                while (len in 1..9) {
                    val n = inputStream!!.read(headers, len, 10 - len)
                    if (n == -1) {
                        len = -1
                        break
                    }
                    len += n
                }
                // End of stream leaves the loop, and the disconnect after it runs.
                if (len == -1) {
                    break
                } else {
                    KLog.i("length : $len")
                    if (len == 10) {
                        val receiveLength = ByteArray(8)
                        // Bytes 2 to 9 carry the payload length, and Utils.BytesToLong decodes
                        // them; byte 1 is not read here.
                        System.arraycopy(headers, 2, receiveLength, 0, 8)
                        val receiveLen = Utils.BytesToLong(receiveLength)
                        val fileKind = headers[0]
                        if (fileKind.toInt() == 0x10) { //接收到的是字符串
                            this.receiveMsg(receiveLen)
                        } else if (fileKind.toInt() == 0x21) { //接收到的是文件
                            this.receiveFile(receiveLen)
                        }
                    }
                    continue
                }
            }
            catch (e: Exception) {
                KLog.i(e.message)
                // Closing the socket nulls it, so isConnected is false and the loop ends on its
                // next check.
                this.disconnect("连接被断开")
            }
        }
        disconnect()
    }

    //接收到的是字符串
    @Throws(IOException::class)
    private fun receiveMsg(receiveLen : Long) {
        // The whole payload is read into memory at once, and the Long length is narrowed to Int.
        val receiveStr = receiveStr(receiveLen.toInt())
        receivedCallback?.callback(tcpSocketTransceiver,receiveStr)
    }

    //接收到的是文件
    @Throws(IOException::class)
    private fun receiveFile(length: Long) {
        //获取名字的长度
        val receiveStr : ByteArray = ByteArray(4)
        // The first 4 bytes give the name length, read in full and decoded by Utils.byte2int; the
        // name bytes follow, then the file content.
        java.io.DataInputStream(inputStream!!).readFully(receiveStr)
        val nameLen = Utils.byte2int(receiveStr)
        val fileName = receiveStr(nameLen)
        KLog.i("fileName : $fileName")

        val baseDir = File(FileHelper.cachePath, "").canonicalFile
        val file = File(FileHelper.cachePath,fileName).canonicalFile
        // Both paths are canonical, so a name such as "../x" resolves outside the cache directory
        // and fails the prefix check. A name that resolves to the directory itself also fails,
        // because of the added separator.
        if (!file.path.startsWith(baseDir.path + File.separator)) {
            throw IOException("invalid file name: $fileName")
        }

        //如果存在，则删除
        if (file.exists()) {
            // An existing file of the same name is replaced rather than appended to.
            file.delete()
        }
        //创建文件
        file.createNewFile()
        //保存文件
        val fops =  FileOutputStream(file)
        try {
        var len : Int
        var remaining: Long = length
        // The buffer never holds more than the bytes still owed, so a read cannot take bytes from
        // the next frame. For example, a length of 2500 is read as 1024, then 1024, then into a
        // 452-byte buffer.
        var receivedata : ByteArray = if (remaining >= 1024L) ByteArray(1024) else ByteArray(remaining.toInt())
        while (remaining > 0L) {
            if (inputStream!!.read(receivedata).also { len = it } == -1) {
                // Propagates to receive, whose catch block closes the connection.
                throw IOException("文件接收不完整")
            } else {
                KLog.i("length : $len")
                remaining -= len.toLong()
                fops.write(receivedata, 0, len)
                receivedata = if (remaining >= 1024L) ByteArray(1024) else ByteArray(remaining.toInt())
            }
        }
        fops.flush()
        } finally {
            fops.close()
        }
        // Called only after the stream is flushed and closed, with the absolute path of the
        // written file.
        receiveFileCallbackBlock?.callbackFile(tcpSocketTransceiver,file.absolutePath)
    }

    @Throws(IOException::class)
    private fun receiveStr(length: Int): String {
        // 准备一个接受数据的内存区域
        val end: ByteArray =ByteArray(length)
        // 定义每次成功读取的字节数
        var len: Int // 循环的接收数据
        var remaining = length
        var receivedata: ByteArray = if (remaining >= 1024) ByteArray(1024) else ByteArray(remaining)
        while (remaining > 0) {
            if (this.inputStream!!.read(receivedata).also { len = it } == -1) {
                throw IOException("数据接收不完整")
            }
            // Offset length - remaining puts each chunk right after the last one. With length
            // 1500, if the first read gets 1024 bytes, the next chunk lands at 1024 and uses a
            // 476-byte buffer.
            System.arraycopy(receivedata, 0, end, length - remaining, len)
            remaining -= len
            receivedata =if (remaining >= 1024) ByteArray(1024) else ByteArray(remaining)
        }

        return String(end, Charset.forName("UTF-8"))
    }


    /**
     * 发送数据
     */
    @Synchronized
    fun send(data: ByteArray) {
        // With no socket, a connect is started on a new thread and this data is not sent or
        // queued.
        if (socket == null) {
            Thread { connect() }.start()
            return
        }
        try {
            if (isSend) {
                return
            }
            isSend = true
            val headers  = ByteArray(10)
            // Type 0x10 with 0xef in byte 1 and the length in bytes 2 to 9 from Utils.LongToBytes,
            // the layout that receive parses as a string frame.
            headers[0] = 0x10
            headers[1] = 0xef.toByte()
            System.arraycopy(Utils.LongToBytes(data.size.toLong()), 0, headers, 2, 8)
            outputStream!!.write(headers)
            KLog.logLongMessage("发送数据3:", ByteUtils.hexToString(ByteUtils.byteArrayToHexStr(data)))
            outputStream!!.write(data)
        } catch (e: IOException) {
            e.printStackTrace()
            KLog.i("发送失败")
            // A write failure closes the connection; the flag below is cleared either way.
            disconnect("发送失败")
        }
        isSend = false
    }

    @Synchronized
    @Throws(IOException::class)
    private fun writeData(data: ByteArray, off: Int, length: Int) {
        // Writes nothing if outputStream is null; being synchronized, a single call's bytes are
        // not mixed with another synchronized writer's.
        outputStream?.write(data, off, length)
    }

    /**
     * 发送文件
     */
    @Synchronized
    fun sendFile(path: String?, onFileProgressListener: OnFileProgressListener?) {
        // A blank path or an ongoing send fails at once without touching the socket.
        if (isSend || TextUtils.isEmpty(path)) {
            onFileProgressListener?.onFailed()
            return
        }

        if (socket == null) {
            onFileProgressListener?.onFailed()
            return
        }

        try {
            isSend = true
            val file = File(path!!)
            val headers  = ByteArray(10)
            // Type 0x21 with 0xde in byte 1; the receiver treats 0x21 as a file frame.
            headers[0] = 0x21
            headers[1] = 0xde.toByte()
            if (file.exists()) {
                val fis = FileInputStream(file)
                try {
                // The value from available() is both the size written in the header and the total
                // passed to progress callbacks.
                val available = fis.available()
                System.arraycopy(Utils.LongToBytes(available.toLong()), 0, headers, 2, 8)
                writeData(headers, 0, headers.size)
                //名字
                val bytes: ByteArray = file.name.toByteArray()
                // The name is sent as a 4-byte length from Utils.int2byte followed by the name
                // bytes, matching what receiveFile reads.
                val len = Utils.int2byte(bytes.size)
                writeData(len, 0, len.size)
                writeData(bytes, 0, bytes.size)

                var sum = 0
                val buffer = ByteArray(1024)
                var len1 = -1
                while (fis.read(buffer).also { len1 = it } != -1) {
                    writeData(buffer, 0, len1)
                    sum += len1
                    // Reports the total and the bytes sent so far after each chunk of up to 1024
                    // bytes.
                    onFileProgressListener?.onProgress(available, sum)
                }
                } finally {
                    fis.close()
                }
                KLog.i("发送成功")
            } else {
                onFileProgressListener?.onFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i("发送失败")
            onFileProgressListener?.onFailed()
        }
        // Cleared after both success and failure, so a later send can proceed.
        isSend = false

    }

    /**
     * 发送升级文件
     */
    fun sendProgramFile(path: String, md5: String, onProgramFileProgress: OnProgramFileProgress?) {
        // Uses the same layout as sendFile, but with type 0x31 and the md5 string in place of the
        // file name, and it calls onFinish after the last chunk.
        if (isSend) {
            onProgramFileProgress?.onFailed()
            return
        }

        if (socket == null) {
            onProgramFileProgress?.onFailed()
            return
        }

        try {
            isSend = true
            val file = File(path)
            val headers  = ByteArray(10)
            headers[0] = 0x31
            headers[1] = 0xce.toByte()
            if (file.exists()) {
                val fis = FileInputStream(file)
                try {
                val available = fis.available()
                System.arraycopy(Utils.LongToBytes(available.toLong()), 0, headers, 2, 8)
                writeData(headers, 0, headers.size)

                //md5
                val bytes = md5.toByteArray()
                val len = Utils.int2byte(bytes.size)
                writeData(len, 0, len.size)
                writeData(bytes, 0, bytes.size)

                var sum = 0
                val buffer = ByteArray(1024)
                var len1 = -1
                while (fis.read(buffer).also { len1 = it } != -1) {
                    writeData(buffer, 0, len1)
                    sum += len1
                    onProgramFileProgress?.onProgress(available, sum)
                }
                } finally {
                    fis.close()
                }
                KLog.i("发送成功")
                onProgramFileProgress?.onFinish()
            } else {
                onProgramFileProgress?.onFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i("发送失败")
            onProgramFileProgress?.onFailed()
        }
        isSend = false
    }

    fun stopConnect() {
        // With runFlag false, isConnected is false, so the receive loop stops. disconnect closes
        // the socket, which makes a blocked read fail.
        runFlag = false
        isConnecting = false
        disconnect()
    }
}
