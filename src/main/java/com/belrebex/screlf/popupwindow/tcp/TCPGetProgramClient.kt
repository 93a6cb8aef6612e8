/*
 * Reads a stored program back from a device over TCP and fetches every media file it references.
 * It sends the program uuid and receives the program JSON, then requests each file by the stem of
 * its path. Each file is skipped if a copy exists locally, or downloaded into the cache directory
 * (resuming a partial copy), then checked and moved to the material directory. Progress goes into
 * the fields of the ReadBackPlaybillProgram and is pushed through the listener. Calls share one
 * socket and its two streams, and all traffic runs strictly in order on the calling thread.
 */
package com.belrebex.screlf.popupwindow.tcp

import android.text.TextUtils
import com.belrebex.player.entity.Program
import com.belrebex.player.utils.FileHelper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ProgramUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.bean.ReadBackPlaybillProgram
import com.belrebex.screlf.listener.OnReadBackPlaybillListener
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset

class TCPGetProgramClient(val ip: String, val onReadBackPlaybillListener: OnReadBackPlaybillListener) {

    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    private var socket: Socket? = null
    private var ipAddress: String? = null


    /**
     * Blocks until the whole exchange ends. It returns an empty Program with status 5 when the
     * connection fails, otherwise the received program with file paths updated for local copies.
     */
    fun getProgram(readBackProgram: ReadBackPlaybillProgram): Program{
        //连接
        connect(ip)
        if(!isConnected()){
            //连接失败
            readBackProgram.status = 5
            return Program()
        }

        writeData(byteArrayOf())

        //发送uuid
        val sendUUID1 = readBackProgram.uuid.toByteArray()
        // Each string goes out as a 4-byte length from Utils.int2byte followed by its raw bytes;
        // replies use the same framing.
        val byteArray01 = Utils.int2byte(sendUUID1.size)
        writeData(byteArray01)
        writeData(sendUUID1)

        //接收program
        val byteArray02 = ByteArray(4)
        readFully(byteArray02)
        val programLength: Int = Utils.byte2int(byteArray02)
        val programJsonString: String = receiveStr(programLength)
        // The program must be fully parsed before the file list is built, because the files are
        // derived from it.
        val getProgram = Program.Builder().create(programJsonString)

        //获取并处理节目的所有文件
        val programFileList : List<String> = getProgramFileList(getProgram)
        readBackProgram.status = 1
        readBackProgram.total = programFileList.size
        uploadListener()
        // Files are requested one at a time; each request needs the previous file's reply exchange
        // to have finished, since they share one stream.
        for(programFilePath : String in programFileList){
            getProgramFile(programFilePath, getProgram, readBackProgram)
        }

        //完成
        readBackProgram.status = 4
        uploadListener()
        return getProgram
    }

