package com.belrebex.screlf.bean.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belrebex.screlf.binding.bus.event.SingleLiveEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Base of the page view models. UI requests (progress dialog, start a page, back) go to the page
 * through events its BaseActivity/BaseFragment observes; subscriptions passed to accept
 * (doOnSubscribe(this)) are disposed when the view model is cleared.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver, Consumer<Disposable> {
    protected M model;
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Class<?>> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    // Posted, so that calls from any thread reach the page in the order they were made.
    public void showDialog(String title) {
        showDialogEvent.postValue(title);
    }

    public void dismissDialog() {
        dismissDialogEvent.postValue(null);
    }

    public void startActivity(Class<?> clz) {
        startActivityEvent.postValue(clz);
    }

    public void onBackPressed() {
        onBackPressedEvent.call();
    }

    @Override
    public void accept(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    /**
     * The page was destroyed.
     */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
        disposables.clear();
    }
}
