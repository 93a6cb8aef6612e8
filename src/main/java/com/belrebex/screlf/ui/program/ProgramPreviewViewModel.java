/*
 * Holds the program shown by the preview screen: initProgram parses JSON into a Program and sets
 * its ad flag, and the activity reads it from the observable field.
 */
package com.belrebex.screlf.ui.program;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.belrebex.player.entity.Program;
import com.belrebex.screlf.bean.base.BaseViewModel;
import com.belrebex.screlf.binding.command.BindingAction;
import com.belrebex.screlf.binding.command.BindingCommand;
import com.belrebex.screlf.data.BasicsRepository;

public class ProgramPreviewViewModel extends BaseViewModel<BasicsRepository> {
    //当前程序
    public ObservableField<Program> program = new ObservableField<>();

    public ProgramPreviewViewModel(Application application) {
        super(application);
    }

    public ProgramPreviewViewModel(Application application, BasicsRepository model) {
        super(application, model);
    }

    private Activity activity;

    /**
     * The back command calls onBackPressed inherited from the base view model.
     */
    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPressed();
        }
    });

    public class UIChangeObservable {
    }

    /**
     * 初始化Activity
     */
    public void initActivity(Activity activity) {
        this.activity = activity;
    }


    //初始化程序
    public void initProgram(String data, int isAd) {
        // The parsed program is stored in the field before setIsAd runs, so observers notified by
        // set see it without the flag.
        this.program.set(new Program.Builder().create(data));
        this.program.get().setIsAd(isAd);
    }

}
