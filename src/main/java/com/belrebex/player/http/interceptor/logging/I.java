/*
 * Sends a message to a java.util.logging logger named by the tag: Platform.INFO is logged as INFO
 * and any other level as WARNING; instances are refused.
 */
package com.belrebex.player.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

/** Log helper. */
class I {

  protected I() {
    throw new UnsupportedOperationException();
  }

  static void log(int level, String tag, String msg) {
    java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
    switch (level) {
      case Platform.INFO:
        logger.log(java.util.logging.Level.INFO, msg);
        break;
      default:
        logger.log(java.util.logging.Level.WARNING, msg);
        break;
    }
  }
}
