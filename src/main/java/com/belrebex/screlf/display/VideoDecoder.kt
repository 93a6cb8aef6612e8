/*
 * Decodes H.264 samples with an Android MediaCodec and renders each decoded frame onto the
 * Surface. configure() builds the codec from the frame size and the SPS/PPS, replacing any earlier
 * codec. decodeSample() pushes one sample and then drains every ready output buffer. All codec
 * access is synchronized, so stop() can't release the codec while a sample is in flight. Samples
 * that arrive before configure() or after stop() are dropped.
 */
package com.belrebex.screlf.display

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer

/**
 * Decodes the monitor's H.264 stream ("video/avc") onto a surface. stop() releases the codec; after
 * start() the next configure() builds a new one.
 */
class VideoDecoder {
    private var codec: MediaCodec? = null
    @Volatile
    private var running = false
    private val info = MediaCodec.BufferInfo()

    fun start() {
        running = true
    }

    @Synchronized
    fun stop() {
        running = false
        codec?.run { stop(); release() }
        codec = null
    }

    @Synchronized
    fun configure(surface: Surface?, width: Int, height: Int, sps: ByteArray?, pps: ByteArray?) {
        // Ignored unless start() ran, so a configure() arriving after stop() can't bring back a
        // codec.
        if (!running) return
        codec?.run { stop(); release() }
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        sps?.let { format.setByteBuffer("csd-0", ByteBuffer.wrap(it)) }
        pps?.let { format.setByteBuffer("csd-1", ByteBuffer.wrap(it)) }
        codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC).apply {
            configure(format, surface, null, 0)
            start()
        }
    }

    @Synchronized
    fun decodeSample(data: ByteArray, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        val codec = codec ?: return
        // Waits at most 10 ms for an input buffer; if none frees up, this sample is lost, but
        // output is still drained.
        val index = codec.dequeueInputBuffer(10_000)
        if (index >= 0) {
            codec.getInputBuffer(index)!!.run { clear(); put(data, offset, size) }
            codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
        }
        var out = codec.dequeueOutputBuffer(info, 0)
        while (out != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (out >= 0) codec.releaseOutputBuffer(out, true)
            out = codec.dequeueOutputBuffer(info, 0)
        }
    }
}
