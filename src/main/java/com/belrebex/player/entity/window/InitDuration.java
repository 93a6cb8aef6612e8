/*
 * Single-method contract for recomputing a cached duration, implemented by BaseWindow.
 */
package com.belrebex.player.entity.window;

public interface InitDuration {
     void  initDuration();

}
