/*
 * Collects a feedback text and an optional image and posts them as one feedback request. Tapping
 * the image checks storage permissions, opens the gallery, compresses the chosen picture and
 * uploads it to object storage. The returned key lands in the static path, and a preview is loaded
 * into the same ImageView. The host activity triggers onComit through its Comit interface, which
 * sends the content, the type and, when present, the image key; the reply comes back to
 * onDataLoaded or onDataNotAvailable, and a success code closes the activity.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.ui.SystemImagePicker;
import com.calrino.common.app.AppFragment;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.UriToPathHelper;
import com.calrino.factory.data.bean.OSSparameter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.helper.UploadTokenhelper;
import com.calrino.factory.net.helper.Uploadhelpers;
import com.calrino.factory.net.helper.Uploadprogress;
import com.calrino.factory.net.mine.MineDataHelper;
import com.calrino.factory.tools.ImageListener;
import com.calrino.factory.tools.LubanHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackFragment extends AppFragment implements SettingListActivity.Comit, ImageListener, DataSource.CallBack<StringDataBean> {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.im_clean)
    ImageView imClean;
    @BindView(R.id.im_face_back)
    ImageView imFaceBack;
    /**
     * Static, so an uploaded image key outlives this fragment; it is cleared whenever a new
     * feedback screen starts.
     */
    private static String path;
    /**
     * Created in initData, so onClick must not run before that.
     */
    private SystemImagePicker imagePicker;
    /**
     * Feedback type from the 'id' argument, sent as 'type'.
     */
    private int id;
    public static int qk = 1;
    public static int fk;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_feedback;
    }
    @Override
    protected void initData() {
        super.initData();
        imagePicker = RxImagePicker.INSTANCE.create();
        path = null;
        Bundle bundle=getArguments();
        // The arguments must be present, otherwise getInt is called on null and throws; a missing
        // 'id' key gives 0.
        id=bundle.getInt("id");
    }

    @Override
    public void onComit() {
        String content=editContent.getText().toString();
        Map<String,Object> map=new HashMap<>();
        // Content is required and the image is optional. With text and a key, content, imgUrl and
        // type are all sent; with text only, imgUrl is left out; and empty text only shows a
        // prompt, even if an image was uploaded.
        if(!TextUtils.isEmpty(content)&&!TextUtils.isEmpty(path)){
            map.put("content",content);
            map.put("imgUrl",path);
            map.put("type",id);
            MineDataHelper.myFaceback(map,this);
        }else if(!TextUtils.isEmpty(content)&&TextUtils.isEmpty(path)){
            map.put("content",content);
            map.put("type",id);
            MineDataHelper.myFaceback(map,this);
        }else {
            Toast.makeText(getContext(),"请填写内容",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.im_face_back)
    void onClick(){
        // Both storage permissions must be granted before the gallery opens; otherwise they are
        // requested with request code 1 and nothing else happens on this tap.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(Objects.requireNonNull(getContext()), perms)) {//有相关权限
            //打开相册
            getImage();
        } else {//没有权限
            EasyPermissions.requestPermissions(this, "img",
                    1, perms);
        }

    }

    /**
     * The Disposable returned by subscribe is not kept, which is what this suppression covers.
     */
    @SuppressLint("CheckResult")
    private void getImage() {
        imagePicker.openGallery(Objects.requireNonNull(getContext())).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                // Turns the picked content URI into a file path, which the compressor takes as
                // input.
                String str = UriToPathHelper.handleImage(getContext(), result.getUri());
                // Compression writes to the app's portrait temp file and reports back through
                // imageBack, since this fragment is the listener.
                LubanHelper.execute(getContext(),str, AppFuhuobao.getPortraitTmpFile().getPath(), FeedbackFragment.this);
            }
        });
    }

    @Override
    public void imageBack(File file) {
        // A null file means compression produced nothing, and the image step ends here.
        if (file!=null){
            OSSparameter osSparameter= Account.getOsSparameter();
            // Cached upload parameters are reused when present; otherwise a token is fetched and
            // cached in Account, and the same upload runs with it.
            if (osSparameter!=null){
                Uploadhelpers.uploadFaceBack(osSparameter, file.toString(), new Uploadprogress() {
                    @Override
                    public void uploadBack(boolean b, String s,int i) {
                        // Only a successful upload changes path; on failure the previous key, or
                        // null, stays, and onComit sends that.
                        if (b){
                            FeedbackFragment.path=s;
                            Activity activity=getActivity();
                            // The key is stored before this check, so a detached fragment still
                            // keeps the upload, only without a preview.
                            if (activity==null){
                                return;
                            }
                            // The preview is posted to the main thread because the ImageView may
                            // only be touched there.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The preview URL is the bucket host, then the returned key,
                                    // then a resize style query.
                                    Glide.with(Objects.requireNonNull(getContext())).load("http://oss-bucket.example/"+
                                            s+"?x-oss-process=style/img_wide310").into(imFaceBack);
                                }
                            });
                        }
                    }
                    @Override
                    public void progressUpload(long l, long l1) {

                    }
                });
            }else{
                UploadTokenhelper.getOSStoken(new DataSource.CallBack<OSSparameter>() {
                    @Override
                    public void onDataNotAvailable(int strRes) {
                        // When no token can be fetched, the image is dropped and path is left as
                        // it was.
                        Toast.makeText(getContext(),"稍后重试图片",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onDataLoaded(OSSparameter utils) {
                        // Caching the parameters lets later uploads take the direct branch above.
                        Account.setOsSparameter(utils);
                        Uploadhelpers.uploadFaceBack(utils, file.toString(), new Uploadprogress() {
                            @Override
                            public void uploadBack(boolean b, String s, int i) {
                                if (b){
                                    path = s;
                                    Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(Objects.requireNonNull(getContext())).load("http://oss-bucket.example/"+
                                                    s+"?x-oss-process=style/img_wide310").into(imFaceBack);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void progressUpload(long l, long l1) {

                            }
                        });
                    }
                });

            }
        }
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        if(stringDataBean!=null&&stringDataBean.getJaon()!=null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject((String) stringDataBean.getJaon());
                // Only the code "000000" counts as success and closes the activity; any other code
                // shows the server's 'message' text.
                if (jsonObject.optString("code").equals("000000")){
                    Toast.makeText(getContext(),"提交成功",Toast.LENGTH_SHORT).show();
                    Objects.requireNonNull(getActivity()).finish();
                }else {
                    String msg = jsonObject.optString("message");
                    Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // An unparsable reply is only logged, and no message is shown.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        // Request failures show one generic retry message regardless of strRes.
        Toast.makeText(getContext(),"请稍后重试",Toast.LENGTH_SHORT).show();
    }
}
