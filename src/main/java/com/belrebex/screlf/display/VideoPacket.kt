package com.belrebex.screlf.display

import java.nio.ByteBuffer

/**
 * A video packet of the monitor stream: type byte, flag byte (MediaCodec buffer flag), int64 pts in µs,
 * then H.264 Annex-B data.
 */
class VideoPacket(type: Type, val flag: Flag, val presentationTimeStamp: Long, val data: ByteArray) :
    MediaPacket(type) {

    enum class Flag(val flag: Int) { FRAME(0), KEY_FRAME(1), CONFIG(2), END(4) }

    /** SPS and PPS of a CONFIG packet, each with its 00 00 00 01 start code. */
    class StreamSettings(val sps: ByteArray, val pps: ByteArray)

    companion object {
        fun fromArray(values: ByteArray): VideoPacket {
            val buffer = ByteBuffer.wrap(values)
            val type = Type.entries[buffer.get().toInt()]
            val flagValue = buffer.get().toInt()
            val flag = Flag.entries.first { it.flag == flagValue }
            val pts = buffer.long
            val data = ByteArray(buffer.remaining())
            buffer.get(data)
            return VideoPacket(type, flag, pts, data)
        }

        fun getStreamSettings(data: ByteArray): StreamSettings {
            var ppsStart = 4
            while (ppsStart + 4 <= data.size && !(data[ppsStart].toInt() == 0 && data[ppsStart + 1].toInt() == 0
                        && data[ppsStart + 2].toInt() == 0 && data[ppsStart + 3].toInt() == 1)) ppsStart++
            return StreamSettings(data.copyOfRange(0, minOf(ppsStart, data.size)), data.copyOfRange(minOf(ppsStart, data.size), data.size))
        }
    }
}
