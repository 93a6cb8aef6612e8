package com.belrebex.player.entity;

/**
 * One screen of a cloud device-list reply; no field of it is read.
 */
public class SearchScreenEntity {
}
