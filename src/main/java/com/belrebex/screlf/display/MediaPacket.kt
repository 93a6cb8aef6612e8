package com.belrebex.screlf.display

/**
 * A packet of the monitor stream; its first byte is the [Type] (0 video, 1 audio).
 */
open class MediaPacket(val type: Type) {
    enum class Type { VIDEO, AUDIO }
}
