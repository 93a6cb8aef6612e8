/*
 * Receives a remote screen stream over TCP and feeds it to a VideoDecoder that draws on a Surface.
 * start stores the target and runs startConnection on a new thread. That thread reads a 14-byte
 * resolution handshake and then loops over length-prefixed packets: config packets configure the
 * decoder, and other video packets except END are decoded. pause and resume stop and restart the
 * decoder, and resume also sets updateAvailable so the loop reconfigures at the next video packet.
 * stop clears letServiceRunning, which the loop polls in order to exit; any pending event bytes
 * are written to the socket before each packet read.
 */
package com.belrebex.screlf.display

import android.view.Surface
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener
import com.belrebex.screlf.wxapi.utils.ByteUtils
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

class DisplayControl(private val onConnectListener: OnConnectListener) {
    private var videoDecoder: VideoDecoder? = null
    private var serverAdr: String? = null
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Set by resume and cleared just before each configure, so one resume causes one reconfigure.
     */
    private val updateAvailable = AtomicBoolean(false)
    /**
     * True until the first video packet is handled; after that, a new CONFIG packet waits for
     * resume before reconfiguring.
     */
    private var firstTime = true
    /**
     * Cleared by stop; the receive loop checks it before each packet and while waiting, then stops
     * the decoder and returns.
     */
    private val letServiceRunning = AtomicBoolean(false)
    private var surface: Surface? = null
    /**
     * The two ints parsed from the handshake, reordered so index 0 holds the smaller one.
     */
    private val remoteDevResolution = IntArray(2)
    private var port = 0
    /**
     * Pending bytes for the peer, written and set to null on the receive thread before the next
     * packet read.
     */
    private var event: ByteArray? = null
    /**
     * True after a successful handshake; false once the retries end.
     */
    private var socketStatus = false

    fun start(
        surface: Surface?,
        serverAdr: String?,
        port: Int,
        screenWidth: Int,
        screenHeight: Int
    ) {
        // This decoder is replaced right away by startConnection, which stops it and builds a new
        // one.
        videoDecoder = VideoDecoder()
        videoDecoder!!.start()
        this.serverAdr = serverAdr
        this.screenHeight = screenHeight
        this.screenWidth = screenWidth
        this.surface = surface
        this.port = port
        letServiceRunning.set(true)
        Thread { this.startConnection() }.start()
    }

    fun pause() {
        videoDecoder?.stop()
    }

    /**
     * Besides restarting the decoder, this either makes the loop reconfigure with the stored
     * settings or ends its wait on a later CONFIG packet.
     */
    fun resume() {
        videoDecoder?.start()
        updateAvailable.set(true)
    }

    /**
     * Only signals the loop; the receive thread notices at its next check, which may come after a
     * blocking read returns.
     */
    fun stop() {
        letServiceRunning.set(false)
    }

    val isInitStart: Boolean
        get() = letServiceRunning.get()

    /**
     * Reads exactly size bytes in chunks of at most 8192; for example, 20000 needs at least three
     * reads (8192, 8192, 3616). Size 0 returns an empty array, while a negative size or an early
     * end of stream throws.
     */
    private fun readPacket(inputStream: DataInputStream, size: Int): ByteArray {
        if (size < 0) {
            throw IOException("Invalid packet size: $size")
        }
        val chunk = ByteArray(minOf(size, 8192))
        val out = ByteArrayOutputStream(chunk.size)
        var remaining = size
        while (remaining > 0) {
            val n = inputStream.read(chunk, 0, minOf(remaining, chunk.size))
            if (n < 0) {
                throw EOFException()
            }
            out.write(chunk, 0, n)
            remaining -= n
        }
        return out.toByteArray()
    }

