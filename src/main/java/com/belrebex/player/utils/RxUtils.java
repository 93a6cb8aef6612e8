package com.belrebex.player.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Transformers shared by the HTTP calls.
 */
public class RxUtils {

    /** Work on the io scheduler, results on the main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Logs a failed call and hands the error on with a readable message. */
    public static ObservableTransformer exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext(t -> {
            KLog.e(t);
            return Observable.error(new RuntimeException("request failed: " + ((Throwable) t).getMessage(), (Throwable) t));
        });
    }
}
