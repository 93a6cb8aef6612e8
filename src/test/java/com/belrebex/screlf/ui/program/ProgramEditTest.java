/*
 * Opens ProgramEditActivity with program JSON in the programData extra and drives it through the
 * ProgramEditViewModel taken from the activity's ViewModelProvider. Bottom menu items are found by
 * name and executed. Popups are taken as the application's latest popup and confirmed with
 * image_right. Time-axis rows are measured and laid out by hand before their buttons are clicked.
 * Tests check the Program's windows and the undo list revokeList, and saves are caught from the
 * default EventBus as SaveProgramEvent JSON. Cloud-backed tests start a local server on a free
 * port and set RetrofitClient's SERVER back to port 9 in finally. Main-thread work runs through
 * idle after each action, while play keeps Robolectric's clock in step with wall time.
 */
package com.belrebex.screlf.ui.program;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.window.*;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.screlf.R;
import com.belrebex.screlf.StandInLink;
import com.belrebex.screlf.event.SaveProgramEvent;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CloudStandIn;

import java.util.ArrayList;
import java.util.List;

/** The program editor opened on a page-shaped program, driven through its menus, popups and time axis (of the cover, its upload: its screen capture needs a device). */
@RunWith(RobolectricTestRunner.class)
public class ProgramEditTest {
    /**
     * A text window of 96x48 at 0,0, shown from 0 to 4000 ms. previewsAndPlays replaces its only
     * 4000 with 2000 so playback ends sooner.
     */
    private static final String TEXT = "{\"elementType\":\"text\",\"elementX\":0,\"elementY\":0,\"elementWidth\":96,\"elementHeight\":48,"
            + "\"startTime\":0,\"endTime\":4000,\"properties\":{\"content\":\"Hello\",\"fontSize\":16,\"color\":\"#ff0000\"}}";
    /**
     * A file window with one picture child shown from 0 to 3000 ms. It sets no position, only a
     * size.
     */
    private static final String MEDIA = "{\"elementType\":\"file\",\"elementWidth\":96,\"elementHeight\":48,\"properties\":{\"children\":["
            + "{\"type\":\"picture\",\"name\":\"a.png\",\"md5\":\"a\",\"startTime\":0,\"endTime\":3000}]}}";
    private ActivityController<ProgramEditActivity> controller;
    private ProgramEditActivity activity;
    private ProgramEditViewModel vm;
    /**
     * JSON of every save in arrival order, filled by onSave.
     */
    private final List<String> saved = new ArrayList<>();

