/*
 * Remote file metadata; videoH264 defaults to 1 and duration to 0.
 */
package com.belrebex.screlf.bean.jsbean

data class OssInfo(val ossUrl: String, val md5: String, val name: String, val size: Int, val type: Int, val videoH264: Int = 1, val duration: Int = 0)
