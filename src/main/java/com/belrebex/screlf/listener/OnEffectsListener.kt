/*
 * Callback reporting an effect code and a speed, both plain Ints.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：进出场效果和速度
 */
interface OnEffectsListener {
    fun onEffects(effects: Int, speed: Int)
}