    @Before
    public void setUp() {
        // Registering this instance routes SaveProgramEvent to onSave. tearDown unregisters it, so
        // a later test's instance is the only subscriber.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // the preview's music timers end with the screen, not in the next test
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSave(SaveProgramEvent event) {
        saved.add(event.programJson);
    }

    /**
     * Builds a 192x96 program named Demo with uuid p1, the given windows and the isAd kind, plus
     * sign-in fields that the activity copies into RetrofitClient. Calling it again replaces
     * controller, activity and vm, so a test can reopen with another kind.
     */
    private void open(int isAd, String windows) {
        String json = "{\"token\":\"tk\",\"userId\":7,\"groupId\":9,\"isAd\":" + isAd
                + ",\"uuid\":\"p1\",\"name\":\"Demo\",\"w\":192,\"h\":96,\"windows\":[" + windows + "]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramEditActivity.class).putExtra("programData", json);
        controller = Robolectric.buildActivity(ProgramEditActivity.class, intent).setup();
        activity = controller.get();
        // Owned by the activity, so this is the same view model the screen uses.
        vm = new androidx.lifecycle.ViewModelProvider(activity).get(ProgramEditViewModel.class);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, its clock kept at the wall clock's pace (the player times itself by the wall clock), until done. */
    private static void play(java.util.function.BooleanSupplier done) throws InterruptedException {
        long wall = System.currentTimeMillis(), clock = android.os.SystemClock.uptimeMillis();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() - wall < 15_000);
            Thread.sleep(10);
            // behind is how far the looper clock lags the wall time since entry. For example, 120
            // ms of wall time with 100 ms already idled idles 20 ms more. A negative lag is idled
            // as 0, and the loop fails after 15 s.
            long behind = clock + System.currentTimeMillis() - wall - android.os.SystemClock.uptimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, behind)));
        }
    }

    private Program program() {
        return vm.program.get();
    }

    /**
     * Adds a trailing - to items that are not clickable, so a whole menu compares as one string.
     */
    private List<String> menu() {
        List<String> names = new ArrayList<>();
        for (MenuItemViewModel item : vm.menuItemViewModels) names.add(item.entity.getName() + (item.entity.isClick() ? "" : "-"));
        return names;
    }

    /**
     * Runs the first item with that exact name and idles. When none matches, the failure lists the
     * current menu, which shows which level the editor was on.
     */
    private void click(String name) {
        for (MenuItemViewModel item : vm.menuItemViewModels) {
            if (item.entity.getName().equals(name)) {
                item.itemClick.execute();
                idle();
                return;
            }
        }
        fail(name + " not in " + menu());
    }

    /**
     * The popup must be showing, so a stale popup closed earlier fails here.
     */
    private View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /**
     * Clicks the ✓ of the popup, then idles so the edit is applied before the checks.
     */
    private void confirm(View content) {
        content.findViewById(R.id.image_right).performClick();
        idle();
    }

    private static void type(View content, int id, String text) {
        ((EditText) content.findViewById(id)).setText(text);
    }

    /**
     * The axis is measured and laid out at 1000x1000 so the RecyclerView creates its row views.
     * Index i then gives the i-th window's row.
     */
    private View row(int index) {
        RecyclerView axis = activity.findViewById(R.id.recycler_time_axis);
        axis.measure(0, 0);
        axis.layout(0, 0, 1000, 1000);
        return axis.getChildAt(index);
    }

    @Test
    public void opensProgramWithTopMenuByKind() {
        open(0, TEXT);
        // Opening copies the program's token and groupId into RetrofitClient's static fields.
        assertEquals("tk", RetrofitClient.token);
        assertEquals(9, RetrofitClient.groupId);
        assertEquals(1, program().getWindows().size());
        // isAd 0 offers all nine window kinds, 1 only 媒体窗 and 音乐, and 2 only 文本.
        assertEquals("[媒体窗, 文本, 炫彩字, 数字时钟, 模拟时钟, 天气, 网络视频, 计时窗, 音乐]", menu().toString());
        open(1, "");
        assertEquals("[媒体窗, 音乐]", menu().toString());
        open(2, "");
        assertEquals("[文本]", menu().toString());
        // Clicking a kind opens its submenu. With no window of that kind checked, only 新建 is
        // clickable.
        click("文本");
        assertEquals("新建", menu().get(0));
        assertTrue(menu().subList(1, menu().size()).stream().allMatch(n -> n.endsWith("-")));
    }

    @Test
    public void addsEachTypeSelectsHidesAndDeletes() {
        open(0, "");
        String[][] kinds = {{"媒体窗", "file"}, {"文本", "text"}, {"炫彩字", "dazzleText"}, {"数字时钟", "digitalClock"},
                {"模拟时钟", "analogTime"}, {"天气", "weather"}, {"网络视频", "media"}, {"计时窗", "timing"}, {"音乐", "music"}};
        for (String[] kind : kinds) {
            // onReturnUp goes back to the top menu before each kind is picked.
            vm.onReturnUp.execute();
            click(kind[0]);
            click("新建");
            // 新建 adds the window and checks it, which makes its second submenu item clickable.
            BaseWindow made = program().getCheckWindow();
            assertEquals(kind[1], made.getType());
            assertFalse(menu().toString(), menu().get(1).endsWith("-"));
        }
        // Windows are kept in creation order, so index 1 is the text window.
        assertEquals(9, program().getWindows().size());
        BaseWindow text = program().getWindows().get(1);
        vm.onClickWindow(text);
        assertSame(text, program().getCheckWindow());
        assertEquals("编辑", menu().get(1));

        int steps = vm.revokeList.size();
        // row(1) is the text window's row, and image_eye toggles its visibility.
        row(1).findViewById(R.id.image_eye).performClick();
        assertFalse(text.isLook());
        // hiding is an edit: an undo step
        assertEquals(steps + 1, vm.revokeList.size());

        // Delete asks first. The window is removed only after the dialog's confirm and an idle.
        row(1).findViewById(R.id.image_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.text_dialog_confirm).performClick();
        idle();
        assertEquals(8, program().getWindows().size());
        assertFalse(program().getWindows().contains(text));
        // the checked window is gone: the bottom menu goes back to the top level
        assertEquals("媒体窗", menu().get(0));
        assertFalse(vm.isChildMenu.get());
    }

    @Test
    public void editsGeometryTimesEffectsLookAndBorder() {
        open(0, TEXT);
        BaseWindow w = program().getWindows().get(0);
        vm.onClickWindow(w);
        // The x, y, w and h fields are typed as text and parsed on confirm.
        click("位置大小");
        View p = popup();
        type(p, R.id.edit_x, "10");
        type(p, R.id.edit_y, "12");
        type(p, R.id.edit_w, "80");
        type(p, R.id.edit_h, "40");
        confirm(p);
        assertEquals(10, w.getStart_x());
        assertEquals(40, w.getHeight());
        click("时间");
        p = popup();
        type(p, R.id.edit_start_time, "1000");
        type(p, R.id.edit_end_time, "9000");
        confirm(p);
        // With the only window now ending at 9000 ms, the program's duration reads 9, in seconds.
        assertEquals(1000, w.getStart_time());
        assertEquals(9, program().getDuration());

        // The random radio is stored as inAnim 9999, and the speed seek bar's 3 as speedIn 3.
        click("特效");
        p = popup();
        ((RadioGroup) p.findViewById(R.id.group_effects)).check(R.id.radio_btn_random);
        ((SeekBar) p.findViewById(R.id.seek_speed)).setProgress(3);
        confirm(p);
        assertEquals(9999, w.getInAnim());
        assertEquals(3, w.getSpeedIn());

        click("调节");
        p = popup();
        ((SeekBar) p.findViewById(R.id.seek_rotate)).setProgress(90);
        ((SeekBar) p.findViewById(R.id.seek_transparency)).setProgress(50);
        confirm(p);
        // Rotation is stored as a string and opacity as an int.
        assertEquals("90", w.getRotate());
        assertEquals(50, w.getOpacity());

        // The colour is set outside the popup beforehand, so the check after confirm shows whether
        // the border popup left it untouched.
        w.setWindow_border_color("#00ff00");
        click("边框");
        p = popup();
        ((CompoundButton) p.findViewById(R.id.radio_border_1)).setChecked(true);
        ((SeekBar) p.findViewById(R.id.seek_size)).setProgress(4);
        confirm(p);
        // radio_border_1 is stored as border style "1", and seek_size 4 as window_border_type 4.
        assertEquals("1", w.getBorderStyle());
        assertEquals(4, w.getWindow_border_type());
        // only the width changed: the colour stays
        assertEquals("#00ff00", w.getWindow_border_color());
        // Each confirmed popup adds an undo step, so at least six are expected by now.
        assertTrue(vm.revokeList.size() >= 6);
    }

    /** An emptied time field, then ✓: the window's 时间 and the item's 时长 keep the stored time instead of failing. */
    @Test
    public void anEmptiedTimeFieldKeepsTheStoredTime() {
        open(0, MEDIA);
        FileWindow w = (FileWindow) program().getWindows().get(0);
        tapFirstItem();
        // The end time is read first so that the emptied field can be compared against it.
        int end = w.getEnd_time();
        click("时间");
        View p = popup();
        type(p, R.id.edit_end_time, "");
        confirm(p);
        assertEquals(end, w.getEnd_time());
        // 时长 acts on the tapped item, not the window. Its emptied start keeps 0 and the typed end
        // 2000 is stored.
        click("时长");
        p = popup();
        type(p, R.id.edit_start_time, "");
        type(p, R.id.edit_end_time, "2000");
        confirm(p);
        assertEquals(0, w.getProperties().getChildren().get(0).getStartTime());
        assertEquals(2000, w.getProperties().getChildren().get(0).getEndTime());
    }

    @Test
    public void editsTextStyleAndContent() {
        open(0, TEXT);
        TextWindow w = (TextWindow) program().getWindows().get(0);
        vm.onClickWindow(w);
        click("文本设置");
        View p = popup();
        ((CompoundButton) p.findViewById(R.id.check_jiacu)).setChecked(true);
        ((CompoundButton) p.findViewById(R.id.radio_right)).setChecked(true);
        ((SeekBar) p.findViewById(R.id.seek_size)).setProgress(24);
        confirm(p);
        // check_jiacu is stored as fontWeight bold, and radio_right as textAlign right. The colour
        // from TEXT is untouched.
        assertEquals("bold", w.getProperties().getFontWeight());
        assertEquals("right", w.getProperties().getTextAlign());
        assertEquals(24, w.getProperties().getFontSize());
        assertEquals("#ff0000", w.getProperties().getColor());

        click("编辑");
        p = popup();
        ((CompoundButton) p.findViewById(R.id.radio_line_1)).setChecked(true);
        type(p, R.id.edit_description, "Line one");
        confirm(p);
        assertEquals("Line one", w.getProperties().getContent());
        assertEquals("nowrap", w.getProperties().getWhiteSpace());
    }

    @Test
    public void editsClocksCountdownAndNetVideo() throws Exception {
        open(0, "");
        click("数字时钟");
        click("新建");
        DigitalClockWindow digital = (DigitalClockWindow) program().getCheckWindow();
        click("风格");
        View p = popup();
        ((CompoundButton) p.findViewById(R.id.radio_time_3)).setChecked(true);
        // steps is read just before confirm, so exactly one undo step is expected per confirmed
        // popup.
        int steps = vm.revokeList.size();
        confirm(p);
        assertEquals(3, digital.getProperties().getTimeStyle());
        assertEquals(steps + 1, vm.revokeList.size());

        vm.onReturnUp.execute();
        click("模拟时钟");
        click("新建");
        AnalogClockWindow analog = (AnalogClockWindow) program().getCheckWindow();
        // 颜色设置 is confirmed unchanged first, and the step count below is taken after it, so only
        // the style popup's own step is counted.
        click("颜色设置");
        confirm(popup());
        click("风格");
        p = popup();
        // The week box is set to the opposite of its stored value, so the change shows whatever
        // the default is.
        boolean week = !analog.getProperties().getIsWeek();
        ((CompoundButton) p.findViewById(R.id.check_week)).setChecked(week);
        ((CompoundButton) p.findViewById(R.id.radio_year_1)).setChecked(true);
        ((CompoundButton) p.findViewById(R.id.radio_date_3)).setChecked(true);
        steps = vm.revokeList.size();
        confirm(p);
        assertEquals(week, analog.getProperties().getIsWeek());
        // radio_year_1 with radio_date_3 gives the date format yy-MM-dd.
        assertEquals("yy-MM-dd", analog.getProperties().getDateFormatStr());
        assertEquals(steps + 1, vm.revokeList.size());

        vm.onReturnUp.execute();
        click("计时窗");
        click("新建");
        CountdownWindow count = (CountdownWindow) program().getCheckWindow();
        click("编辑");
        p = popup();
        ((CompoundButton) p.findViewById(R.id.radio_positive)).setChecked(true);
        // One day and two hours make a count-up start of 93600 seconds (86400 + 7200).
        type(p, R.id.edit_timing_d, "1");
        type(p, R.id.edit_timing_h, "2");
        confirm(p);
        assertEquals("upTime", count.getProperties().getTimingType());
        assertEquals(93600, count.getProperties().getStartCountNum());
        click("编辑");
        p = popup();
        // the stored kind decides which panels show
        assertEquals(View.VISIBLE, p.findViewById(R.id.layout_jishi_show).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.layout_jiezhi_show).getVisibility());
        // counting down to a date taken from the date picker
        ((CompoundButton) p.findViewById(R.id.radio_down)).setChecked(true);
        // jishijiezhi opens a date dialog. The first child of its content holds the pickers in
        // order, the second child holds the buttons, and the second button accepts.
        p.findViewById(R.id.jishijiezhi).performClick();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The values fill year, month, day, hour and minute. The picker's month is 1-based, so its
        // 3 matches the GregorianCalendar month index 2 below, and end_count stores the epoch
        // milliseconds as a string.
        int[] date = {2027, 3, 4, 5, 6};
        for (int i = 0; i < date.length; i++) ((android.widget.NumberPicker) ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(i)).setValue(date[i]);
        ((android.view.ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        confirm(p);
        assertEquals("downTime", count.getProperties().getTimingType());
        assertEquals(String.valueOf(new java.util.GregorianCalendar(2027, 2, 4, 5, 6).getTimeInMillis()), count.getProperties().getEnd_count());

        vm.onReturnUp.execute();
        click("网络视频");
        click("新建");
        NetVideoWindow net = (NetVideoWindow) program().getCheckWindow();
        click("网络地址");
        p = popup();
        type(p, R.id.edit_net_address, "http://127.0.0.1/live.m3u8");
        steps = vm.revokeList.size();
        confirm(p);
        // The typed address is stored as the stream URL, with one undo step.
        assertEquals("http://127.0.0.1/live.m3u8", net.getProperties().getUrl());
        assertEquals(steps + 1, vm.revokeList.size());
    }

    /** Down and up counting keep a display mode each: switching kind shows the mode stored for that kind. */
    @Test
    public void countdownKindSwitchShowsTheStoredDisplayMode() {
        open(0, "");
        click("计时窗");
        click("新建");
        CountdownWindow count = (CountdownWindow) program().getCheckWindow();
        click("编辑");
        View p = popup();
        ((CompoundButton) p.findViewById(R.id.radio_down)).setChecked(true);
        ((CompoundButton) p.findViewById(R.id.radio_relative)).setChecked(true);
        ((CompoundButton) p.findViewById(R.id.radio_positive)).setChecked(true);
        // counting up is still absolute: its radio and panel show, not the relative ones of counting down
        assertTrue(((CompoundButton) p.findViewById(R.id.radio_absolute)).isChecked());
        assertEquals(View.VISIBLE, p.findViewById(R.id.layout_jishi).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.layout_jishizhi).getVisibility());
        confirm(p);
        // Switching to down, relative and back to up keeps a separate mode per kind: up stays
        // absolute and down keeps relative.
        assertEquals("upTime", count.getProperties().getTimingType());
        assertEquals("absolute", count.getProperties().getUpTimeDisplayText());
        assertEquals("relative", count.getProperties().getDownTimeDisplayText());
    }

    @Test
    public void undoRedoKeepsThirtyStepsAndClear() {
        open(0, TEXT);
        // 35 changes set x from 1 to 35. The undo list holds only 30, so the five oldest are
        // dropped.
        for (int i = 0; i < 35; i++) {
            program().getWindows().get(0).setStart_x(i + 1);
            vm.onChangeWindow(program().getWindows().get(0));
        }
        assertEquals(30, vm.revokeList.size());
        // One undo returns x to 34 and leaves one redo step, and redo returns it to 35.
        vm.onRevoke.execute();
        idle();
        assertEquals(34, program().getWindows().get(0).getStart_x());
        assertEquals(1, vm.unrevokeList.size());
        vm.onUnRevoke.execute();
        assertEquals(35, program().getWindows().get(0).getStart_x());

        // The duration label is read before clearing, so the restored one can be compared with it.
        String label = ((android.widget.TextView) activity.findViewById(R.id.tv_duration)).getText().toString();
        vm.clearOnClick.execute();
        assertTrue(program().getWindows().isEmpty());
        vm.onRevoke.execute();
        idle();
        // Undoing the clear brings the single window back.
        assertEquals(1, program().getWindows().size());
        // undo restores the label and the preview from the restored program
        assertEquals(label, ((android.widget.TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_preview).getVisibility());
        assertTrue(vm.isChange);
    }

    /** Undo, then a new edit: the undone step can no longer be redone over it, so the new edit stays. */
    @Test
    public void aNewEditAfterUndoEndsTheRedo() {
        open(0, TEXT);
        // Two edits set x to 1 and then 2, and undo returns x to 1.
        for (int x = 1; x <= 2; x++) {
            program().getWindows().get(0).setStart_x(x);
            vm.onChangeWindow(program().getWindows().get(0));
        }
        vm.onRevoke.execute();
        idle();
        BaseWindow w = program().getWindows().get(0);
        assertEquals(1, w.getStart_x());
        w.setStart_y(5);
        vm.onChangeWindow(w);
        // The new edit must empty the redo list. onUnRevoke then changes nothing, so y stays 5 and
        // x stays 1.
        assertEquals(0, vm.unrevokeList.size());
        vm.onUnRevoke.execute();
        idle();
        assertEquals(5, program().getWindows().get(0).getStart_y());
        assertEquals(1, program().getWindows().get(0).getStart_x());
    }

    @Test
    public void previewsAndPlays() throws Exception {
        open(0, TEXT.replace("4000", "2000"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_preview).getVisibility());
        // Playing shows layout_play and hides the preview with INVISIBLE, not GONE.
        vm.playOnClick.execute();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_play).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_preview).getVisibility());
        // the program ticks each second and ends with a toast
        android.widget.TextView time = activity.findViewById(R.id.tv_play_duration);
        String before = time.getText().toString();
        // Because play keeps the looper in step with wall time, the label first changes after
        // about a second, to 00:00:01.
        play(() -> !time.getText().toString().equals(before));
        assertEquals("00:00:01", time.getText().toString());
        // The window ends at 2000 ms, so the end toast comes about two seconds in and the play
        // layout is hidden again.
        play(() -> "播放完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_play).getVisibility());
    }

    @Test
    public void savesAndAsksBeforeLeavingUnsaved() throws Exception {
        open(0, TEXT);
        program().getWindows().get(0).setStart_y(5);
        vm.onChangeWindow(program().getWindows().get(0));
        // Saving posts one SaveProgramEvent whose JSON carries the edit as windows[0].elementY and
        // clears isChange, so back then finishes without asking.
        vm.saveOnClick.execute();
        assertEquals(1, saved.size());
        JSONObject json = new JSONObject(saved.get(0));
        assertEquals(5, json.getJSONArray("windows").getJSONObject(0).getInt("elementY"));
        assertFalse(vm.isChange);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Reopened with an unsaved change, back keeps the screen and asks. Confirming saves
        // elementY 6 as a second event and then finishes.
        open(0, TEXT);
        program().getWindows().get(0).setStart_y(6);
        vm.onChangeWindow(program().getWindows().get(0));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.text_dialog_confirm).performClick();
        assertEquals(2, saved.size());
        assertTrue(saved.get(1).contains("\"elementY\":6"));
        assertTrue(activity.isFinishing());
    }

    /** Taps the first item block of the first window's time-axis row. */
    private void tapFirstItem() {
        // The block list inside the row is laid out by hand as well, so the first block's
        // text_item exists to click.
        RecyclerView blocks = row(0).findViewById(R.id.recycle_item);
        blocks.measure(0, 0);
        blocks.layout(0, 0, 1000, 100);
        blocks.getChildAt(0).findViewById(R.id.text_item).performClick();
        idle();
    }

    @Test
    public void mediaItemEffectAndDelete() {
        open(0, MEDIA);
        FileWindow w = (FileWindow) program().getWindows().get(0);
        tapFirstItem();
        // Tapping the block checks that child, so 特效 and 删除 act on it.
        assertTrue(w.getProperties().getChildren().get(0).isChecked());
        click("特效");
        View p = popup();
        ((RadioGroup) p.findViewById(R.id.group_in_anim)).check(R.id.radio_btn_random);
        confirm(p);
        // the players read 9999 as "random"
        assertEquals(9999, w.getProperties().getChildren().get(0).getAnim().getInAnim());
        click("删除");
        // 删除 removes the checked child, leaving the window with none.
        assertTrue(w.getProperties().getChildren().isEmpty());
    }

    /** The cloud stand-in on a free port, signed in, with the given "type md5 suffix" materials. */
    private static CloudStandIn cloud(String... materials) throws Exception {
        CloudStandIn cloud = new CloudStandIn(0);
        System.setProperty(RetrofitClient.SERVER, "127.0.0.1:" + cloud.port);
        RetrofitClient.token = "seed-token";
        RetrofitClient.groupId = 0;
        for (String m : materials) {
            // Each material splits on spaces into type, md5 and suffix, and md5 is also sent as
            // the name.
            String[] f = m.split(" ");
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + cloud.port + "/seller/asset/upload").openConnection();
            // With setDoOutput and a written body, HttpURLConnection sends the request as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "seed-token");
            c.getOutputStream().write(("type=" + f[0] + "&orgid=0&md5=" + f[1] + "&name=" + f[1] + "&suffix=" + f[2]).getBytes());
            assertEquals(200, c.getResponseCode());
        }
        return cloud;
    }

    /** Taps item i of a library popup's list once the cloud's page has arrived. */
    private static void pick(View content, int i) {
        RecyclerView list = content.findViewById(R.id.recycle_material);
        // Waits for the page before clicking, because the adapter exists before the cloud's answer
        // fills it.
        StandInLink.await(() -> list.getAdapter().getItemCount() > i);
        list.measure(0, 0);
        // Laid out 4000 tall so item i has a view to click.
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(i).performClick();
    }

    @Test
    public void addsMediaMusicTextAndDazzleFromTheCloudLibrary() throws Exception {
        open(0, "");
        // The media picker lists types 0 and 1: img1, vid1 and 20 more pngs make 22, shown 20 per
        // page. song1 is the only type-3 item.
        String[] materials = new String[23];
        for (int i = 0; i < 20; i++) materials[i + 3] = "0 more" + i + " png";
        materials[0] = "0 img1 png";
        materials[1] = "1 vid1 mp4";
        materials[2] = "3 song1 mp3";
        try (CloudStandIn cloud = cloud(materials)) {
            click("媒体窗");
            click("新建");
            FileWindow media = (FileWindow) program().getCheckWindow();
            click("添加");
            View p = popup();
            pick(p, 0);
            pick(p, 1);
            // pages of 20: scrolling to the end loads the rest
            RecyclerView list = p.findViewById(R.id.recycle_material);
            assertEquals(20, list.getAdapter().getItemCount());
            // A 50-pixel-tall viewport scrolled far down reaches the end of the list, which loads
            // the last two items.
            list.layout(0, 0, 1000, 50);
            list.scrollBy(0, 100_000);
            StandInLink.await(() -> list.getAdapter().getItemCount() == 22);
            confirm(p);
            // The two picked items become the window's two children.
            assertEquals(2, media.getProperties().getChildren().size());
            RecyclerView blocks = row(0).findViewById(R.id.recycle_item);
            blocks.measure(0, 0);
            blocks.layout(0, 0, 1000, 100);
            blocks.getChildAt(0).findViewById(R.id.text_item).performClick();
            idle();
            // 替换 replaces the tapped first child with the picked item 1, vid1, so both children
            // carry vid1.
            click("替换");
            p = popup();
            pick(p, 1);
            confirm(p);
            List<String> md5s = new ArrayList<>();
            for (com.belrebex.player.entity.style.FileItemStyle f : media.getProperties().getChildren()) md5s.add(f.getMd5());
            assertEquals("[vid1, vid1]", md5s.toString());
            click("添加");
            // image_add opens the material manager: a ContainerActivity whose fragment extra names
            // MaterialManagerFragment.
            popup().findViewById(R.id.image_add).performClick();
            assertEquals(com.belrebex.screlf.ui.material.MaterialManagerFragment.class.getCanonicalName(),
                    shadowOf(activity).getNextStartedActivity().getStringExtra("fragment"));

            vm.onReturnUp.execute();
            click("音乐");
            click("新建");
            MusicWindow music = (MusicWindow) program().getCheckWindow();
            // the preview then plays the track: the test machine's media player knows every source as 3 s long
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
            click("添加");
            p = popup();
            pick(p, 0);
            confirm(p);
            // The music picker lists only song1, so item 0 becomes the music window's first child.
            assertEquals("song1", music.getProperties().getChildren().get(0).getMd5());

            vm.onReturnUp.execute();
            click("文本");
            click("新建");
            TextWindow text = (TextWindow) program().getCheckWindow();
            click("编辑");
            View edit = popup();
            type(edit, R.id.edit_description, "Hi. ");
            // material_import opens a text picker over the edit popup. The picked text is appended
            // after the four typed characters "Hi. " once it loads, hence the wait for more than
            // four.
            edit.findViewById(R.id.material_import).performClick();
            p = popup();
            pick(p, 0);
            confirm(p);
            StandInLink.await(() -> ((EditText) edit.findViewById(R.id.edit_description)).getText().length() > 4);
            confirm(edit);
            // The server's text row supplies the appended sentence.
            assertEquals("Hi. Welcome to the LED screen", text.getProperties().getContent());

            vm.onReturnUp.execute();
            click("炫彩字");
            click("新建");
            DazzleTextWindow dazzle = (DazzleTextWindow) program().getCheckWindow();
            click("编辑");
            p = popup();
            type(p, R.id.edit_description, "Sale");
            confirm(p);
            // The typed text is stored as the dazzle content.
            assertEquals("Sale", dazzle.getProperties().getContent());
            click("颜色设置");
            p = popup();
            // the third style: three colour swatches
            ((android.widget.Spinner) p.findViewById(R.id.spinner_dazzle)).setSelection(2);
            idle();
            // Only three swatches show for position 2, and confirming stores type 2 with three
            // colours.
            assertEquals(View.VISIBLE, p.findViewById(R.id.view_color_3).getVisibility());
            assertEquals(View.INVISIBLE, p.findViewById(R.id.view_color_4).getVisibility());
            confirm(p);
            assertEquals(2, dazzle.getProperties().getDazzle().getType());
            assertEquals(3, dazzle.getProperties().getDazzle().getColors().size());
            click("颜色设置");
            View colours = popup();
            ((android.widget.Spinner) colours.findViewById(R.id.spinner_dazzle)).setSelection(0);
            idle();
            colours.findViewById(R.id.text_img).performClick();
            p = popup();
            pick(p, 0);
            confirm(p);
            assertEquals("img1", ((android.widget.TextView) colours.findViewById(R.id.text_img)).getText().toString());
            confirm(colours);
            assertEquals(1, dazzle.getProperties().getDazzle().getType());
            assertTrue(dazzle.getProperties().getImgSrc().endsWith("img1.png"));
        } finally {
            // The property goes back to port 9 even when an assertion failed, after the server has
            // closed.
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
        }
    }

    /** The cloud unreachable (the tests' closed 127.0.0.1:9): the text and image pickers open, and their failed list stays theirs, not RxJava's global handler's. */
    @Test
    public void pickersOpenWithTheCloudUnreachable() {
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        // the app's log marks each list request's start and failure
        com.belrebex.player.utils.KLog.init(true);
        try {
            open(0, "");
            click("文本");
            click("新建");
            click("编辑");
            popup().findViewById(R.id.material_import).performClick();
            awaitFailedRequests();
            vm.onReturnUp.execute();
            click("炫彩字");
            click("新建");
            click("颜色设置");
            popup().findViewById(R.id.text_img).performClick();
            awaitFailedRequests();
            // both pickers asked and were refused
            assertTrue(logged("doOnError") >= 2);
            assertEquals("[]", errors.toString());
        } finally {
            com.belrebex.player.utils.KLog.init(false);
            // null puts RxJava's default handling back, and KLog is switched off again for the
            // tests that follow.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /**
     * Counts KLog entries whose message is exactly this text in the log that Robolectric captured.
     */
    private static long logged(String message) {
        return org.robolectric.shadows.ShadowLog.getLogsForTag("KLog").stream().filter(l -> message.equals(l.msg)).count();
    }

    /** Runs the main thread until every list request started so far has failed and its failure has been handled. */
    private static void awaitFailedRequests() {
        idle();
        // doOnSubscribe and doOnError counts must match and the looper must be idle, so the last
        // failure was also handled on the main thread. Requiring at least one doOnSubscribe stops
        // a pass before any request has started.
        StandInLink.await(() -> logged("doOnSubscribe") > 0 && logged("doOnSubscribe") == logged("doOnError") && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Each edit rebuilds the preview: the music player of the preview it replaces is released, not only stopped. */
    @Test
    public void previewRebuildReleasesTheMusicPlayer() throws Exception {
        // Every source reports 3000 ms, so the preview's music player can prepare and start.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        open(0, "{\"elementType\":\"music\",\"startTime\":0,\"endTime\":30000,\"properties\":{\"children\":["
                + "{\"type\":\"music\",\"name\":\"s.mp3\",\"md5\":\"s\",\"src\":\"s.mp3\",\"startTime\":0,\"endTime\":30000}]}}");
        // Reaches the media player of the preview's first play window by reflection, through its
        // currentPlay.
        Object music = ((List<?>) StandInLink.field(activity.previewProgram, "playWindowList")).get(0);
        android.media.MediaPlayer player = (android.media.MediaPlayer) StandInLink.field(StandInLink.field(music, "currentPlay"), "mMediaPlayer");
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        program().getWindows().get(0).setStart_y(5);
        vm.onChangeWindow(program().getWindows().get(0));
        idle();
        // After the edit rebuilds the preview, the old player must be in END, the state release
        // leads to, not merely stopped.
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void looksUpTheWeatherCity() throws Exception {
        open(0, "");
        try (CloudStandIn cloud = cloud()) {
            click("天气");
            click("新建");
            WeatherWindow weather = (WeatherWindow) program().getCheckWindow();
            click("风格");
            View p = popup();
            type(p, R.id.edit_address, "深圳");
            // text_confirm looks up the typed city. The popup stores the found location id and its
            // name.
            p.findViewById(R.id.text_confirm).performClick();
            StandInLink.await(() -> "101280601".equals(weather.getProperties().getLocation()));
            assertEquals("深圳", weather.getProperties().getLocationName());
            // the SDK's licence step went first, signed, and the licence server refused it
            JsonObject auth = ((JsonObject) StandInLink.field(cloud, "st")).getAsJsonArray("authorize").get(0).getAsJsonObject();
            assertEquals("refused", auth.get("status").getAsString());
            assertTrue(auth.has("sign") && auth.has("username"));
            // an unknown place keeps the city found before, once its lookup's answer has reached the popup
            type(p, R.id.edit_address, "Atlantis");
            p.findViewById(R.id.text_confirm).performClick();
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) StandInLink.field(com.qweather.sdk.net.WeatherClient.getInstance(), "okHttpClient")).dispatcher();
            com.google.gson.JsonArray asked = ((JsonObject) StandInLink.field(cloud, "st")).getAsJsonArray("authorize");
            // A second authorize entry, no running or queued SDK call and an idle looper mean the
            // failed Atlantis answer has been handled. The stored id is compared only after that.
            StandInLink.await(() -> asked.size() == 2 && calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
            assertEquals("101280601", weather.getProperties().getLocation());
        } finally {
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
        }
    }

    @Test
    public void capturesAndUploadsCover() throws Exception {
        open(0, TEXT);
        activity.findViewById(R.id.tv_cover).performClick();
        // the capture itself is the device's screen recorder, which the test machine has none of
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File file = com.belrebex.player.utils.ImageUtils.convertToFile(shot, com.belrebex.player.utils.FileHelper.coverPath, "cover");
        try (CloudStandIn cloud = new CloudStandIn(0)) {
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:" + cloud.port);
            RetrofitClient.token = "seed-token";
            // The cloud records the uploaded cover's URL under the program uuid p1 in its thumbs.
            vm.uploadCover(file);
            StandInLink.await(() -> "上传封面成功".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject thumbs = ((JsonObject) StandInLink.field(cloud, "st")).getAsJsonObject("thumbs");
            String url = thumbs.get("p1").getAsString();
            assertTrue(url, url.startsWith("https://assets.vendor.example/thumb/") && url.endsWith("cover.jpg"));
            // The stored URL is passed through RetrofitClient.url before opening. The bytes read
            // back must equal the saved file's.
            try (java.io.InputStream in = new java.net.URL(RetrofitClient.url(url)).openStream()) {
                assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), in.readAllBytes());
            }
        } finally {
            System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
        }
    }
}
