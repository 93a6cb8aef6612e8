/*
 * Declares an empty class with no fields or methods.
 */
package com.belrebex.player.http.play.window;

public class PlayCountWindow {
}