    private fun startConnection() {
        videoDecoder?.stop()
        videoDecoder = VideoDecoder()
        videoDecoder!!.start()
        var socket: Socket? = null
        var settings: VideoPacket.StreamSettings? = null
        // Up to 50 attempts, 500 ms apart.
        var connectCount = 50

        // retry the connection until it succeeds or the attempts run out
        while (connectCount > 0) {
            try {
                try {
                    // A failed connect throws IOException to the outer catch, which spends one
                    // attempt.
                    socket = Socket(serverAdr, port)
                    KLog.i("connected : $serverAdr ,port : $port")
                    val inputStream = DataInputStream(socket.getInputStream())
                    val outputStream = DataOutputStream(socket.getOutputStream())
                    try {
                        //resolution
                        val buf = ByteArray(14)
                        // Only the first 8 of the 14 bytes are used, as two big-endian 32-bit
                        // ints.
                        inputStream.readFully(buf, 0, buf.size)
                        for (i in remoteDevResolution.indices) {
                            // For example, bytes 00 00 04 38 give 0x438 = 1080; the masks keep
                            // sign extension of each byte from leaking into higher bits.
                            remoteDevResolution[i] = (buf[i * 4].toInt() shl 24 and -0x1000000
                                    or (buf[i * 4 + 1].toInt() shl 16 and 0xff0000)
                                    or (buf[i * 4 + 2].toInt() shl 8 and 65280)
                                    or (buf[i * 4 + 3].toInt() and 255))
                        }
                        // Swaps using sums and differences, so [1920, 1080] becomes [1080, 1920].
                        if (remoteDevResolution[0] > remoteDevResolution[1]) {
                            remoteDevResolution[0] = remoteDevResolution[0] + remoteDevResolution[1]
                            remoteDevResolution[1] = remoteDevResolution[0] - remoteDevResolution[1]
                            remoteDevResolution[0] = remoteDevResolution[0] - remoteDevResolution[1]
                        }

                        KLog.i("remoteDevResolution : " + Arrays.toString(remoteDevResolution))
                        KLog.i("buf : " + Arrays.toString(buf))
                        socketStatus = true
                        KLog.i("socketStatus $socketStatus")
                        // Reported once per connection, after the handshake.
                        onConnectListener.onConnect(true)
                        while (true) {
                            if (!letServiceRunning.get()) {
                                videoDecoder?.stop()
                                // Returning here still runs the finally block, which closes the
                                // socket.
                                return
                            }
                            try {
                                // The local copy makes the null check and the write use the same
                                // array.
                                val event = this.event
                                if (event != null) {
                                    outputStream.write(event, 0, event.size)
                                    this.event = null
                                }
                                val packetSize = ByteArray(4)
                                inputStream.readFully(packetSize, 0, packetSize.size)
                                // The four-byte prefix, decoded by ByteUtils, gives the size of
                                // the packet body.
                                val size = ByteUtils.bytesToInt(packetSize)
                                KLog.i("packetSize : " + Arrays.toString(packetSize) + ",size : " + size)
                                val strData = readPacket(inputStream, size)
                                val packet = VideoPacket.fromArray(strData)

                                // Non-video packets are still read in full, keeping the stream
                                // aligned, and are then dropped.
                                if (packet.type != MediaPacket.Type.VIDEO) {
                                    continue
                                }
                                val data = packet.data
                                // When a resume is pending, the settings stored earlier are reused
                                // and this packet is not parsed for new ones.
                                if (packet.flag == VideoPacket.Flag.CONFIG || updateAvailable.get()) {
                                    if (!updateAvailable.get()) {
                                        settings = VideoPacket.getStreamSettings(data)
                                        // The first CONFIG packet configures at once; a later one
                                        // is parsed but then waits, polling every 100 ms, until
                                        // resume or stop.
                                        if (!firstTime) {
                                            // wait until resume() asks for a reconfigure
                                            while (!updateAvailable.get()) {
                                                if (!letServiceRunning.get()) {
                                                    videoDecoder?.stop()
                                                    return
                                                }
                                                try {
                                                    Thread.sleep(100)
                                                } catch (e: InterruptedException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                    updateAvailable.set(false)
                                    videoDecoder?.configure(
                                        surface, screenWidth, screenHeight, settings?.sps, settings?.pps
                                    )
                                } else if (packet.flag != VideoPacket.Flag.END) {
                                    // END packets are neither configured nor decoded; other
                                    // packets go to the decoder with a time of 0 and their flag
                                    // value.
                                    videoDecoder?.decodeSample(
                                        data,
                                        0,
                                        data.size,
                                        0,
                                        packet.flag.flag
                                    )
                                }

                                firstTime = false
                            } catch (e: IOException) {
                                // Rethrown so the handshake-level catch sets connectCount to 0 and
                                // retrying stops.
                                throw e
                            }
                        }
                    } catch (e: IOException) {
                        // handshake failed or the stream dropped, stop retrying
                        connectCount = 0
                    }
                } catch (e: IOException) {
                }
                // After a dropped stream, connectCount goes from 0 to -1 and reaches the else
                // branch; a failed connect uses up only one attempt.
                connectCount--
                if (connectCount > 0) {
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                    }
                } else {
                    socketStatus = false
                    videoDecoder?.stop()
                    // The failure is reported only if stop has not been called.
                    if (letServiceRunning.get()) onConnectListener.onConnect(false)
                }
            } finally {
                try {
                    // Runs after every attempt and after a return, so each socket is closed before
                    // the next try.
                    socket?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
