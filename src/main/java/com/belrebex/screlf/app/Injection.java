/*
 * Wires the data layer: a Retrofit-created ControlApiService goes into the HTTP data source, and
 * that source is passed with the local data source to BasicsRepository.getInstance.
 */
package com.belrebex.screlf.app;

import com.belrebex.player.http.RetrofitClient;
import com.belrebex.screlf.data.BasicsRepository;
import com.belrebex.screlf.data.source.http.HttpDataSourceImpl;
import com.belrebex.screlf.data.source.http.service.ControlApiService;
import com.belrebex.screlf.data.source.local.LocalDataSourceImpl;

/**
 * ================================================
 * Description:
 * 依赖注入类，用于产生{@link BasicsRepository}
 * ================================================
 */
public class Injection {

    /**
     * Each call asks Retrofit to create a new service proxy; AppViewModelFactory calls this when
     * it builds its instance.
     */
    public static BasicsRepository provideDemoRepository() {
        return BasicsRepository.getInstance(HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(ControlApiService.class)), LocalDataSourceImpl.getInstance());
    }
}
