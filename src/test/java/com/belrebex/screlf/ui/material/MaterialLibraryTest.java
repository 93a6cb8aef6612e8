/*
 * Drives the media, music and text material fragments inside ContainerActivity against a local
 * cloud server on a free port. RetrofitClient is pointed at that server and signed in through its
 * static token, userId and groupId. Each test seeds rows through the server's asset upload
 * endpoint, opens a fragment by simple class name, waits for its RecyclerView to fill, and feeds
 * picked files straight into the fragment's onActivityResult. It then checks both the list and the
 * bytes kept in the object store under the file's MD5. After each test the server is closed and
 * the SERVER property is set to port 9.
 */
package com.belrebex.screlf.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.entity.Material;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.base.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CloudStandIn;

/** The three material libraries list from the cloud stand-in and upload local files to its object store. */
@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, which is read back from cloud.port for every
        // URL below.
        cloud = new CloudStandIn(0);
        // RetrofitClient finds its server through the SERVER system property, so this points the
        // app's requests at this server.
        System.setProperty(RetrofitClient.SERVER, "127.0.0.1:" + cloud.port);
        RetrofitClient.token = "seed-token";
        RetrofitClient.userId = 3;
        RetrofitClient.groupId = 0;
    }

    @After
    public void tearDown() {
        // The null check covers a setUp that failed before the server was created.
        if (cloud != null) cloud.close();
        System.setProperty(RetrofitClient.SERVER, "127.0.0.1:9");
    }

    @Test
    public void mediaLibraryFiltersPagesAndUploads() throws Exception {
        // 42 rows alternate between type 0 png and type 1 mp4, giving 21 of each. The first page
        // shows 40 rows, and onLoadMore(40) fetches the remaining 2.
        for (int i = 0; i < 42; i++) register(i % 2, "seed" + i, i % 2 == 0 ? "png" : "mp4");
        Activity activity = open("MaterialManagerFragment");
        RecyclerView list = activity.findViewById(R.id.recycle_material);
        waitFor(() -> count(list) == 40);
        viewModel(activity, MaterialManagerViewModel.class).onLoadMore.execute(40);
        waitFor(() -> count(list) == 42);

        // The picture filter leaves the 21 type-0 rows. A png picked with request code 1 is
        // uploaded and registered, so the list grows to 22.
        activity.findViewById(R.id.radio_btn_pic).performClick();
        waitFor(() -> count(list) == 21);
        File pic = file("shot.png", "png bytes");
        pick(activity, 1, new Intent().setData(Uri.fromFile(pic)));
        waitFor(() -> count(list) == 22);
        // fetch reads the object back under its MD5 name, proving the stored bytes are the file's
        // own.
        assertEquals("png bytes", fetch(pic, "png"));

        File video = file("clip.mp4", "mp4 bytes");
        // The video is picked while the picture list, already at 22, is still shown. A count of 22
        // alone could pass on that stale list, so the wait also requires the uploaded video's MD5
        // among the rows.
        pick(activity, 1, new Intent().setData(Uri.fromFile(video)));
        activity.findViewById(R.id.radio_btn_video).performClick();
        String md5 = Utils.getFileMD5(video); // the video list holds it once it is stored and registered
        waitFor(() -> count(list) == 22 && holds(list, md5));
        assertEquals("mp4 bytes", fetch(video, "mp4"));
    }

    @Test
    public void musicLibraryPagesAndUploads() throws Exception {
        // 21 songs of type 3 give a first page of 20 and one more on onLoadMore(20).
        for (int i = 0; i < 21; i++) register(3, "song" + i, "mp3");
        Activity activity = open("MaterialMusicFragment");
        RecyclerView list = activity.findViewById(R.id.recycle_material);
        waitFor(() -> count(list) == 20);
        viewModel(activity, MaterialMusicViewModel.class).onLoadMore.execute(20);
        waitFor(() -> count(list) == 21);
        File song = file("song.mp3", "mp3 bytes");
        pick(activity, 1, new Intent().setData(Uri.fromFile(song)));
        // After an upload the list drops back to a first page of 20, so one more page load is
        // needed to see all 22.
        waitFor(() -> count(list) == 20);
        viewModel(activity, MaterialMusicViewModel.class).onLoadMore.execute(20);
        waitFor(() -> count(list) == 22);
        assertEquals("mp3 bytes", fetch(song, "mp3"));
    }

    @Test
    public void textLibraryPagesTakesTxtAndRefusesOtherFiles() throws Exception {
        // Only 20 texts are seeded, yet the list reaches 21 after the next page. The server
        // therefore holds one text row of its own.
        for (int i = 0; i < 20; i++) register(2, "text" + i, "txt");
        Activity activity = open("MaterialTextFragment");
        RecyclerView list = activity.findViewById(R.id.recycle_material);
        waitFor(() -> count(list) == 20);
        viewModel(activity, MaterialTextViewModel.class).onLoadMore.execute(20);
        waitFor(() -> count(list) == 21);

        // The text fragment takes request code 234 and a SELECTED_DOCS list of uris instead of the
        // intent's data. A .doc file must be refused with the please_txt_file toast.
        pick(activity, 234, docs(file("notes.doc", "not text")));
        // The toast is posted to the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_txt_file), ShadowToast.getTextOfLatestToast());

        File text = file("notes.txt", "hello screen");
        pick(activity, 234, docs(text));
        waitFor(() -> count(list) == 20);
        viewModel(activity, MaterialTextViewModel.class).onLoadMore.execute(20);
        waitFor(() -> count(list) == 22);
        assertEquals("hello screen", fetch(text, "txt"));
    }

    @Test
    public void uploadRefusedStorageCredentialsStoresAndRegistersNothing() throws Exception {
        Activity activity = open("MaterialMusicFragment");
        RecyclerView list = activity.findViewById(R.id.recycle_material);
        // The music library has no seeded rows here. An expired token must make the upload fail
        // with the upload_fail toast.
        RetrofitClient.token = "expired";
        File song = file("late.mp3", "late bytes");
        pick(activity, 1, new Intent().setData(Uri.fromFile(song)));
        waitFor(() -> activity.getString(R.string.upload_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The valid token is restored before reloading from offset 0. An empty list then shows
        // that nothing was registered, and a null fetch shows that nothing was stored.
        RetrofitClient.token = "seed-token";
        viewModel(activity, MaterialMusicViewModel.class).onLoadMore.execute(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(list));
        assertNull(fetch(song, "mp3"));
    }

    private Activity open(String fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", "com.belrebex.screlf.ui.material." + fragment);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * The fragment is the one ContainerActivity placed in android.R.id.content.
     */
    private static Fragment fragment(Activity activity) {
        return ((ContainerActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The provider is built on the fragment's own store, so for a class the fragment already uses
     * it returns that same instance, not a new one.
     */
    private static <T extends androidx.lifecycle.ViewModel> T viewModel(Activity activity, Class<T> type) {
        return new androidx.lifecycle.ViewModelProvider(fragment(activity)).get(type);
    }

    /**
     * Delivers a picked result with RESULT_OK directly, without any picker activity.
     */
    private static void pick(Activity activity, int request, Intent data) {
        fragment(activity).onActivityResult(request, Activity.RESULT_OK, data);
    }


    /**
     * Wraps a single file uri in the SELECTED_DOCS list the text fragment reads.
     */
    private static Intent docs(File f) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(f));
        return new Intent().putParcelableArrayListExtra("SELECTED_DOCS", uris);
    }

    /**
     * Returns -1 while no adapter is set, so a wait for any real count, including 0, cannot pass
     * on a list that is not wired yet.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s). After each sleep it runs queued main-thread
     * work, so results posted from background threads reach the views. A final false check fails
     * with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static boolean holds(RecyclerView list, String md5) {
        try {
            Field rows = list.getAdapter().getClass().getDeclaredField("dataList");
            rows.setAccessible(true);
            return ((List<Material>) rows.get(list.getAdapter())).stream().anyMatch(m -> md5.equals(m.getMd5()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each file gets its own temp directory, so names picked twice in a test never overwrite an
     * earlier file.
     */
    private static File file(String name, String content) throws Exception {
        File f = new File(Files.createTempDirectory("pick").toFile(), name);
        Files.write(f.toPath(), content.getBytes());
        return f;
    }

    /**
     * Registers a material row over HTTP with the seed token, using md5 as the name as well. Any
     * status other than 200 fails the test.
     */
    private void register(int type, String md5, String suffix) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.port + "/seller/asset/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "seed-token");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("type=" + type + "&orgid=0&md5=" + md5 + "&name=" + md5 + "&suffix=" + suffix).getBytes());
        assertEquals(200, c.getResponseCode());
    }

    private String fetch(File f, String suffix) throws Exception {
        // Objects are keyed as media-bucket/<md5>.<suffix>. Any answer other than 200 returns
        // null, which the refused-upload test relies on.
        String key = "media-bucket/" + Utils.getFileMD5(f) + "." + suffix;
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.port + "/" + key).openConnection();
        if (c.getResponseCode() != 200) return null;
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes());
        }
    }
}
