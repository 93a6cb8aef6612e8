package com.belrebex.screlf.data.source;

/**
 * Local data of the app; nothing is read from it yet.
 */
public interface LocalDataSource {
}
