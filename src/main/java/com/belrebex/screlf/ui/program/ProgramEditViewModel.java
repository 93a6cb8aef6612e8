/*
 * Drives an editor for a single Program made of windows. It holds the program, rebuilds the bottom
 * menu for whichever window is selected, feeds the time-axis list, and opens one popup per editing
 * action. Every edit path ends in updateUI: popup callbacks, selection, deletion, clearing and
 * window creation. updateUI recomputes play numbers and duration, serializes the program to JSON
 * and compares it with the last snapshot; a differing snapshot goes onto a bounded undo list, and
 * undo and redo rebuild the program from stored JSON strings. The host must call initActivity,
 * initProgram and then upDateTimeAxis before any edit arrives. Saving posts whitespace-stripped
 * JSON on the event bus, and an uploaded cover address is recorded against the program's uuid.
 */
package com.belrebex.screlf.ui.program;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.style.BaseTextStyle;
import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.entity.window.CountdownWindow;
import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.player.entity.window.NetVideoWindow;
import com.belrebex.player.entity.window.TextWindow;
import com.belrebex.player.entity.window.WeatherWindow;
import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.utils.DateString;
import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.RxUtils;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.TimeAxisAdapter;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.bean.base.BaseViewModel;
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent;
import com.belrebex.screlf.binding.command.BindingAction;
import com.belrebex.screlf.binding.command.BindingCommand;
import com.belrebex.screlf.data.BasicsRepository;
import com.belrebex.screlf.dialog.DeleteWindowDialog;
import com.belrebex.screlf.event.SaveProgramEvent;
import com.belrebex.screlf.listener.OnChangeWindowListener;
import com.belrebex.screlf.listener.OnConfirmListener;
import com.belrebex.screlf.listener.OnWindowClickListener;
import com.belrebex.screlf.popupwindow.AnalogColorPWindow;
import com.belrebex.screlf.popupwindow.AnalogStylePWindow;
import com.belrebex.screlf.popupwindow.BorderPWindow;
import com.belrebex.screlf.popupwindow.CountDownStylePWindow;
import com.belrebex.screlf.popupwindow.DazzleColorPWindow;
import com.belrebex.screlf.popupwindow.DazzleTextEditPWindow;
import com.belrebex.screlf.popupwindow.DigitalStylePWindow;
import com.belrebex.screlf.popupwindow.EffectsFilePWindow;
import com.belrebex.screlf.popupwindow.EffectsPWindow;
import com.belrebex.screlf.popupwindow.FontPWindow;
import com.belrebex.screlf.popupwindow.LocationSizePWindow;
import com.belrebex.screlf.popupwindow.MaterialMusicPWindow;
import com.belrebex.screlf.popupwindow.MaterialPWindow;
import com.belrebex.screlf.popupwindow.NetAddressPWindow;
import com.belrebex.screlf.popupwindow.RegulateMusicPWindow;
import com.belrebex.screlf.popupwindow.RegulatePWindow;
import com.belrebex.screlf.popupwindow.TextEditPWindow;
import com.belrebex.screlf.popupwindow.TimeFilePWindow;
import com.belrebex.screlf.popupwindow.TimePWindow;
import com.belrebex.screlf.popupwindow.WeatherStylePWindow;
import com.belrebex.screlf.ui.program.window.AnalogItemViewModel;
import com.belrebex.screlf.ui.program.window.CountDownItemViewModel;
import com.belrebex.screlf.ui.program.window.DazzleTextItemViewModel;
import com.belrebex.screlf.ui.program.window.DigitalItemViewModel;
import com.belrebex.screlf.ui.program.window.MediaItemViewModel;
import com.belrebex.screlf.ui.program.window.MusicItemViewModel;
import com.belrebex.screlf.ui.program.window.NetVideoItemViewModel;
import com.belrebex.screlf.ui.program.window.TextItemViewModel;
import com.belrebex.screlf.ui.program.window.WeatherItemViewModel;
import com.belrebex.screlf.wxapi.utils.HttpUtil;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.io.IOException;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both the click target for time-axis items and the change listener for every popup it opens, so
 * both routes end in updateUI and share the same snapshot and menu logic.
 */
