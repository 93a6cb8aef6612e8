/*
 * Keeps the paged list of audio materials and runs their upload. A picked path goes to OssService,
 * and the listener reports progress to the UIDisplayer. On completion the listener registers the
 * file through assetUpload with type 3, and a successful reply reloads the first page. Unlike the
 * general material view model, it has no filter command, and both listing and registration use the
 * fixed type 3. initAdapter must run before a list reply arrives, and initStsAuth must run before
 * uploadFile, or the upload is refused with a toast.
 */
package com.belrebex.screlf.ui.material;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.belrebex.player.entity.Material;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.http.response.BaseResponseList;
import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.RxUtils;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.adapter.MaterialMusicAdapter;
import com.belrebex.screlf.bean.base.BaseViewModel;
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent;
import com.belrebex.screlf.binding.command.BindingAction;
import com.belrebex.screlf.binding.command.BindingCommand;
import com.belrebex.screlf.binding.command.BindingConsumer;
import com.belrebex.screlf.data.BasicsRepository;
import com.belrebex.screlf.wxapi.upload.OssAuthProvider;
import com.belrebex.screlf.wxapi.upload.OssService;
import com.belrebex.screlf.wxapi.upload.UIDisplayer;
import com.belrebex.screlf.wxapi.upload.UploadFileListener;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MaterialMusicViewModel extends BaseViewModel<BasicsRepository> {
    private MaterialMusicAdapter materialAdapter;
    /**
     * Cleared on refresh and appended on load-more. Its size is the next page's offset.
     */
    private List<Material> dataList = new ArrayList<>();

    private OssService mOssService;

    //封装一个界面发生改变的观察者
    public MaterialMusicViewModel.UIChangeObservable uc = new MaterialMusicViewModel.UIChangeObservable();

    /**
     * Never changed in this class. It is only emitted through addMedia, and the music fragment
     * ignores that value.
     */
    private int checkType = -1;
    /**
     * Written by uploadFile before each upload and sent later by assetCreate.
     */
    private int duration;

    /**
     * Null until initStsAuth runs; callbacks check it before use.
     */
    private UIDisplayer mUIDisplayer;
    public class UIChangeObservable {
        //打开音频文件选择
        public SingleLiveEvent<Integer> addMedia = new SingleLiveEvent<>();

    }

    public MaterialMusicViewModel(@NonNull Application application, BasicsRepository model) {
        super(application, model);
    }


    /**
     * The adapter is built and attached once per view model, but every call reloads the first
     * page.
     */
    public void initAdapter(Context context, RecyclerView recyclerView) {
        if(materialAdapter == null) {
            materialAdapter = new MaterialMusicAdapter(context, dataList);
            recyclerView.setAdapter(materialAdapter);
        }
        getMaterialList(true);
    }

    /**
     * Stores the displayer first so listener callbacks can reach it, then builds a fresh client
     * into mOssService.
     */
    public void initStsAuth(UIDisplayer mUIDisplayer){
        this.mUIDisplayer = mUIDisplayer;
        stsAuth();
    }

    UploadFileListener uploadFileListener = new UploadFileListener() {
        @Override
        public void updateProgress(long total, long current) {
            // For example, 50 of 200 bytes gives 25.0, cast to 25. With a total of 0 the float
            // division gives NaN or infinity instead of throwing.
            float progress = 100f * current / total;
            if(mUIDisplayer != null) {
                mUIDisplayer.updateProgress((int)progress);
            }
        }

        @Override
        public void uploadComplete(String objectKey, String msg, int duration) {
            // The listener's msg is passed as objectName, objectKey as path and duration as size,
            // in that crosswise order.
            MaterialMusicViewModel.this.assetCreate(msg, objectKey, duration);
        }

        @Override
        public void uploadFail(String error) {
            if(mUIDisplayer != null) {
                // The error text is dropped, and the displayer receives an empty string.
                mUIDisplayer.uploadFail("");
            }
        }

        @Override
        public void taskCreate(OSSAsyncTask task) {

        }
    };
    private void stsAuth(){
        mOssService = initOSS("https://oss-cn-shenzhen.aliyuncs.com/", "media-bucket");
    }

    private OssService initOSS(String endpoint, String bucket) {
        OssAuthProvider credentialProvider= new OssAuthProvider();
        ClientConfiguration conf= new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // The endpoint is passed through RetrofitClient.url before the client is built with the
        // application context from Utils.getContext.
        OSSClient oss = new OSSClient(Utils.getContext(), RetrofitClient.url(endpoint), credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucket, uploadFileListener);
    }

    //素材创建回调
    void assetCreate(String objectName, String path, int size){
        // Only the name and suffix come from the path; the type is not derived here.
        String suffix = Utils.getExtensionName(path);
        String name = Utils.getFileNameNoEx(path);
        // Type 3 is fixed for every upload from this screen and matches the type used for listing.
        // The duration field comes from uploadFile.
        model.assetUpload(3, RetrofitClient.userId, RetrofitClient.groupId, objectName, name, suffix, size, duration)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换，这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each terminal callback below dismisses this dialog.
                        showDialog("上传中");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse Baseresult) {
                        dismissDialog();
                        // Only a code of 0 reports completion and reloads the list from offset 0.
                        if(Baseresult != null && Baseresult.getCode() == 0){
                            if(mUIDisplayer != null) {
                                mUIDisplayer.uploadComplete();
                            }
                            getMaterialList(true);
                        } else {
                            if(mUIDisplayer != null) {
                                mUIDisplayer.uploadFail(Baseresult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if(mUIDisplayer != null) {
                            // Request or mapped network failures end here, with an empty message
                            // for the displayer.
                            mUIDisplayer.uploadFail("");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPressed();
        }
    });

    //上传文件按钮点击
    public final BindingCommand uploadMaterial = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fires the event that opens the audio picker in the fragment.
            uc.addMedia.setValue(checkType);
        }
    });

    public final BindingCommand<Integer> onLoadMore = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            // The argument is unused; the next page starts after the items already loaded.
            getMaterialList(false);
        }
    });


    private void getMaterialList(boolean refresh){
        int offset = 0;
        // With 20 rows held, load-more requests offset 20. A refresh always starts at 0.
        if(refresh == false){
            offset = dataList.size();
        }
        // The page size here is 20, and the list type is always 3.
        model.materialList(3, RetrofitClient.groupId, offset, 20)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换，这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {KLog.i("doOnSubscribe");})
                .subscribe(new DisposableObserver<BaseResponseList<Material>>() {
                    @Override
                    public void onNext(BaseResponseList<Material> result) {
                        // Old rows are removed only once the reply arrives, so the list keeps
                        // showing them during the request.
                        if(refresh) dataList.clear();
                        if(result != null && result.getRows() != null) {
                            dataList.addAll(result.getRows());
                        }
                        materialAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void uploadFile(String path) {
        // The name says video, but it runs for any picked audio file. The result is kept for
        // assetCreate.
        duration = Utils.getLocalVideoDuration(path);
        // 阿里云 OSS
        if(mOssService != null) {
            mOssService.asyncPutImage(path);
        }else{
            ToastUtils.showShort("上传错误");
        }
    }
}
