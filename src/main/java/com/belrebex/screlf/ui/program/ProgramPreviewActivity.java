/*
 * Full-screen player for a program passed in the launching intent. It stores login values on the
 * shared client and builds the program in ProgramPreviewViewModel from the "info" object. After
 * the first layout of the preview container it starts playback there. When playback finishes, a
 * new session starts with the same program, so it repeats until the screen is destroyed.
 */
package com.belrebex.screlf.ui.program;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.belrebex.player.entity.Program;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.play.PlayProgram;
import com.belrebex.player.http.play.listener.OnPlayListener;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.app.AppViewModelFactory;
import com.belrebex.screlf.bean.base.BaseActivity;
import com.belrebex.screlf.databinding.ActivityProgramPreviewBinding;

import org.json.JSONObject;

public class ProgramPreviewActivity extends BaseActivity<ActivityProgramPreviewBinding, ProgramPreviewViewModel> {

    /**
     * Current playback session; each restart destroys the old one before replacing it.
     */
    PlayProgram playProgram;
    @Override
    public void initData() {
        super.initData();
        //关联Activity
        viewModel.initActivity(this);

        //初始化数据
        initProgramData();

        // Parsing already ran above, but playback waits for the first global layout of the
        // container; the listener removes itself so playback starts from here only once.
        binding.layoutPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override public void onGlobalLayout() {
                binding.layoutPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playProgram(viewModel.program.get());

            }
        });

    }

    /**
     * 初始化节目数据
     */
    private void initProgramData(){
        try {
            String stragParams = getIntent().getStringExtra("programData");
            // Unlike the editor, getString, getInt and getJSONObject throw on any missing key, so
            // an absent token, id, flag or "info" object ends the load; the exception is only
            // printed and the program stays null.
            JSONObject jsonObject = new JSONObject(stragParams);
            //获取参数
            String token = jsonObject.getString("token");
            RetrofitClient.token = token;
            int userId = jsonObject.getInt("userId");
            RetrofitClient.userId = userId;
            int groupId = jsonObject.getInt("groupId");
            RetrofitClient.groupId = groupId;

            int isAd = jsonObject.getInt("isAd");

            // Only the nested "info" object is passed on as program data, not the login fields.
            String programData = jsonObject.getJSONObject("info").toString();

            viewModel.initProgram(programData,isAd);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ProgramPreviewViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ProgramPreviewViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_program_preview;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the session here ends the replay loop.
        stopPlayProgram();
    }

    /**
     * 停止播放
     */
    private void stopPlayProgram(){
        if(playProgram != null)
            playProgram.destroy();
    }

    /**
     * 播放节目
     */
    private void playProgram(Program program){
        stopPlayProgram();
        // A null program only stops the previous session and starts nothing.
        if(program != null){
            binding.layoutPreview.setVisibility(View.VISIBLE);

            playProgram = new PlayProgram(this,program, binding.layoutPreview);
            playProgram.setOnPlayListener(new OnPlayListener() {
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
                    // Restarting from onFinish rebuilds the session with the view model's current
                    // program, so playback loops without end.
                    ToastUtils.showShort("播放完毕");

                    //重新播放
                    playProgram(viewModel.program.get());
                }

                @Override
                public void onStop() {

                }
            });
            playProgram.init(binding.layoutPreview);
            playProgram.play();
        }
    }
}
