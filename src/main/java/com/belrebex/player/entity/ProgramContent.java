package com.belrebex.player.entity;

/**
 * Row of a program-info reply; no field of it is read.
 */
public class ProgramContent {
}
