/*
 * Four log detail settings, in order: NONE, BASIC, HEADERS, BODY.
 */
package com.belrebex.player.http.interceptor.logging;

public enum Level {
  NONE,

  BASIC,

  HEADERS,

  BODY
}
