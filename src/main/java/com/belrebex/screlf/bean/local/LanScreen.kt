/*
 * A screen found on the local network by IP, with an optional serial and an added flag.
 */
package com.belrebex.screlf.bean.local

data class LanScreen(val ip: String, val name: String, val serial: String = "", val added: Boolean)
