/*
 * Screen for editing a program. It reads login values and program JSON from the launching intent
 * and hands them to ProgramEditViewModel once the preview area is laid out. The view model's UI
 * events then start either an in-editor preview or a timed playback. Preview and playback share
 * the screen and never run together, since each start destroys both sessions first. A cover event
 * captures the screen through MediaProjection, crops it to the preview area and uploads the image,
 * and leaving with unsaved changes asks whether to save first.
 */
package com.belrebex.screlf.ui.program;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrebex.player.entity.Program;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.listener.OnPlayListener;
import com.belrebex.player.preview.PreviewProgram;
import com.belrebex.player.preview.listener.OnPreviewListener;
import com.belrebex.player.utils.DateString;
import com.belrebex.player.utils.FileHelper;
import com.belrebex.player.utils.ImageUtils;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.app.AppViewModelFactory;
import com.belrebex.screlf.bean.base.BaseActivity;
import com.belrebex.screlf.databinding.ActivityProgramEditBinding;
import com.belrebex.screlf.dialog.ConfirmDialog;
import com.belrebex.screlf.listener.OnConfirmListener;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public class ProgramEditActivity extends BaseActivity<ActivityProgramEditBinding, ProgramEditViewModel> {

    /**
     * Current preview session; replaced on each preview and destroyed when the screen stops or is
     * destroyed.
     */
    PreviewProgram previewProgram;
    /**
     * Current playback session, whose position ticks update tvPlayDuration.
     */
    PlayProgram playProgram;

    @Override
    public void initData() {
        super.initData();

        //初始化底部菜单
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout for the bottom menu list, handed to the layout through the binding.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.setLinearLayoutManager(linearLayoutManager);
        //关联Activity
        viewModel.initActivity(this);

        //初始化时间轴
        binding.recyclerTimeAxis.setLayoutManager(new LinearLayoutManager(ProgramEditActivity.this, LinearLayoutManager.VERTICAL, false));

        // Program data is loaded only after the first global layout of the preview container; the
        // listener removes itself first so the load runs once even though layout passes repeat.
        binding.layoutPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                binding.layoutPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initProgramData();
            }
        });

    }

    /**
     * 初始化节目数据
     */
    private void initProgramData() {
        try {
            String stragParams = getIntent().getStringExtra("programData");
            // A missing or malformed "programData" extra throws here and is only printed, leaving
            // no program loaded.
            JSONObject jsonObject = new JSONObject(stragParams);
            //获取参数
            RetrofitClient.token = jsonObject.optString("token");
            RetrofitClient.userId = jsonObject.optInt("userId");
            RetrofitClient.groupId = jsonObject.optInt("groupId");


            int isAd = jsonObject.optInt("isAd");

            // The whole object, login fields included, goes to the view model as the program
            // source; the time axis is filled afterwards from the loaded program.
            viewModel.initProgram(jsonObject.toString(), isAd);
            viewModel.upDateTimeAxis(binding.recyclerTimeAxis, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ProgramEditViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ProgramEditViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_program_edit;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each observer reads the view model's current program when the event fires, not a value
        // carried by the event.
        viewModel.uc.playProgram.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                playProgram(viewModel.program.get());
            }
        });
        viewModel.uc.previewProgram.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                previewProgram(viewModel.program.get());
            }
        });

        viewModel.uc.coverProgram.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                startScreenCapture();
            }
        });

        // A new total duration resets the playback clock to zero and destroys any running
        // playback.
        viewModel.uc.duration.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvDuration.setText(s);
                binding.tvPlayDuration.setText("00:00:00");
                if (playProgram != null) {
                    playProgram.destroy();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With unsaved changes the dialog replaces the default back action.
        if (viewModel.isChange) {
            showBackDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示询问保存窗
     */
    public void showBackDialog() {
        // Both choices close the screen; only confirming saves first.
        ConfirmDialog dialog = new ConfirmDialog(this, new OnConfirmListener() {
            @Override
            public void onConfirm(String e) {
                viewModel.saveProgramInfo();
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both sessions are destroyed so their players stop with the screen.
        stopPlayProgram();
        stopPreviewProgram();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is also intercepted here; without a call to super, the default back handling does
        // not run while the dialog shows.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewModel.isChange) {
            showBackDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayProgram() {
        if (playProgram != null)
            playProgram.destroy();
    }

    /**
     * 停止预览
     */
    private void stopPreviewProgram() {
        if (previewProgram != null)
            previewProgram.destroy();
    }


    /**
     * 预览节目
     */
    private void previewProgram(Program program) {
        // Stopping both sessions first keeps preview and playback exclusive; with a null program
        // the method only stops them and hides the play area.
        stopPlayProgram();
        stopPreviewProgram();
        binding.layoutPlay.setVisibility(View.INVISIBLE);
        if (program != null) {
            binding.layoutPreview.setVisibility(View.VISIBLE);
            // The session is built, given its listener, initialised with the preview container and
            // then started; only its finish callback acts, hiding the preview area.
            previewProgram = new PreviewProgram(this, program, binding.layoutPreview);
            previewProgram.setOnPreviewListener(new OnPreviewListener() {
                @Override
                public void onPlay() {

                }

                @Override
                public void onPlayTime(int position) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onInit() {

                }

                @Override
                public void onFinish() {
                    binding.layoutPreview.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onStop() {

                }
            });
            previewProgram.init(binding.layoutPreview);
            previewProgram.play();
        }
    }

    /**
     * 播放节目
     */
    private void playProgram(Program program) {
        // Same exclusivity as preview: stop both, hide the preview area, then start a fresh
        // playback session if a program exists.
        stopPlayProgram();
        stopPreviewProgram();
        binding.layoutPreview.setVisibility(View.INVISIBLE);
        if (program != null) {
            binding.layoutPlay.setVisibility(View.VISIBLE);

            playProgram = new PlayProgram(this, program, binding.layoutPlay);
            playProgram.setOnPlayListener(new OnPlayListener() {
                @Override
                public void onPlay() {

                }

                @Override
                public void onPlayTime(int position) {
                    // Each position tick is formatted by DateString.int2Date into the elapsed-time
                    // label.
                    binding.tvPlayDuration.setText(DateString.int2Date(position));
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onInit() {

                }

                // On finish the play area is hidden, the clock reset and a toast reports the end.
                @Override
                public void onFinish() {
                    binding.layoutPlay.setVisibility(View.INVISIBLE);
                    binding.tvPlayDuration.setText("00:00:00");
                    ToastUtils.showShort("播放完毕");
                }

                @Override
                public void onStop() {

                }
            });
            playProgram.init(binding.layoutPlay);
            playProgram.play();
        }

    }

    private void startScreenCapture() {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // The system shows its capture consent screen, and its answer returns to onActivityResult
        // under request code 1.
        Intent captureIntent = manager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with returned data goes on to capture.
        if (requestCode == 1 && data != null) {
            parseData(data);
        }
    }

    private void parseData(Intent data) {
        //获取窗口分辨率
        final View decorView = getWindow().getDecorView();
        final MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // -1 is Activity.RESULT_OK, passed as the result code when obtaining the projection.
        MediaProjection mediaProjection = manager.getMediaProjection(-1, data);
        // The reader matches the window's decor view size and holds at most one frame, which
        // acquireLatestImage later takes.
        final ImageReader imageReader = ImageReader.newInstance(decorView.getWidth(), decorView.getHeight(), PixelFormat.RGBA_8888, 1);

        // The auto-mirror flag makes the virtual display show the screen contents on the reader's
        // surface.
        final VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen_mirror",
                decorView.getWidth(), decorView.getHeight(), Resources.getSystem().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.getSurface(), null, null);


        // The 300 ms delay gives the virtual display time to deliver a frame; if none has arrived,
        // display and projection are released and no cover is made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Image image = imageReader.acquireLatestImage();
                if (image == null) {
                    virtualDisplay.release();
                    mediaProjection.stop();
                    return;
                }
                int width = image.getWidth();
                int height = image.getHeight();
                //处理截图
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Rows may carry padding beyond width pixels. Example: width 1080, pixelStride 4
                // and rowStride 4352 give rowPadding 32, so a 1088-pixel-wide bitmap takes the raw
                // copy and the next step trims it back to 1080.
                int rowPadding = rowStride - pixelStride * width;

                Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);

                if (bitmap != null) {//剪切
                    int pW = binding.layoutPreview.getWidth();
                    int pH = binding.layoutPreview.getHeight();

                    int[] location = new int[2];
                    // The preview area's on-screen position and size set the crop rectangle, so
                    // the cover holds only the program area.
                    binding.layoutPreview.getLocationOnScreen(location);

                    bitmap = Bitmap.createBitmap(bitmap, location[0], location[1], pW, pH);

                }

                // Image, display and projection are released before the file work, so capture has
                // stopped even if writing fails.
                image.close();

                virtualDisplay.release();
                // 停止录屏
                mediaProjection.stop();

                //显示图片内容并上传封面
                try {
                    // The cropped bitmap is written under FileHelper.coverPath with the name
                    // "cover", and the file goes to the view model for upload; an IOException is
                    // only printed.
                    File file = ImageUtils.convertToFile(bitmap,FileHelper.coverPath,"cover");
                    ToastUtils.showShort(file.getAbsolutePath());
                    //上传封面
                    viewModel.uploadCover(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
            }
        }, 300);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the preview stops when the screen is hidden; a running playback keeps its session.
        stopPreviewProgram();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On return, preview restarts from the beginning when a program has been loaded, and
        // starting it also destroys any playback.
        if (viewModel != null && viewModel.program.get() != null)
            previewProgram(viewModel.program.get());
    }
}
