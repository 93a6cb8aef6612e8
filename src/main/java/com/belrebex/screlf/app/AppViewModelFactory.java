/*
 * Builds the view models for the screens, passing each one the Application and the same
 * BasicsRepository so they share one data layer. The factory is a lazily created process-wide
 * singleton. getInstance creates it on the first call with a repository from Injection, and
 * destroyInstance drops it so the next getInstance builds a new one. create walks a fixed chain of
 * class checks and constructs the first match.
 */
package com.belrebex.screlf.app;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belrebex.screlf.data.BasicsRepository;
import com.belrebex.screlf.ui.adreport.AdReportViewModel;
import com.belrebex.screlf.ui.adreport.playinfo.PlayInfoViewModel;
import com.belrebex.screlf.ui.local.AddLocalScreenViewModel;
import com.belrebex.screlf.ui.local.bluetooth.BlueToothConnectViewModel;
import com.belrebex.screlf.ui.local.bluetooth.BlueToothViewModel;
import com.belrebex.screlf.ui.local.lan.LanViewModel;
import com.belrebex.screlf.ui.material.MaterialManagerViewModel;
import com.belrebex.screlf.ui.material.MaterialMusicViewModel;
import com.belrebex.screlf.ui.material.MaterialTextViewModel;
import com.belrebex.screlf.ui.monitor.LocalMonitorViewModel;
import com.belrebex.screlf.ui.monitor.MonitorViewModel;
import com.belrebex.screlf.ui.monitor.SteamMonitorViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;
import com.belrebex.screlf.ui.program.ProgramPreviewViewModel;
import com.belrebex.screlf.ui.system.SystemBTConnectViewModel;
import com.belrebex.screlf.ui.system.SystemSettingViewModel;
import com.belrebex.screlf.ui.table.TableEditViewModel;
import com.belrebex.screlf.ui.wifi.ScreenWifiSettingViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile so a thread that sees a non-null INSTANCE outside the lock also sees a fully
     * constructed factory.
     */
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    private final BasicsRepository mRepository;

    /**
     * Double-checked locking: the unlocked check skips synchronization once the factory exists,
     * and the locked check stops two threads from both creating one. Any application passed after
     * the first creation is ignored, because the first instance is kept.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application,
                            Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance creates a fresh factory and calls Injection again.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, BasicsRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom asks whether each listed class can be assigned to modelClass. A request
        // for a supertype such as ViewModel itself therefore matches this first branch and yields
        // a MaterialManagerViewModel. Checks run top to bottom and the first hit wins. Each cast
        // holds because the created object is assignable to modelClass.
        if (modelClass.isAssignableFrom(MaterialManagerViewModel.class)) {
            return (T) new MaterialManagerViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MaterialMusicViewModel.class)) {
            return (T) new MaterialMusicViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MaterialTextViewModel.class)) {
            return (T) new MaterialTextViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ProgramEditViewModel.class)) {
            return (T) new ProgramEditViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ProgramPreviewViewModel.class)) {
            return (T) new ProgramPreviewViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(AddLocalScreenViewModel.class)) {
            return (T) new AddLocalScreenViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LanViewModel.class)) {
            return (T) new LanViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(BlueToothViewModel.class)) {
            return (T) new BlueToothViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ScreenWifiSettingViewModel.class)) {
            return (T) new ScreenWifiSettingViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(AdReportViewModel.class)) {
            return (T) new AdReportViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(PlayInfoViewModel.class)) {
            return (T) new PlayInfoViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MonitorViewModel.class)) {
            return (T) new MonitorViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LocalMonitorViewModel.class)) {
            return (T) new LocalMonitorViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(BlueToothConnectViewModel.class)) {
            return (T) new BlueToothConnectViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(SteamMonitorViewModel.class)) {
            return (T) new SteamMonitorViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(TableEditViewModel.class)) {
            return (T) new TableEditViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SystemBTConnectViewModel.class)) {
            return (T) new SystemBTConnectViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SystemSettingViewModel.class)) {
            return (T) new SystemSettingViewModel(mApplication, mRepository);
        }
        // Reached for any class without a branch above, such as a new view model that was never
        // added to the chain.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

}
