/*
 * Keeps a paged list of type-2 materials for the user's group and runs a two-step upload. First
 * the file goes to OSS through OssService; then, once uploadFileListener reports completion, the
 * resulting URL is registered with the backend via assetUpload, and on success the list reloads
 * from the start. uploadFileListener is the only bridge from the upload service back to the
 * screen: it turns progress and outcomes into calls on mUIDisplayer. initStsAuth must run before
 * uploadFile, otherwise mOssService is still null and only an error toast appears. dataList is
 * shared with the adapter, so every change is made in place and followed by a notify.
 */
package com.belrebex.screlf.ui.material;

import android.app.Application;
import android.content.Context;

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

public class MaterialTextViewModel extends BaseViewModel<BasicsRepository> {
    //Adapter
    private MaterialMusicAdapter materialAdapter;
    /**
     * The same list instance is passed to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private List<Material> dataList = new ArrayList<>();
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Only ever holds -1 in this class; it is the value sent through uc.addMedia.
     */
    private int checkType = -1;
    //阿里OSS配置
    private OssService mOssService;
    //上传成功界面更新接口
    private UIDisplayer mUIDisplayer;
    //上传状态监听接口
    UploadFileListener uploadFileListener = new UploadFileListener() {
        @Override
        public void updateProgress(long max, long progress) {
            // Converts bytes to a whole percentage. For example, 512 of 2048 gives 25.0f, which is
            // sent as 25.
            float percent = progress * 100.0f / max;
            if (mUIDisplayer != null) {
                mUIDisplayer.updateProgress((int) percent);
            }
        }

        @Override
        public void uploadComplete(String fileName, String url, int fileType) {
            // The listener's argument order (fileName, url, type) differs from assetCreate's (url,
            // name, type), so the arguments are swapped here on purpose.
            assetCreate(url, fileName, fileType);
        }

        @Override
        public void uploadFail(String error) {
            if (mUIDisplayer != null) {
                mUIDisplayer.uploadFail("");
            }
        }

        @Override
        public void taskCreate(OSSAsyncTask ossAsyncTask) {

        }
    };


    public MaterialTextViewModel(Application application, BasicsRepository model) {
        super(application, model);
    }

    //返回按钮点击事件
    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPressed();
        }
    });

    public final BindingCommand uploadMaterial = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The fragment observes this event and opens the file picker. Nothing else happens
            // here.
            uc.addMedia.setValue(checkType);
        }
    });

    /**
     * The size from the view is ignored; the next page always starts at the current dataList size.
     */
    public final BindingCommand<Integer> onLoadMore = new BindingCommand<Integer>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer size) {
            getMaterialList(false);
        }
    });


    public void initAdapter(Context context, RecyclerView recyclerList) {
        // Guards against attaching a second adapter when initData runs again, for example after
        // the view is recreated.
        if (materialAdapter == null) {
            materialAdapter = new MaterialMusicAdapter(context, dataList);
            recyclerList.setAdapter(materialAdapter);
        }
        getMaterialList(true);
    }

    public void initStsAuth(UIDisplayer uiDisplayer) {
        this.mUIDisplayer = uiDisplayer;
        stsAuth();
    }

    private void stsAuth() {
        //初始化阿里OSS上传服务
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com/";
        String bucket = "media-bucket";
        // Each call builds a new OSSClient and replaces the previous service.
        mOssService = initOSS(endpoint, bucket);
    }

    private OssService initOSS(String endpoint, String bucket) {
        OssAuthProvider credentialProvider = new OssAuthProvider();
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15000); // 连接超时15秒
        config.setSocketTimeout(15000); // socket超时15秒
        config.setMaxConcurrentRequest(5); // 最大并发请求数5个
        config.setMaxErrorRetry(2); // 失败后最大重试2次
        OSSClient oss = new OSSClient(Utils.getContext(), RetrofitClient.url(endpoint), credentialProvider, config);
        // Turns on the OSS SDK's own logging.
        OSSLog.enableLog();
        // Passing uploadFileListener is what routes the service's callbacks back into this view
        // model.
        return new OssService(oss, bucket, uploadFileListener);
    }

    public class UIChangeObservable {
        //添加文件
        public SingleLiveEvent<Integer> addMedia = new SingleLiveEvent<>();
    }

    //上传成功后创建资源
    void assetCreate(String url, String name, int fileType) {
        String ext = Utils.getExtensionName(name);
        String title = Utils.getFileNameNoEx(name);
        // Registers the uploaded file with the backend. The first and last arguments are the fixed
        // values 2 and 0, and the user and group come from RetrofitClient's static fields.
        // doOnSubscribe(this) hands the subscription to the view model itself, as a Consumer of
        // Disposable.
        model.assetUpload(2, RetrofitClient.userId, RetrofitClient.groupId, url, title, ext, fileType, 0).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("上传中");
                    }
                }).subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        dismissDialog();
                        // Code 0 means success. The list is then reloaded from index 0 so the new
                        // asset shows up.
                        if (response != null && response.getCode() == 0) {
                            if (mUIDisplayer != null)
                                mUIDisplayer.uploadComplete();
                            getMaterialList(true);
                        } else {
                            if (mUIDisplayer != null)
                                mUIDisplayer.uploadFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (mUIDisplayer != null)
                            mUIDisplayer.uploadFail("");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //获取素材列表
    private void getMaterialList(boolean isRefresh) {
        // A refresh starts at 0. Loading more continues after what is held: with 40 rows loaded,
        // the request asks for 20 rows starting at 40.
        int startIndex = isRefresh ? 0 : dataList.size();
        model.materialList(2, RetrofitClient.groupId, startIndex, 20)
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())          // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> KLog.i("doOnSubscribe"))
                .subscribe(new DisposableObserver<BaseResponseList<Material>>() {
                    @Override
                    public void onNext(BaseResponseList<Material> baseList) {
                        // The list is cleared only when the response arrives, so old rows stay
                        // visible meanwhile. A failed request reaches the empty onError and leaves
                        // the list untouched.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        if (baseList != null && baseList.getRows()!=null) {
                            dataList.addAll(baseList.getRows());
                        }
                        // The adapter is not null here, because initAdapter creates it before
                        // making its first fetch.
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

    //上传文件
    public void uploadFile(String file) {
        if (mOssService!=null) {
            // Starts the asynchronous OSS upload. The outcome arrives later through
            // uploadFileListener, not through a return value.
            mOssService.asyncPutImage(file);
        } else {
            ToastUtils.showShort("上传错误");
        }
    }

}