public class ProgramEditViewModel extends BaseViewModel<BasicsRepository> implements OnWindowClickListener, OnChangeWindowListener {

    /**
     * Anchor for every popup and the delete dialog. It stays null until initActivity runs, so any
     * show method called earlier fails when it reads the decor view.
     */
    private Activity activity;

    /**
     * The program under edit. Undo, redo and initProgram replace the whole object with one rebuilt
     * from JSON, so window references held elsewhere, such as in menu item view models, point at
     * the old objects after either.
     */
    public ObservableField<Program> program = new ObservableField<>();
    /**
     * Built once by upDateTimeAxis; updateUI and onRevoke dereference it without a null check, so
     * the time axis must be set up before any edit or undo reaches them.
     */
    private TimeAxisAdapter timeAxisAdapter;

    /**
     * Starts true and becomes true on any detected content change or undo. Only saveProgramInfo
     * clears it. While it stays true, every updateUI call requests a preview, even one that finds
     * no difference.
     */
    public boolean isChange = true;

    /**
     * False while the top-level add menu is shown, true while a per-window action menu is shown.
     */
    public ObservableField<Boolean> isChildMenu = new ObservableField<>(false);
    public ObservableList<MenuItemViewModel> menuItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each menu entry to the item_menu layout through binding variable id 1; the list above
     * is the data it renders.
     */
    public ItemBinding<MenuItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_menu);

    /**
     * One-shot events consumed by the view. duration carries the program length formatted by
     * DateString.int2Date; the other three carry no value.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent playProgram = new SingleLiveEvent<>();
        public SingleLiveEvent previewProgram = new SingleLiveEvent<>();
        public SingleLiveEvent coverProgram = new SingleLiveEvent<>();

        public SingleLiveEvent<String> duration = new SingleLiveEvent<>();
    }

    /**
     * JSON snapshots, oldest first. After initProgram the last entry matches the current program,
     * and onRevoke relies on that to decide what to restore.
     */
    public ObservableArrayList<String> revokeList = new ObservableArrayList<>();
    /**
     * Snapshots taken off by undo, newest last. Any fresh edit empties it; only a redo keeps the
     * remaining entries.
     */
    public ObservableArrayList<String> unrevokeList = new ObservableArrayList<>();

    /**
     * Cap shared by both history lists. Example: with 30 undo snapshots, the next change drops the
     * oldest before appending, so the list stays at 30.
     */
    private final int REVOKE_MAX = 30;

    public final BindingCommand saveOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Saving touches neither history list; it only serializes, posts and clears isChange.
            saveProgramInfo();
        }
    });

    public final BindingCommand coverOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the view; no program state changes here.
            uc.coverProgram.call();
        }
    });

    public final BindingCommand clearOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Removes every window in place and lets updateUI record the empty program as a normal
            // undo step, so a clear can be undone.
            program.get().getWindows().clear();
            updateUI();
        }
    });

    public final BindingCommand playOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Playback is left to the view; the program is neither serialized nor saved here.
            uc.playProgram.call();
        }
    });

    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPressed();
        }
    });

    public final BindingCommand onReturnUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Returns to the add menu only. The program's selected window is left unchanged, so
            // the next updateUI reopens that window's menu.
            initMainMenu();
        }
    });

    public final BindingCommand onRevoke = new BindingCommand(new BindingAction() {
        @Override
        public void call() {//撤销
            // The last snapshot is the current state, so at least two are needed to step back;
            // with only the initial snapshot the tap does nothing. Example: undo list [A, B, C]
            // showing C moves C to the redo list and restores B, leaving [A, B].
            if (revokeList.size() > 1) {
                unrevokeList.add(revokeList.get(revokeList.size() - 1));
                revokeList.remove(revokeList.size() - 1);
                String info = revokeList.get(revokeList.size() - 1);
                // The cap is checked after the push, so reaching 30 drops the oldest at once and
                // the redo list holds at most 29 entries.
                if(unrevokeList.size() >= REVOKE_MAX){
                    unrevokeList.remove(0);
                }
                KLog.i("onRevoke :" + info);
                // Rebuilds the program from the stored string rather than reusing live objects,
                // and sets the baseline to that same string so the next edit is compared against
                // the restored state.
                program.set(new Program.Builder().create(info));
                programJsonInfo = info;
                // The selection is read back from the snapshot, so the menu follows whichever
                // window was selected when that snapshot was taken.
                BaseWindow checkWindow = program.get().getCheckWindow();
                if (checkWindow != null) {
                    switchMenu(checkWindow);
                } else {
                    initMainMenu();
                }
                // List, duration and preview are refreshed directly here instead of through
                // updateUI, so undo adds no snapshot of its own.
                timeAxisAdapter.setDataList(program.get().getWindows());
                timeAxisAdapter.notifyDataSetChanged();
                isChange = true;
                uc.duration.setValue(DateString.int2Date(program.get().getDuration()));
                uc.previewProgram.call();
            }
        }
    });

    public final BindingCommand onUnRevoke = new BindingCommand(new BindingAction() {
        @Override
        public void call() {//反撤销
            // Continuing the undo example: redo list [C] restores C, and updateUI sees C differ
            // from baseline B and appends it, giving undo [A, B, C] again.
            if (unrevokeList.size() > 0) {
                String info = unrevokeList.get(unrevokeList.size() - 1);
                unrevokeList.remove(unrevokeList.size() - 1);
                KLog.i("onUnRevoke :" + info);
                program.set(new Program.Builder().create(info));
                // Stops updateUI from clearing the remaining redo entries while it records the
                // restored state. The flag is reset right after, so ordinary edits clear redo
                // again.
                isRedo = true;
                updateUI();
                isRedo = false;
            }
        }
    });



    public ProgramEditViewModel(Application application) {
        super(application);
    }

    public ProgramEditViewModel(Application application, BasicsRepository model) {
        super(application, model);
    }

    /**
     * Must run before any popup or the delete dialog opens; the reference is held until this is
     * called again.
     */
    public void initActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化
     *
     * @param json
     */
    public void initProgram(String json, int isAd) {
        // Parses the incoming JSON into a fresh program and replaces any current one. The undo
        // list is not cleared, so a second call appends to the existing history.
        program.set(new Program.Builder().create(json));
        program.get().setIsAd(isAd);
        // Play numbers are set before serializing, so the first snapshot matches what updateUI
        // later produces for the same unchanged program.
        program.get().initPlayNumber();
        // The same string becomes the change baseline and the first undo entry; onRevoke never
        // removes this bottom entry.
        String info  = programJsonInfo = program.get().toString();
        revokeList.add(info);

        // Neither the menu nor the preview needs the time-axis adapter, so this can run before
        // upDateTimeAxis. upDateTimeAxis reads the program's windows, so it has to come after.
        initMainMenu();
        uc.previewProgram.call();
        KLog.i("initProgram previewProgram");
    }

    /**
     * 时间轴
     *
     * @param rvTimeAxis
     * @param mContext
     */
    public void upDateTimeAxis(RecyclerView rvTimeAxis, Context mContext) {
        // Only the first call builds the adapter; later calls do nothing, leaving it attached to
        // the first RecyclerView passed in.
        if (timeAxisAdapter == null) {
            // Starts from the current program's window list. updateUI and onRevoke pass the new
            // list after each change because undo and redo replace the program and its list.
            rvTimeAxis.setAdapter(timeAxisAdapter = new TimeAxisAdapter(mContext, program.get().getWindows()));
            timeAxisAdapter.setOnWindowClickListener(this);
            // A delete tap opens a confirmation rather than removing the window at once; a plain
            // tap selects it through onClickWindow.
            timeAxisAdapter.setOnDeleteClickListener(new OnWindowClickListener() {
                @Override
                public void onClickWindow(BaseWindow window) {
                    showDeleteDialog(window);
                }
            });
            // Hiding or showing a window is an edit: an undo step and a fresh preview.
            timeAxisAdapter.setOnLookClickListener(this::onChangeWindow);
        }
    }

    private void showDeleteDialog(BaseWindow window) {
        // Removal only happens on confirm; cancel leaves the program and both history lists
        // untouched.
        new DeleteWindowDialog(activity, new OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                // Removes by object from the live window list, then updateUI records the smaller
                // program as an undo step and refreshes the time axis.
                program.get().getWindows().remove(window);
                updateUI();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /***
     * 底部第一级功能区
     */
    private void initMainMenu() {
        // Clearing here also discards any per-window menu, so this doubles as the reset for
        // unknown window types and for onReturnUp.
        isChildMenu.set(false);
        menuItemViewModels.clear();
        // The program's mode picks which window kinds can be added: 0 offers all nine, 1 only
        // media and music, 2 only text. Any other value leaves the menu empty.
        switch (program.get().getIsAd()){
            case 0:
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("媒体窗", R.mipmap.menu_media1, R.mipmap.menu_media)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("文本", R.mipmap.menu_txt1, R.mipmap.menu_txt)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("炫彩字", R.mipmap.menu_txt1, R.mipmap.menu_txt)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("数字时钟", R.mipmap.menu_digital1, R.mipmap.menu_digital)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("模拟时钟", R.mipmap.menu_analog1, R.mipmap.menu_analog)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("天气", R.mipmap.menu_weather1, R.mipmap.menu_weather)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("网络视频", R.mipmap.menu_net_video1, R.mipmap.menu_net_video)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("计时窗", R.mipmap.menu_count_down1, R.mipmap.menu_count_down)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("音乐", R.mipmap.menu_music1, R.mipmap.menu_music)));
                break;
            case 1:
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("媒体窗", R.mipmap.menu_media1, R.mipmap.menu_media)));
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("音乐", R.mipmap.menu_music1, R.mipmap.menu_music)));
                break;
            case 2:
                menuItemViewModels.add(new MenuItemViewModel(this, new BottomMenu("文本", R.mipmap.menu_txt1, R.mipmap.menu_txt)));
                break;
        }
    }

    /**
     * 新建窗口
     */
    public void createWindow(BaseWindow window) {
        // Hands the new window to Program.createWindow. updateUI then snapshots, opens the menu
        // for whatever the program now reports as selected, and refreshes the time axis.
        program.get().createWindow(window);
        updateUI();
    }


    /**
     * 大小位置
     */
    public void showLocationSize(BaseWindow window) {
        // Each show method follows this pattern: build the popup for one window, anchor it on the
        // decor view, then register this view model so a change reported by the popup runs
        // onChangeWindow and hence updateUI.
        LocationSizePWindow locationSizePWindow = new LocationSizePWindow(activity, window);
        locationSizePWindow.show(activity.getWindow().getDecorView());
        locationSizePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 特效
     */
    public void showEffects(BaseWindow window) {
        // Effect changes come back through onChangeWindow and are snapshotted like any other edit.
        EffectsPWindow effectsPWindow = new EffectsPWindow(activity, window);
        effectsPWindow.show(activity.getWindow().getDecorView());
        effectsPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 多媒体特效
     */
    public void showFileEffects(FileWindow window) {
        // File-window variant of the effects popup; the caller picks it when the window is a
        // FileWindow.
        EffectsFilePWindow effectsFilePWindow = new EffectsFilePWindow(activity, window);
        effectsFilePWindow.show(activity.getWindow().getDecorView());
        effectsFilePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 音乐调节
     */
    public void showMusicRegulate(MusicWindow window) {
        // Music windows get their own regulation popup; showRegulate below serves the general
        // window type.
        RegulateMusicPWindow regulateMusicPWindow = new RegulateMusicPWindow(activity, window);
        regulateMusicPWindow.show(activity.getWindow().getDecorView());
        regulateMusicPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 调节
     */
    public void showRegulate(BaseWindow window) {
        // General regulation popup for any window type; its changes follow the same listener
        // route.
        RegulatePWindow regulatePWindow = new RegulatePWindow(activity, window);
        regulatePWindow.show(activity.getWindow().getDecorView());
        regulatePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 时间
     */
    public void showTime(BaseWindow window) {
        // TimePWindow accepts any window; showFileTime below uses TimeFilePWindow for windows that
        // play files.
        TimePWindow timePWindow = new TimePWindow(activity, window);
        timePWindow.show(activity.getWindow().getDecorView());
        timePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 媒体时间
     */
    public void showFileTime(BaseWindow window) {
        // File-based timing popup; like the others, it reports back only through onChangeWindow.
        TimeFilePWindow timeFilePWindow = new TimeFilePWindow(activity, window);
        timeFilePWindow.show(activity.getWindow().getDecorView());
        timeFilePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 边框
     */
    public void showBorder(BaseWindow window) {
        // Border edits also create an undo step once updateUI sees the JSON differ.
        BorderPWindow borderPWindow = new BorderPWindow(activity, window);
        borderPWindow.show(activity.getWindow().getDecorView());
        borderPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 数字风格
     */
    public void showDigitalStyle(DigitalClockWindow digitalClockWindow) {
        // Style popup specific to digital clocks; analog clocks use showAnalogStyle.
        DigitalStylePWindow digitalStylePWindow = new DigitalStylePWindow(activity, digitalClockWindow);
        digitalStylePWindow.show(activity.getWindow().getDecorView());
        digitalStylePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 模拟风格
     */
    public void showAnalogStyle(AnalogClockWindow analogClockWindow) {
        AnalogStylePWindow analogStylePWindow = new AnalogStylePWindow(activity, analogClockWindow);
        analogStylePWindow.show(activity.getWindow().getDecorView());
        analogStylePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 字体
     *
     * @param window
     */
    public void showFont(BaseWindow window, BaseTextStyle textStyle) {
        // The popup receives the text style as its own argument alongside the window it belongs
        // to.
        FontPWindow fontPWindow = new FontPWindow(activity, window, textStyle);
        fontPWindow.show(activity.getWindow().getDecorView());
        fontPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 颜色
     *
     * @param window
     */
    public void showColor(AnalogClockWindow window) {
        // Colour popup for analog clocks; dazzle text uses showDazzleColor instead.
        AnalogColorPWindow analogColorPWindow = new AnalogColorPWindow(activity, window);
        analogColorPWindow.show(activity.getWindow().getDecorView());
        analogColorPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 天气风格
     */
    public void showWeatherStyle(WeatherWindow weatherWindow) {
        WeatherStylePWindow weatherStylePWindow = new WeatherStylePWindow(activity, weatherWindow);
        weatherStylePWindow.show(activity.getWindow().getDecorView());
        weatherStylePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 倒计时风格
     */
    public void showCountDownStyle(CountdownWindow countdownWindow) {
        // Countdown settings popup; its edits reach updateUI like every other popup's.
        CountDownStylePWindow countDownStylePWindow = new CountDownStylePWindow(activity, countdownWindow);
        countDownStylePWindow.show(activity.getWindow().getDecorView());
        countDownStylePWindow.setOnChangeWindowListener(this);
    }

    /**
     * 网络地址编辑
     */
    public void showNetAddressStyle(NetVideoWindow netVideoWindow) {
        // Edits the network address of a network-video window; the change is snapshotted on
        // callback.
        NetAddressPWindow netAddressPWindow = new NetAddressPWindow(activity, netVideoWindow);
        netAddressPWindow.show(activity.getWindow().getDecorView());
        netAddressPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 添加素材
     */
    public void showAddMaterial(FileWindow window) {
        // The same popup class serves adding and replacing material; the flag is false here and
        // true in showReplaceMaterial, which is the only difference.
        MaterialPWindow materialPWindow = new MaterialPWindow(activity, false, window);
        materialPWindow.show(activity.getWindow().getDecorView());
        materialPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 替换素材
     */
    public void showReplaceMaterial(FileWindow window) {
        MaterialPWindow materialPWindow = new MaterialPWindow(activity, true, window);
        materialPWindow.show(activity.getWindow().getDecorView());
        materialPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 添加音乐
     */
    public void showMusic(MusicWindow window) {
        // Same add/replace split as the material popup, with false meaning add for music windows.
        MaterialMusicPWindow materialMusicPWindow = new MaterialMusicPWindow(activity, false, window);
        materialMusicPWindow.show(activity.getWindow().getDecorView());
        materialMusicPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 替换音乐
     */
    public void replaceMusic(MusicWindow window) {
        MaterialMusicPWindow materialMusicPWindow = new MaterialMusicPWindow(activity, true, window);
        materialMusicPWindow.show(activity.getWindow().getDecorView());
        materialMusicPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 文字编辑
     */
    public void showTextEdit(TextWindow window) {
        // Text edits flow back through onChangeWindow, so each committed change becomes one undo
        // step.
        TextEditPWindow textEditPWindow = new TextEditPWindow(activity, window);
        textEditPWindow.show(activity.getWindow().getDecorView());
        textEditPWindow.setOnChangeWindowListener(this);
    }

    /**
     * 炫彩字
     */
    public void showDazzleTextEdit(DazzleTextWindow window) {
        // Dazzle-text content popup; colour is handled separately by showDazzleColor.
        DazzleTextEditPWindow dazzleTextEditPWindow = new DazzleTextEditPWindow(activity, window);
        dazzleTextEditPWindow.show(activity.getWindow().getDecorView());
        dazzleTextEditPWindow.setOnChangeWindowListener(this);
    }

    public void showDazzleColor(DazzleTextWindow window) {
        // Colour popup for dazzle text; its changes re-enter through onChangeWindow.
        DazzleColorPWindow dazzleColorPWindow = new DazzleColorPWindow(activity, window);
        dazzleColorPWindow.show(activity.getWindow().getDecorView());
        dazzleColorPWindow.setOnChangeWindowListener(this);
    }


    @Override
    public void onClickWindow(BaseWindow window) {
        // Program.checkWindow stores the selection in the program itself, so updateUI then opens
        // that window's menu. Because onRevoke reads the selection back from snapshots, a new
        // selection is compared like any other edit.
        program.get().checkWindow(window);
        updateUI();
    }

    /**
     * Last serialized state, the baseline updateUI compares against; set by initProgram, updateUI
     * and onRevoke.
     */
    private String programJsonInfo = "";

    /**
     * True while onUnRevoke runs updateUI, so the remaining redo entries are kept.
     */
    private boolean isRedo = false;

    @Override
    public void onChangeWindow(BaseWindow window) {//窗口值发生改变时
        // Reached from every popup this view model opens and from the time-axis hide/show toggle.
        // The window argument is not used because the whole program is re-serialized.
        updateUI();
    }


    private void updateUI() {
        // Play numbers and duration are recomputed before serializing, so both the snapshot and
        // the shown duration reflect the edit.
        program.get().initPlayNumber();
        uc.duration.setValue(DateString.int2Date(program.get().getDuration()));
        String jsonInfo = program.get().toString();
        // A call whose JSON equals the baseline adds no snapshot and leaves the redo list as it
        // is.
        if (!programJsonInfo.equals(jsonInfo)) {
            isChange = true;
            if (!isRedo) {
                // A new edit branches the history, so the old redo entries no longer apply; only a
                // redo keeps them.
                unrevokeList.clear();
            }
            KLog.i("revokeList.size : " + revokeList.size());
            // Drops the oldest before appending: at 30 entries one goes and one comes, leaving 30.
            if (revokeList.size() >= REVOKE_MAX) {
                revokeList.remove(0);
            }
            revokeList.add(program.get().toString());
        }
        // Updated even when nothing changed, so the baseline always equals the current program's
        // JSON after this call.
        programJsonInfo = jsonInfo;
        // With a selected window, the menu shows that window's actions; with none, it falls back
        // to the add menu.
        BaseWindow checkWindow = program.get().getCheckWindow();
        if (checkWindow != null) {
            switchMenu(checkWindow);
        } else {
            initMainMenu();
        }
        // The list is passed again because undo and redo replace the program and with it the list
        // object the adapter held.
        timeAxisAdapter.setDataList(program.get().getWindows());
        timeAxisAdapter.notifyDataSetChanged();

        // isChange persists until save, so a preview is requested after each updateUI until then,
        // not only after this call's change.
        if(isChange){
            uc.previewProgram.call();
            KLog.i("isChange previewProgram");
        }
    }

    public void switchMenu(BaseWindow window) {
        // A null window leaves the current menu as it is.
        if(window!=null){
            switchMenu(window.getType(), window);
        }
    }

    public void switchMenu(String type, BaseWindow window) {
        // The type string decides the cast, so a window whose type does not match its class throws
        // ClassCastException. Unknown type strings fall back to the add menu.
        switch (type) {
            case "text":
                //文本
                initText((TextWindow) window);
                break;
            case "dazzleText":
                //炫彩字
                initDazzleText((DazzleTextWindow) window);
                break;
            case "file":
                //媒体窗
                initMediaMenu((FileWindow) window);
                break;
            case "music":
                //音乐
                initMusic((MusicWindow) window);
                break;
            case "media":
                //网络视频
                initNetMenu((NetVideoWindow) window);
                break;
            case "timing":
                //计时窗
                initCountDownMenu((CountdownWindow) window);
                break;
            case "weather":
                //天气
                initWeatherMenu((WeatherWindow) window);
                break;
            case "analogTime":
                //模拟时钟
                initAnalogMenu((AnalogClockWindow) window);
                break;
            case "digitalClock":
                //数字时钟
                initDigitalMenu((DigitalClockWindow) window);
                break;
            default:
                initMainMenu();
                break;
        }
    }

    private void initMediaMenu(FileWindow window) {
        // Per-window menus share this shape: set the child flag, clear the list, then add one item
        // view model per action, each handed this view model and the window. The media menu has
        // ten entries.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_media1, R.mipmap.menu_media), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("替换", R.mipmap.menu_replace1, R.mipmap.menu_replace), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("添加", R.mipmap.menu_add1, R.mipmap.menu_add), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("删除", R.mipmap.menu_delete1, R.mipmap.menu_delete), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("时长", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new MediaItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }

    private void initDigitalMenu(DigitalClockWindow window) {
        // Eight entries: style and text settings stand where the media menu has replace, add,
        // delete and duration.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_digital1, R.mipmap.menu_digital), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("风格", R.mipmap.menu_fengge, R.mipmap.menu_fengge1), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("文本设置", R.mipmap.menu_text_setting, R.mipmap.menu_text_setting1), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new DigitalItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }

    private void initAnalogMenu(AnalogClockWindow window) {
        // Eight entries: colour settings stand where the digital clock has text settings.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_analog1, R.mipmap.menu_analog), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("风格", R.mipmap.menu_fengge, R.mipmap.menu_fengge1), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("颜色设置", R.mipmap.menu_color_setting, R.mipmap.menu_color_setting1), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new AnalogItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }
    private void initWeatherMenu(WeatherWindow window) {
        // Eight entries, with the same layout as the digital clock menu but built from weather
        // item view models.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_weather1, R.mipmap.menu_weather), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("风格", R.mipmap.menu_fengge, R.mipmap.menu_fengge1), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("文本设置", R.mipmap.menu_text_setting, R.mipmap.menu_text_setting1), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new WeatherItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }

    private void initCountDownMenu(CountdownWindow window) {
        // Eight entries: edit opens countdown settings in the slot other menus use for style.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_count_down1, R.mipmap.menu_count_down), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("编辑", R.mipmap.menu_fengge, R.mipmap.menu_fengge1), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("文本设置", R.mipmap.menu_text_setting, R.mipmap.menu_text_setting1), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new CountDownItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }

    private void initNetMenu(NetVideoWindow window) {
        // Seven entries: a network address action and the shared layout actions, with no text or
        // style settings.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_net_video1, R.mipmap.menu_net_video), window));
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("网络地址", R.mipmap.menu_net_address1, R.mipmap.menu_net_address), window));
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new NetVideoItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }


    private void initMusic(MusicWindow window) {
        // Ten entries, mirroring the media menu's order so replace, add and delete act on the
        // music window.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_music1, R.mipmap.menu_music), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("替换", R.mipmap.menu_replace1, R.mipmap.menu_replace), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("添加", R.mipmap.menu_add1, R.mipmap.menu_add), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("删除", R.mipmap.menu_delete1, R.mipmap.menu_delete), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("时长", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new MusicItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }

    private void initText(TextWindow window) {
        // Eight entries: edit for the text content, then text settings and the shared layout
        // actions.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_txt1, R.mipmap.menu_txt), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("编辑", R.mipmap.menu_txt1, R.mipmap.menu_txt), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("文本设置", R.mipmap.menu_text_setting, R.mipmap.menu_text_setting1), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new TextItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }

    private void initDazzleText(DazzleTextWindow window) {
        // Nine entries: colour settings come before text settings, in addition to the text menu's
        // actions.
        isChildMenu.set(true);
        menuItemViewModels.clear();
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("新建", R.mipmap.menu_txt1, R.mipmap.menu_txt), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("编辑", R.mipmap.menu_txt1, R.mipmap.menu_txt), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("颜色设置", R.mipmap.menu_color_setting, R.mipmap.menu_color_setting1), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("文本设置", R.mipmap.menu_text_setting, R.mipmap.menu_text_setting1), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("位置大小", R.mipmap.menu_size1, R.mipmap.menu_size), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("时间", R.mipmap.menu_time1, R.mipmap.menu_time), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("特效", R.mipmap.menu_effects1, R.mipmap.menu_effects), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("调节", R.mipmap.menu_tiaojie1, R.mipmap.menu_tiaojie), window));
        menuItemViewModels.add(new DazzleTextItemViewModel(this, new BottomMenu("边框", R.mipmap.menu_frame1, R.mipmap.menu_frame), window));
    }




    public void uploadCover(File file) {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // A missing file returns silently before any request is sent; nothing reaches the
            // view.
            if(!file.exists()){
                return;
            }
            // Sends the file as the single form part named file, using the file's own name.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/x-rar-compressed;charset=utf-8"), file));
            HttpUtil.HttpRequest("https://assets.vendor.example/pro/thumb/up", builder.build(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once as text and logged raw before parsing.
                    String jsonStr = response.body().string();
                    Log.i("jsonStr", jsonStr);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // The response's file field is appended to the fixed host to form the full
                        // cover address.
                        String coverUrl = "https://assets.vendor.example" + jsonObject.optString("file");
                        setProgramCover(coverUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setProgramCover(String coverUrl) {
        // Records the cover address against the program's uuid through the repository, wrapped by
        // RxUtils' scheduler and exception transformers before subscription.
        model.setThumb(program.get().getUuid(), coverUrl).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                    KLog.i("doOnSubscribe");
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only an OK response shows a toast; non-OK responses and errors end
                        // silently.
                        if(baseResponse.isOk()){
                            ToastUtils.showShort("上传封面成功");
                        }
                    }
                    @Override
                    public void onComplete() { }
                    @Override
                    public void onError(Throwable e) { }
                });
    }



    /**
     * 保存节目
     */
    public void saveProgramInfo(){
        // Play numbers are refreshed so the saved JSON matches what the editor shows.
        program.get().initPlayNumber();
        String programJson = program.get().toString();

        SaveProgramEvent saveProgramEvent = new SaveProgramEvent();
        // Utils.replaceBlank is applied before posting, and the event carries the JSON string
        // rather than the Program object.
        saveProgramEvent.programJson = Utils.replaceBlank(programJson);
        // Persisting is left to whichever subscriber handles SaveProgramEvent; this method does
        // not wait for it.
        EventBus.getDefault().post(saveProgramEvent);

        // Clearing isChange stops later no-change updateUI calls from requesting previews; the
        // undo history stays as it is.
        isChange = false;
        // The toast shows right after posting, whatever any subscriber does with the event.
        ToastUtils.showShort("保存成功");
    }

}
