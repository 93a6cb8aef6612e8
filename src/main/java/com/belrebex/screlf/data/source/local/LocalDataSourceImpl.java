/*
 * A lazily created single instance with a private constructor. It has no state or methods, so it
 * only fills the LocalDataSource argument of BasicsRepository.getInstance.
 */
package com.belrebex.screlf.data.source.local;

import com.belrebex.screlf.data.source.LocalDataSource;

public class LocalDataSourceImpl implements LocalDataSource {
    private static volatile LocalDataSourceImpl INSTANCE;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    private LocalDataSourceImpl() {
    }
}
