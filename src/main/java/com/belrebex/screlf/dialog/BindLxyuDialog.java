/*
 * Shows a full-width dialog that asks the user to approve an operation and reports each choice to
 * a server by GET requests built from one URL template. The constructor reads the display name
 * from the user-info JSON, fills the views and at once requests the template with __S__ set to
 * "1". Allow sends "2" with the encoded user info in __I__, and cancel sends "3" with an empty
 * info string. Network callbacks pass response bodies to the handler, which parses them and shows
 * a toast or dismisses on its looper's thread.
 */
package com.belrebex.screlf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.BaseResp;
import com.belrebex.screlf.wxapi.utils.Base64Utils;
import com.belrebex.screlf.wxapi.utils.HttpUtil;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BindLxyuDialog implements View.OnClickListener{

    /**
     * Message codes for the handler; each network callback sets exactly one of these three as the
     * message's what.
     */
    protected final int DATA_SUCCESS = 0;
    protected final int DATA_FAIL = 1;
    protected final int SHOW_MESSAGE = 2;
    private Dialog mDialog;
    private View mDialogContentView;
    private Activity mContext;
    private TextView textName,textMessage,textClose;
    /**
     * url is the template holding the __S__ and __I__ placeholders; userInfo is the raw JSON text
     * used both for the name lookup and for the allow request.
     */
    private String userInfo,url;
    private Button btnAllow,btnCancel;
    private ImageView imageAvatar;

    public BindLxyuDialog(Activity activity, String url, String info){
        mContext = activity;
        this.url = url;
        userInfo = info;
        // The handler field is initialized before this body runs, so the request started in init
        // always has a handler to post to; that handler binds to the looper of the thread calling
        // this constructor.
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_lxyu, null);
        mDialog.setContentView(mDialogContentView);
        imageAvatar = mDialogContentView.findViewById(R.id.image_avatar);
        textClose = mDialogContentView.findViewById(R.id.text_close);
        textMessage = mDialogContentView.findViewById(R.id.text_message);
        textName = mDialogContentView.findViewById(R.id.text_name);
        btnAllow = mDialogContentView.findViewById(R.id.btn_allow);
        btnCancel = mDialogContentView.findViewById(R.id.btn_cancel);

        textClose.setOnClickListener(this);
        btnAllow.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // setParams changes this attributes object in place, sizing the dialog to the area below
        // the top of the visible frame.
        setParams(params);
        String name = null;
        // A missing "name" key or invalid JSON leaves the name empty rather than failing
        // construction.
        try {
            JSONObject obj = new JSONObject(userInfo);
            name = obj.getString("name");
        } catch (JSONException e) {
            name = "";
            e.printStackTrace();
        }
        textName.setText(name);
        textMessage.setText(R.string.confirm_your_operation);

        //请求展示页面
        httpShowUrl(url.replace("__S__","1"));
    }

    private void setParams(WindowManager.LayoutParams params) {
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect visibleRect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        // Example: with a 1920-pixel screen and a visible frame starting at 72, the height is 1920
        // - 72 = 1848.
        params.height = dm.heightPixels - visibleRect.top;
        params.width = dm.widthPixels;
    }

    public void setCanceledOnTouchOutside(boolean cancel){
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show(){
        // mDialog is always set in init, so the check's real effect is to skip show when the
        // dialog is already showing.
        if (mDialog != null && !mDialog.isShowing()){
            mDialog.show();
        }
    }

    public void dismiss(){
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        // Allow and cancel only start a request and leave the dialog open; success dismisses it
        // later if the server answers with code 0, while the close text dismisses at once.
        switch (v.getId()){
            case R.id.btn_allow:
                httpUrl("2",userInfo);
                break;
            case R.id.btn_cancel:
                httpUrl("3","");
                break;
            case R.id.text_close:
                dismiss();
                break;
        }
    }

    // 请求展示页面接口
    private void httpShowUrl(String url_show){
        try {
            HttpUtil.get(url_show, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure posts only the code, so the handler can show nothing more specific
                    // than the generic error toast.
                    handler.sendEmptyMessage(DATA_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read in the callback and handed over as msg.obj, so parsing and
                    // toasts happen on the handler's thread.
                    String jsonStr = response.body().string();
                    Log.i("jsonStr",jsonStr);
                    Message msg = new Message();
                    msg.what = SHOW_MESSAGE;
                    msg.obj = jsonStr;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // __S__ 替换为操作状态，__I__ 替换为 Base64 编码后的用户信息
    private void httpUrl(String S,String userInfo){
        try {
            // Example: with a template like "...s=__S__&i=__I__" and S "2", __S__ becomes 2 and
            // __I__ becomes the info, Base64-encoded and then URL-encoded so characters such as
            // '+' and '=' survive in the query.
            String in = URLEncoder.encode(Base64Utils.encodeToString(userInfo),"UTF-8");
            String url_btn = url.replace("__S__",S).replace("__I__",in);
            HttpUtil.get(url_btn, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(DATA_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String jsonStr = response.body().string();
                    Log.i("jsonStr",jsonStr);
                    Message msg = new Message();
                    msg.what = DATA_SUCCESS;
                    msg.obj = jsonStr;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 展示页面得到的数据后的处理
    private void showMessage(String json){
        // The show response only reports problems: a non-zero code shows the server's message,
        // while code 0 changes nothing.
        Gson gson = new Gson();
        BaseResp resp = parseResp(gson, json);
        // parseResp returns null for a body Gson cannot parse, which leads to the generic error
        // toast.
        if (resp == null){
            ToastUtils.showShort(R.string.request_error);
            return;
        }
        if (resp.code != 0){
            showToast(resp.message);
        }
    }

    // 点击"允许"或"取消"后 请求得到数据 处理
    private void success(String json){
        Gson gson = new Gson();
        BaseResp resp = parseResp(gson, json);
        if (resp == null){
            ToastUtils.showShort(R.string.request_error);
            return;
        }
        // Any non-zero code keeps the dialog open with the server's message, so the user can
        // choose again.
        if (resp.code != 0){
            showToast(resp.message);
        }else {
            dismiss();
        }
    }

    private BaseResp parseResp(Gson gson, String json){
        // Only JsonParseException and its subclasses are caught, turning malformed JSON into null
        // for the callers.
        try {
            return gson.fromJson(json,BaseResp.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showToast(String str){
        Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages whose what matches none of the three codes are ignored.
            switch (msg.what){
                case DATA_SUCCESS: // 点击"允许"或"取消"后 请求得到数据 处理
                    success((String) msg.obj);
                    break;
                case DATA_FAIL:
                    ToastUtils.showShort(R.string.request_error);
                    break;

                case SHOW_MESSAGE: // 展示页面得到数据的处理
                    showMessage((String) msg.obj);
                    break;
            }
        }
    };

}
