package com.belrebex.screlf.bean.jsbean

/**
 * Whether a box link is up (1) or not (0), with the flag the page sent.
 */
class LocalConnect {
    var isConnected: Int = 0
    var flag: String? = null
}
