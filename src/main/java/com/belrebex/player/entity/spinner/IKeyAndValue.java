/*
 * Declares a key string and a value string that each implementing entry must expose.
 */
package com.belrebex.player.entity.spinner;

public interface IKeyAndValue {

    String getKey();

    String getValue();
}
