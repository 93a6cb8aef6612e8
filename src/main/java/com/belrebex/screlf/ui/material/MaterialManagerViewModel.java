/*
 * Holds the paged material list behind the grid and runs the upload flow. A picked path goes to
 * OssService, and the listener's callbacks pass progress to the UIDisplayer. On completion the
 * listener registers the file with the backend through assetUpload, and a successful reply
 * refreshes the first page. checkType is shared by the picker request and the list filter.
 * uploadFile stores duration for assetCreate to read later. initAdapter must run before any list
 * reply arrives, because onNext notifies the adapter. initStsAuth must run before uploadFile, or
 * the upload is refused with a toast.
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
import com.belrebex.screlf.adapter.MaterialAdapter;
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

public class MaterialManagerViewModel extends BaseViewModel<BasicsRepository> {
    private MaterialAdapter materialAdapter;
    /**
     * Changed in place by getMaterialList, which clears it on refresh and appends on load-more.
     * Its size is the offset for the next page.
     */
    private List<Material> dataList = new ArrayList<>();

    private OssService mOssService;

    //封装一个界面发生改变的观察者
    public MaterialManagerViewModel.UIChangeObservable uc = new MaterialManagerViewModel.UIChangeObservable();

    /**
     * 0 is pictures, 1 is videos and 101 is all, following the labels in onTypeChecked. The
     * starting value 101 matches the "全部" filter.
     */
    private int checkType = 101;
    /**
     * Set by uploadFile before the upload starts and read by assetCreate when the server call is
     * built.
     */
    private int duration;

    /**
     * Null until initStsAuth runs, so every use below checks it first.
     */
    private UIDisplayer mUIDisplayer;
    public class UIChangeObservable {
        //打开媒体文件选择
        public SingleLiveEvent<Integer> addMedia = new SingleLiveEvent<>();

    }

    public MaterialManagerViewModel(@NonNull Application application, BasicsRepository model) {
        super(application, model);
    }


    /**
     * Builds and attaches the adapter only on the first call for this view model. Every call
     * requests the first page again.
     */
    public void initAdapter(Context context, RecyclerView recyclerView) {
        if(materialAdapter == null) {
            materialAdapter = new MaterialAdapter(context, dataList);
            recyclerView.setAdapter(materialAdapter);
        }
        getMaterialList(true);
    }

    /**
     * Stores the displayer before building the client, so listener callbacks can reach it. Each
     * call replaces mOssService with a new client.
     */
    public void initStsAuth(UIDisplayer mUIDisplayer){
        this.mUIDisplayer = mUIDisplayer;
        stsAuth();
    }

    /**
     * Given to OssService in initOSS. Its callbacks are the only way upload results reach the UI
     * and assetCreate.
     */
    UploadFileListener uploadFileListener = new UploadFileListener() {
        @Override
        public void updateProgress(long total, long current) {
            // Float arithmetic, for example 250 of 1000 bytes gives 25.0, which the cast turns
            // into 25. A total of 0 does not throw: 0/0 is NaN, which casts to 0.
            float progress = 100f * current / total;
            if(mUIDisplayer != null) {
                mUIDisplayer.updateProgress((int)progress);
            }
        }

        @Override
        public void uploadComplete(String objectKey, String msg, int duration) {
            // The arguments are passed crosswise. The listener's msg becomes objectName, objectKey
            // becomes the path that the name and suffix come from, and the listener's duration
            // becomes size.
            MaterialManagerViewModel.this.assetCreate(msg, objectKey, duration);
        }

        @Override
        public void uploadFail(String error) {
            if(mUIDisplayer != null) {
                // The listener's error text is not passed on; the displayer always gets an empty
                // string here.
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
        OSSClient oss = new OSSClient(Utils.getContext(), RetrofitClient.url(endpoint), credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucket, uploadFileListener);
    }

    //素材创建回调
    void assetCreate(String objectName, String path, int size){
        // The name and suffix come from the path argument, and the upload type comes from the
        // suffix through Utils.getFileType.
        String suffix = Utils.getExtensionName(path);
        String name = Utils.getFileNameNoEx(path);
        int type = Utils.getFileType(suffix);
        // The last two arguments are size, which holds the listener's duration value, and the
        // duration field measured in uploadFile.
        model.assetUpload(type, RetrofitClient.userId, RetrofitClient.groupId, objectName, name, suffix, size, duration)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换，这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the progress dialog when the call is subscribed. Each of onNext,
                        // onError and onComplete dismisses it.
                        showDialog("上传中");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse Baseresult) {
                        dismissDialog();
                        // A code of 0 counts as success. Only then is the displayer told of
                        // completion and the list reloaded from offset 0, so the new asset shows
                        // up.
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
                            // Failures reach here after exceptionTransformer has mapped them. The
                            // displayer gets an empty message.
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
            // Emits the current filter, and the fragment builds the picker's MIME type from it.
            uc.addMedia.setValue(checkType);
        }
    });

    public final BindingCommand<Integer> onLoadMore = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            // The Integer argument is ignored. Load-more always appends after the items already
            // held.
            getMaterialList(false);
        }
    });

    public final BindingCommand<String> onTypeChecked = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // A label matching none of the cases leaves checkType unchanged but still reloads the
            // first page.
            switch (s){
                case "图片":
                    checkType = 0;
                    break;
                case "视频":
                    checkType = 1;
                    break;
                case "全部":
                    checkType = 101;
                    break;
            }
            getMaterialList(true);
        }
    });

    private void getMaterialList(boolean refresh){
        // On refresh the offset is 0. On load-more it is the count already held: with 40 items
        // loaded, the request asks for offset 40 and a limit of 40.
        int offset = 0;
        if(refresh == false){
            offset = dataList.size();
        }
        model.materialList(checkType, RetrofitClient.groupId, offset, 40)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换，这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {KLog.i("doOnSubscribe");})
                .subscribe(new DisposableObserver<BaseResponseList<Material>>() {
                    @Override
                    public void onNext(BaseResponseList<Material> result) {
                        // Clearing happens when the reply arrives, not before the request, so old
                        // items stay visible until the new page replaces them.
                        if(refresh) dataList.clear();
                        if(result != null && result.getRows() != null) {
                            dataList.addAll(result.getRows());
                        }
                        // An empty or missing rows list still notifies, so after a refresh the
                        // grid shows no items.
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
        // Measured before the upload starts, because assetCreate runs later from the listener and
        // reads this field.
        duration = Utils.getLocalVideoDuration(path);
        // 阿里云 OSS
        if(mOssService != null) {
            // The same call is used for images and videos alike.
            mOssService.asyncPutImage(path);
        }else{
            ToastUtils.showShort("上传错误");
        }
    }
}
