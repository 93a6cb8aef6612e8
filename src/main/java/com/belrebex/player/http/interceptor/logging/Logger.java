package com.belrebex.player.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

public interface Logger {

  void log(int level, String tag, String msg);

  /** A {@link Logger} defaults output appropriate for the current platform. */
  Logger DEFAULT = new Logger() {
    // The tag is dropped; level and message go to OkHttp's platform logger.
    @Override public void log(int level, String tag, String msg) {
      Platform.get().log(level, msg, null);
    }
  };
}