    /**
     * Per-file exchange: send the stem, read back a name and an 8-byte size, then answer 2 to skip
     * or 1 plus the resume offset, receive the bytes, and finish with a one-byte 1 or 2 verdict.
     */
    private fun getProgramFile(src: String, program: Program, readBackProgram: ReadBackPlaybillProgram) {
        readBackProgram.addSendSize()
        readBackProgram.status = 1
        readBackProgram.progress = 0
        readBackProgram.max = 0
        uploadListener()

        writeData(byteArrayOf())
        //发送md5
        val sendMD5 = getMd5(src).toByteArray()
        val byteArray01 = Utils.int2byte(sendMD5.size)
        writeData(byteArray01)
        writeData(sendMD5)

        //接收文件名
        val byteArray02 = ByteArray(4)
        readFully(byteArray02)
        val fileNameLength: Int = Utils.byte2int(byteArray02)
        val fileName: String = receiveStr(fileNameLength)
        // An empty name ends this file's exchange without any reply.
        if(TextUtils.isEmpty(fileName)){
            return
        }
        // The last path segment, for example "abc123.mp4", is what the file is stored under in the
        // material directory.
        val name = getSrcName(src)
        //接收文件大小
        val byteArray03 = ByteArray(8)
        readFully(byteArray03)
        val length = Utils.BytesToLong(byteArray03)
        readBackProgram.status = 2
        // Converting to Int limits the progress range shown for files above Int.MAX_VALUE bytes.
        readBackProgram.max = length.toInt()
        uploadListener()

        //文件名必须落在cachePath目录内，否则跳过该文件
        if(!isInsideCachePath(fileName)){
            // Names that resolve outside the cache directory get the same skip reply as files
            // already present.
            val byteArraySkip = ByteArray(10)
            byteArraySkip[0] = 2
            writeData(byteArraySkip)
            return
        }

        //准备接收文件  文件和流数据
        //先检查本地是否已经有了
        if(checkFinishFile(program, src, length, fileName, name)){
            //首字节为2表示跳过该文件
            val byteArray04 = ByteArray(10)
            byteArray04[0] = 2
            writeData(byteArray04)
            return
        }

        //先判断是不是已经下载了一部分
        //断点续传
        val cacheFile = File(FileHelper.cachePath, fileName)
        //将文件长度进行初始化保存
        val receiveLength:Long = if (cacheFile.exists()){
            // An existing cache file counts as bytes already received, and its length becomes the
            // resume offset sent to the peer.
            cacheFile.length()
        }else{
            cacheFile.createNewFile()
            0
        }
        //转换为进度条
        readBackProgram.progress = receiveLength.toInt()
        //首字节为1表示需要接收该文件，后接已接收长度
        KLog.i("receiveLength $receiveLength")
        var byteArray = ByteArray(2)
        byteArray[0] = 1
        val sendLength = Utils.LongToBytes(receiveLength)
        byteArray = byteArray.plus(sendLength)
        writeData(byteArray)
        // The file is written at the resume offset rather than rewritten from the start.
        val outputStream = RandomAccessFile(cacheFile, "rw")
        //这个是长度不是坐标  所以不用减1 (注意！！！！！！！！！！！！！！！！！！！！！！！！！！！！！！)
        outputStream.seek(receiveLength)
        // Example: length 12000 and 3000 already cached leaves 9000 to read. The first read fills
        // up to 5120 bytes; after 5120 arrive, 3880 remain, so the buffer shrinks to 3880.
        var receiveLen = 5 * 1024
        //说明剩余的字节将小于缓存数组，因此需要改为这些剩余字节长度之后再读取
        var remainLen = length - receiveLength
        if (remainLen < receiveLen) {
            receiveLen = remainLen.toInt()
        }
        var buffer = ByteArray(receiveLen)
        //按照5*1024为单位读入Array 但是写出只输出实际读到的长度  而不是将整个数组写出
        var len = 0
        // Reading stops after the expected length or at end of stream, whichever comes first.
        while (remainLen > 0 && inputStream!!.read(buffer).also { len = it } != -1) {
            remainLen -= len
            //写入一次要把已经读到的长度告知客户
            readBackProgram.progress = (length-remainLen).toInt()
            uploadListener()
            outputStream.write(buffer, 0, len)
            //剩余不足一个缓冲区时，把缓冲区缩小为剩余长度，避免多读
            if (remainLen <= receiveLen) {
                // Shrinking keeps the last read from taking bytes that belong to the next message.
                buffer = ByteArray(remainLen.toInt())
            }
        }
        outputStream.close()
        readBackProgram.status = 3
        uploadListener()
        // A second check verifies the downloaded copy and, on a match, moves it into the material
        // directory and rewrites the program's path.
        val isFinish = checkFinishFile(program, src, length, fileName, name)
        KLog.i("$fileName ---isFinish : $isFinish")
        uploadListener()
        writeData(byteArrayOf((if(isFinish) 1 else 2).toByte()))
    }

    /**
     * Canonical paths resolve "..", so "../x" lands outside the directory and fails. A name
     * resolving to the directory itself also fails, while "abc" passes.
     */
    private fun isInsideCachePath(fileName: String): Boolean {
        val base = File(FileHelper.cachePath, ".").canonicalFile
        val target = File(FileHelper.cachePath, fileName).canonicalFile
        val prefix = base.path.trimEnd(File.separatorChar) + File.separator
        return target != base && target.path.startsWith(prefix)
    }

    private fun getProgramFileList(program: Program): List<String> {
        val list = mutableListOf<String>()
        list.addAll(ProgramUtils.getProgramFileSrc(program))

        // distinct keeps the first occurrence of each path, so a file shared by several items is
        // requested once.
        return list.distinct()
    }

    private fun uploadListener() {
        onReadBackPlaybillListener.onUploadDialog()
    }

    /**
     * The received file name is used both as the cache file's name and as the expected MD5 of the
     * content.
     */
    private fun checkFinishFile(
        program: Program,
        src: String,
        fileLength: Long,
        md5: String,
        name: String
    ): Boolean {
        //有了这个文件之后就不下载了
        //转换本地  告知直接跳过
        val file1 = File(src)
        // The path as given in the program is tried first; a match needs no path update.
        if(file1.length() == fileLength && Utils.getFileMD5(file1) == md5){
            //继续下一个
            return true
        }

        //materialPath
        val file2 = File(FileHelper.materialPath, name)
        if (file2.length() == fileLength && Utils.getFileMD5(file2) == md5){
            //更新节目中的文件路径
            ProgramUtils.updateFileSrc(src, file2.absolutePath, program)

            return true
        }

        //cachePath
        val cacheFile = File(FileHelper.cachePath, md5)
        KLog.i("cacheFile length : " + cacheFile.length())
        // A cache file longer than the announced size cannot be resumed. It is deleted, so the
        // download starts again from 0.
        if(cacheFile.length() > fileLength){
            FileHelper.deleteFile(cacheFile.absolutePath)
            return false
        }

        if (cacheFile.length() == fileLength && Utils.getFileMD5(cacheFile) == md5){
            //移动到materialPath
            val isFinish = FileHelper.moveFile(cacheFile.absolutePath, FileHelper.materialPath, name)
            //更新节目中的文件路径
            ProgramUtils.updateFileSrc(src, FileHelper.materialPath+name, program)
            FileHelper.deleteFile(cacheFile.absolutePath)

            // The result depends on the move succeeding. The program path and the cache deletion
            // are updated regardless.
            return isFinish
        }

        return false
    }

