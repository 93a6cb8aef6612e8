/*
 * Exercises the ad report against a box server reached over TCP. One test drives AdReportViewModel
 * and PlayInfoViewModel directly, and the other drives the same flow on screen through
 * ContainerActivity hosting AdReportFragment. Each test gets a fresh box and an open link in
 * setUp. tearDown disconnects the shared TCPManager from IP before closing the box. Answers arrive
 * asynchronously, so every check that follows a request waits with StandInLink.await on a
 * condition instead of asserting at once.
 */
package com.belrebex.screlf.ui.adreport;

import static com.belrebex.screlf.StandInLink.IP;
import static com.belrebex.screlf.StandInLink.await;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.StandInLink;
import com.belrebex.screlf.app.Injection;
import com.belrebex.screlf.bean.base.ContainerActivity;
import com.belrebex.screlf.bean.adreport.ReportFilter;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;
import com.belrebex.screlf.ui.adreport.playinfo.PlayInfoViewModel;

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

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.BoxStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BoxStandIn box;

    @Before
    public void setUp() throws Exception {
        box = StandInLink.box();
        StandInLink.connect();
    }

    @After
    public void tearDown() throws Exception {
        // The link is dropped before the box closes, so the next test's connect starts without an
        // open connection to IP left in the shared TCPManager instance.
        TCPManager.getInstance().disconnect(IP);
        box.close();
    }

    /** Categories (selected by id), counts per program, filter by dates and type, export and download, a program's log paged to its end. */
    @Test
    public void adReport() throws Exception {
        AdReportViewModel vm = new AdReportViewModel(app, null);
        // Nothing is listed until initData runs. The box is expected to report two categories,
        // which the first wait checks.
        vm.initData();
        await(() -> vm.getTypeItemDatas().size() == 2);
        // The category is selected by passing the item object itself. The box must then list one
        // program, Welcome. Its play count arrives as a string and is parsed, and at least three
        // plays are expected.
        vm.getOnCategorySelectorCommand().execute(vm.getTypeItemDatas().get(0));
        await(() -> vm.getReportItemViewModels().size() == 1);
        AdReportItemViewModel item = vm.getReportItemViewModels().get(0);
        assertEquals("Welcome", item.getEntity().getProgram_name());
        assertTrue(Integer.parseInt(item.getEntity().getCountStr()) >= 3);
        // A row click does not open a screen here. It only publishes the program's id on the
        // playInfo live data, which is what the assertion reads.
        item.getItemClick().execute();
        assertEquals("p-welcome", vm.getUc().getPlayInfo().getValue());

        // The filter click publishes the ReportFilter object itself. The test edits that same
        // object in place and resends, so each sendFilterCollect uses the type and dates set just
        // before it.
        vm.getFilterOnClick().execute();
        ReportFilter filter = vm.getUc().getShowFilter().getValue();
        // With type 2 the list must empty, and with type 1 it must refill to the single row, so
        // the type really reaches the query.
        filter.setType(2);
        vm.sendFilterCollect();
        await(() -> vm.getReportItemViewModels().isEmpty());
        filter.setType(1);
        vm.sendFilterCollect();
        await(() -> vm.getReportItemViewModels().size() == 1);
        // A window from one to two hours ahead (now plus 3,600,000 to 7,200,000 ms) can hold no
        // plays yet. The list must therefore empty even though the type still matches.
        filter.setBeginDate(System.currentTimeMillis() + 3_600_000L);
        filter.setEndDate(System.currentTimeMillis() + 7_200_000L);
        vm.sendFilterCollect();
        await(() -> vm.getReportItemViewModels().isEmpty());

        // Export takes two round trips. The box first answers with a path, then sendDownloadFile
        // with that path yields a local file in shareFile. That file's text must hold the
        // program's row.
        vm.getExportOnClick().execute();
        await(() -> vm.getUc().getExportPath().getValue() != null);
        vm.sendDownloadFile(vm.getUc().getExportPath().getValue());
        await(() -> vm.getUc().getShareFile().getValue() != null);
        assertTrue(new String(Files.readAllBytes(Paths.get(vm.getUc().getShareFile().getValue())), UTF_8).contains("p-welcome,Welcome,1,"));

        // A separate view model built on the demo repository loads the play log of p-welcome. At
        // least three rows come first, and the first row carries the program name.
        PlayInfoViewModel log = new PlayInfoViewModel(app, Injection.provideDemoRepository());
        log.initData("p-welcome");
        await(() -> log.getPlayInfoItemViewModels().size() >= 3);
        assertEquals("Welcome", log.getPlayInfoItemViewModels().get(0).getEntity().getProgram_name());
        // The end of the log is signalled only by the no_more_data toast. Each round asks for the
        // next page, and the size is captured first so the wait can tell growth from the end
        // toast. The loop stops once that toast is the latest one.
        String noMoreData = app.getString(R.string.no_more_data);
        while (!noMoreData.equals(ShadowToast.getTextOfLatestToast())) {
            int shown = log.getPlayInfoItemViewModels().size();
            log.getPlayLog(false);
            await(() -> log.getPlayInfoItemViewModels().size() > shown || noMoreData.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** On screen: the box's categories in a spinner, the first one listed at once, the list following the pick; Filter's Done lists again;
     *  back from a program's play log the screen still follows the pick and Export asks to download. */
    @Test
    public void screen() {
        // ContainerActivity hosts whatever fragment class is named in the fragment extra.
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("fragment", AdReportFragment.class.getName());
        ActivityController<ContainerActivity> report = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        Activity activity = report.get();
        android.widget.Spinner categories = activity.findViewById(R.id.spinner_category);
        RecyclerView list = activity.findViewById(R.id.recycler_ad_report);
        // Two categories in the spinner and one row on screen, with program already selected, show
        // that the first category is listed without any pick.
        await(() -> categories.getCount() == 2 && list.getChildCount() == 1);
        assertEquals("program", categories.getSelectedItem());
        // Picking the second category empties the list, as in the view-model test.
        categories.setSelection(1);
        await(() -> list.getChildCount() == 0);
        activity.findViewById(R.id.text_filter).performClick();
        // The filter popup is taken as the latest popup seen by the application shadow.
        // text_finish must close it.
        PopupWindow filter = shadowOf(app).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        filter.getContentView().findViewById(R.id.text_finish).performClick();
        assertFalse(filter.isShowing());
        categories.setSelection(0);
        await(() -> list.getChildCount() == 1);
        // Row views reuse the wifi_ssid and wifi_status ids for the program name and its play
        // count.
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.wifi_ssid)).getText().toString());
        assertTrue(Integer.parseInt(((TextView) list.getChildAt(0).findViewById(R.id.wifi_status)).getText().toString()) >= 3);

        // The row click starts a second ContainerActivity that Robolectric does not launch by
        // itself. The report is paused and stopped, and the started intent is built into its own
        // controller, as a real switch between screens would do.
        list.getChildAt(0).performClick();
        report.pause().stop();
        ActivityController<ContainerActivity> playLog = Robolectric.buildActivity(ContainerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        RecyclerView logs = playLog.get().findViewById(R.id.recycler_play_info);
        await(() -> logs.getAdapter().getItemCount() >= 3);
        playLog.pause().stop().destroy();
        // The play log is torn down before the report restarts and resumes. The spinner must still
        // drive the list after returning.
        report.restart().resume();
        categories.setSelection(1);
        await(() -> list.getChildCount() == 0);
        // Export does not start at once. It first shows a dialog whose message is
        // confirm_your_operation.
        activity.findViewById(R.id.text_export).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.confirm_your_operation),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_message)).getText().toString());
    }
}
