/*
 * Data-binding observable object that holds one splash URL string, which stays null until set.
 */
package com.belrebex.player.entity;

import androidx.databinding.BaseObservable;

public class SplashEntity extends BaseObservable {
    private String splash_url;

    public String getSplash_url() {
        return splash_url;
    }

    public void setSplash_url(String splash_url) {
        this.splash_url = splash_url;
    }
}