    fun getName(filePath: String): String {
        var name = ""
        try {
            // Takes the text between the last "/" and the last "."; if those indices form no valid
            // range, the exception is swallowed and "" is returned.
            name =
                filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
        } catch (e: Exception) {
        }
        return name
    }

    private fun writeData(data: ByteArray) {
        writeData(data, 0, data.size)
    }

    /**
     * Synchronized so concurrent writers cannot interleave frames. With no stream set, nothing is
     * written.
     */
    @Synchronized
    private fun writeData(data: ByteArray, offset: Int, count: Int) {
        outputStream?.write(data, offset, count)
    }

    private fun connect(ip : String){
        try {
            // Any earlier socket is closed before a new one is opened.
            disconnect("")
            // The port is fixed at 6892, and the connect timeout is 5000 ms.
            val socketAddress = InetSocketAddress(ip, 6892)
            socket = Socket()
            socket?.connect(socketAddress, 5000)
            if (isConnected()) {
                KLog.i("")
                ipAddress = ip
                outputStream = socket!!.getOutputStream()
                inputStream = socket!!.getInputStream()
            } else {
                KLog.i("")
            }
        }catch (e: Exception){
            e.printStackTrace()
            val sendText = ""
            KLog.i(sendText)
        }
    }

    @Synchronized
    fun disconnect(sendText: String?) {
        KLog.i(sendText)
        // Nothing happens for a socket that is missing, closed or never connected.
        if (socket == null || socket!!.isClosed || !socket!!.isConnected) {
            return
        }
        try {
            if (!socket!!.isInputShutdown) {
                socket!!.shutdownInput()
            }
            if (!socket!!.isOutputShutdown) {
                socket!!.shutdownOutput()
            }
            if (outputStream != null) {
                outputStream!!.close()
            }
            if (inputStream != null) {
                inputStream!!.close()
            }
            if (socket != null) {
                socket!!.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Clearing the fields in finally leaves isConnected false even when closing throws.
            outputStream = null
            inputStream = null
            socket = null
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked. At end of stream it returns early,
     * leaving the remaining bytes of the buffer unchanged.
     */
    private fun readFully(buf: ByteArray) {
        var off = 0
        while (off < buf.size) {
            val n = inputStream?.read(buf, off, buf.size - off) ?: -1
            if (n == -1) return
            off += n
        }
    }

    private fun receiveStr(receiveLen: Int): String {
        // A negative length from the peer yields "" without reading anything.
        if (receiveLen < 0) {
            return ""
        }
        val string = ByteArray(receiveLen)
        var receiveLen2 = 1024
        var buffer = ByteArray(receiveLen2)
        var remainLen = receiveLen
        // Example: 1500 bytes are read as 1024 and then 476, so no bytes of the following frame
        // are read.
        if (remainLen < receiveLen2) {
            receiveLen2 = remainLen
            //因为这里的1024只是最长给出的一次长度  如果不足的话，就要把缓存数组重新进行设置为这么长
            buffer = ByteArray(receiveLen2)
        }
        var len = 0
        while (remainLen > 0 && inputStream!!.read(buffer).also { len = it } != -1) {
            System.arraycopy(buffer, 0, string, receiveLen - remainLen, len)
            remainLen -= len
            if (remainLen < receiveLen2) {
                //因为这里的1024只是最长给出的一次长度  如果不足的话，就要把缓存数组重新进行设置为这么长
                buffer = ByteArray(remainLen)
            }
        }

        // The collected bytes are decoded as UTF-8.
        return String(string, Charset.forName("UTF-8"))
    }

    fun isConnected(): Boolean {
        return socket != null && !socket!!.isClosed && socket!!.isConnected
    }

    /**
     * Same stem extraction as getName: "/a/abc123.mp4" gives "abc123", which is sent as the file's
     * identifier.
     */
    private fun getMd5(sendText: String): String {
        var name = ""
        try {
            name =
                sendText.substring(sendText.lastIndexOf("/") + 1, sendText.lastIndexOf("."))
        } catch (e: java.lang.Exception) {
        }
        return name
    }

    private fun getSrcName(src: String): String {
        var name = ""
        try {
            name =
                src.substring(src.lastIndexOf("/") + 1)
        } catch (e: java.lang.Exception) {
        }
        return name
    }
}
