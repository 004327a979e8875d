/*
 * Collects a legal person's name, ID number and two ID-card photos, uploads the photos to OSS,
 * then fills the certification bean received over EventBus and posts it on. Photos come from the
 * camera or gallery, are compressed into a per-slot file and shown watermarked, and their paths
 * are kept in path1/path2. btn() enables submit only when both paths and both text fields are
 * filled. On submit the ID number is checked, an OSS token is reused or fetched, and uploads are
 * chained: each uploadBack stores the returned URL and passes the index it gets back into
 * uploadImages.
 */
package com.taldato.fuhuobao.fragment.account.identification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.taldato.fuhuobao.fragment.dialog.UploadProgressDialog;
import com.taldato.fuhuobao.tools.ImageUtil;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.ui.SystemImagePicker;
import com.calrino.common.app.AppFragment;
import com.calrino.common.helper.eventbus.IdenSelectPagetr;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.RuleHelper;
import com.calrino.common.utils.UriToPathHelper;
import com.calrino.common.utils.dialog.AppSelectDialog;
import com.calrino.common.utils.dialog.SelectDialog;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.OSSparameter;
import com.calrino.factory.data.update.EnterpriseCertification;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.helper.UploadTokenhelper;
import com.calrino.factory.net.helper.Uploadhelpers;
import com.calrino.factory.net.helper.Uploadprogress;
import com.calrino.factory.tools.ImageListener;
import com.calrino.factory.tools.LubanHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implementing Uploadprogress is how Uploadhelpers reports byte progress and per-image completion
 * back into this fragment.
 */
public class LegalpersonMsgFragment extends AppFragment implements Uploadprogress{
    @BindView(R.id.txt_top_bar_title)
    TextView txtTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_idcart)
    EditText edIdCard;
    @BindView(R.id.edit_frname)
    EditText edName;
    @BindView(R.id.im_idcard_1)
    ImageView imCard;
    @BindView(R.id.im_idcard_2)
    ImageView imManCard;

    /**
     * Photo slot the next picked image fills: 1 for imCard/path1, 2 for imManCard/path2, 0 before
     * any pick; the image callbacks branch on it.
     */
    private int type=0;
    /**
     * Snapshot of local paths taken at submit, index 0 from path1 and index 1 from path2; its
     * length decides when all uploads are done.
     */
    private String[] uploadUrl;
    private SystemImagePicker imagePicker;
    private UploadProgressDialog progressDialog1;

    /**
     * Remote URLs in the order upload callbacks arrive; created on the first upload and cleared on
     * each new submit.
     */
    private List<String> url;
    private String path1,path2;
    /**
     * Base path for compressed photos; each slot compresses into its own file derived from it.
     */
    private String fileName= AppFuhuobao.getPortraitTmpFile().getPath();
    /**
     * Set only by rz; while it is null, finished uploads are not posted onward.
     */
    EnterpriseCertification bean;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_legalperson_msg;
    }

    @Override
    protected void initData() {
        super.initData();
        // Storage and camera permissions are requested with request code 1 only when any is
        // missing.
        String[] gs = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(Objects.requireNonNull(getContext()),
                gs)) {
            EasyPermissions.requestPermissions(this, "img", 1,
                    gs);
        }
        progressDialog1 = new UploadProgressDialog();
        // Passes 2, matching the two photos uploaded per submission.
        progressDialog1.setimgCont(2);
    }
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        txtTitle.setText(R.string.title_man);
        // Paired with the unregister in onDestroyView, so rz receives beans only while the view
        // exists.
        EventBus.getDefault().register(this);
        imagePicker = RxImagePicker.INSTANCE.create();
        edIdCard.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                btn();
            }
        });
        edName.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                btn();
            }
        });
        // Initial check, so the button starts disabled while fields are empty.
        btn();
    }
    @OnClick({R.id.im_top_bar_start, R.id.btn_submit, R.id.im_idcard_1, R.id.im_idcard_2})
    void clicks(View view){
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                EventBus.getDefault().post(new IdenSelectPagetr(1));
                break;
            case R.id.btn_submit:
                // Disabled to block a second submit; it comes back in uploadBack or on token
                // failure, and on the invalid-ID branch only when an edit calls btn() again.
                btnSubmit.setEnabled(false);
                progressDialog1.show(getChildFragmentManager(), "upload");
                    if(RuleHelper.isIdCard(edIdCard.getText().toString().trim())) {
                        uploadUrl = new String[]{path1, path2};
                        if (url != null) {
                            // Clearing drops URLs from an earlier submit so they don't count
                            // toward the size check in uploadBack.
                            url.clear();
                        }
                        ensureTokenAndUpload(uploadUrl);
                    }else{
                        Toast.makeText(getContext(),"身份证验证不通过",Toast.LENGTH_SHORT).show();
                        progressDialog1.dismiss();
                        return;
                    }
                break;
            case R.id.im_idcard_1:
                // type is set before the dialog opens, so the later image callback writes to slot
                // 1; option code 1 opens the camera, 2 the gallery.
                this.type = 1;
                AppSelectDialog appSelectDialog = new AppSelectDialog();
                appSelectDialog.setTitle(
                        new SelectDialog("相机拍照", 1),
                        new SelectDialog("相册选择", 2))
                        .setIappSelectDialog(dialog -> {
                            if (dialog.getCode() ==1){
                                getComer(R.id.im_idcard_1);
                            }else if (dialog.getCode() ==2){
                                getImg(R.id.im_idcard_1);
                            }
                        })
                        .show(getChildFragmentManager(),"AppSelectDialog");
                break;
            case R.id.im_idcard_2:
                // The image lands in imManCard/path2 because imageBack branches on type, which is
                // 2 here.
                this.type = 2;
                AppSelectDialog appSelectDialog1 = new AppSelectDialog();
                appSelectDialog1.setTitle(
                        new SelectDialog("相机拍照", 1),
                        new SelectDialog("相册选择", 2))
                        .setIappSelectDialog(dialog -> {
                            if (dialog.getCode() ==1){
                                getComer(R.id.im_idcard_1);
                            }else if (dialog.getCode() ==2){
                                getImg(R.id.im_idcard_1);
                            }
                        })
                        .show(getChildFragmentManager(),"AppSelectDialog");
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    // 注意，此方法一定不能签名为 private，否则报错
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rz(EnterpriseCertification bean) {
        // A later event replaces the earlier bean.
        this.bean = bean;
        Factory.LogE("bean",bean.toString());
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    ///检查条件，更新提交按钮状态
    private void btn(){
        String bussname = edIdCard.getText().toString().trim();
        String name =edName.getText().toString().trim();
        // Example: name and ID filled but only path1 set leaves the button disabled; all four must
        // be non-empty.
        if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(bussname)){
            btnSubmit.setEnabled(true);
        }else{
            btnSubmit.setEnabled(false);
        }
    }
    /**
     * Puts the slot number in front of the base file name in the same folder, e.g. /cache/tmp.jpg
     * with type 2 gives /cache/2_tmp.jpg, so the two slots never overwrite each other's compressed
     * file.
     */
    private String slotFileName() {
        File base = new File(fileName);
        return new File(base.getParentFile(), type + "_" + base.getName()).getPath();
    }
    @SuppressLint("CheckResult")
    private void getImg(int id) {
        imagePicker
                .openGallery(Objects.requireNonNull(getContext()))
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        // Turns the picked content Uri into a file path that the compressor can
                        // read.
                        String image = UriToPathHelper.handleImage(getContext(), result.getUri());
                        // Compresses the chosen image into the slot's file, and the slot is filled once
                        // the compressed file comes back.
                        LubanHelper.execute(getContext(), image, slotFileName(), new ImageListener() {
                            @Override
                            public void imageBack(File file1) {
                                // The watermark is drawn only on the displayed bitmap; path1/path2
                                // keep the plain compressed file, and that file is what gets
                                // uploaded.
                                Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.mipmap.water);
                                Bitmap icon = BitmapFactory.decodeFile(file1.toString());
                                if (type==1) {
                                    Glide.with(getContext()).load(ImageUtil.createWaterMaskCenter(icon,watermark)).into(imCard);
                                    path1=file1.toString();
                                } else if (type==2) {
                                    Glide.with(getContext()).load(ImageUtil.createWaterMaskCenter(icon,watermark)).into(imManCard);
                                    path2=file1.toString();
                                }
                                // Re-checks the submit button now that a slot may be filled.
                                btn();
                            }
                        });
                    }
                });
    }
    @SuppressLint("CheckResult")
    private void getComer(int id) {
        imagePicker
                .openCamera(Objects.requireNonNull(getContext()))
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        String image = UriToPathHelper.handleImage(getContext(), result.getUri());
                        // Same compress, watermark and store flow as the gallery path.
                        LubanHelper.execute(getContext(), image, slotFileName(), new ImageListener() {
                            @Override
                            public void imageBack(File file1) {
                                Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.mipmap.water);
                                Bitmap icon = BitmapFactory.decodeFile(file1.toString());
                                if (type == 1) {
                                    path1=file1.toString();
                                    Glide.with(getContext()).load(ImageUtil.createWaterMaskCenter(icon,watermark)).into(imCard);
                                } else if (type == 2) {
                                    path2=file1.toString();
                                    Glide.with(getContext()).load(ImageUtil.createWaterMaskCenter(icon,watermark)).into(imManCard);
                                }
                                btn();
                            }
                        });
                    }
                });
    }

    private void ensureTokenAndUpload(final String[] url) {
        OSSparameter osSparameter = Account.getOsSparameter();
        // A new token is fetched when none is cached or checkTime returns true for the current
        // time; otherwise the cached one is used directly.
        if (osSparameter == null || osSparameter.getData().checkTime(System.currentTimeMillis())){
            //获取Oss token
            UploadTokenhelper.getOSStoken(new DataSource.CallBack<OSSparameter>() {
                @Override
                public void onDataNotAvailable(int permissionDenied) {
                    progressDialog1.dismiss();
                    // Re-enabled so the user can retry after the token request fails.
                    btnSubmit.setEnabled(true);
                    Toast.makeText(getContext(),"请稍后重试，或重新登录",Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onDataLoaded(OSSparameter demos) {
                    //缓存token后上传图片
                    Factory.LogE("oss","OSS token loaded");
                    // Caching in Account matters because uploadImages reads the token from
                    // Account.getOsSparameter, not from this callback.
                    Account.setOsSparameter(demos);
                    uploadImages(url, 0);
                }
            });
        }else {
            //直接使用缓存中的OSStoken用户上传图片
            uploadImages(url, 0);
        }
    }
    //上传图片
    private void uploadImages(final String[] url, int imgid) {
        Factory.LogE("imgId",""+imgid);
                    // The bound check ends the chain: with two paths, an index of 2 uploads
                    // nothing.
                    if (url != null && url.length > imgid) {
                        Uploadhelpers.uploadIDcarde(Account.getOsSparameter(), url[imgid], this, imgid);
                        // Capacity 2 matches the two ID-card images.
                        if (this.url == null) {
                            this.url = new ArrayList<>(2);
                        }
                    }
    }
    @Override
    public void progressUpload(long currentSize, long totalSize) {
        // Progress is moved onto the UI thread before it touches the dialog.
        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog1.setProgress(currentSize, totalSize);
            }
        });
    }
    @Override
    public void uploadBack(boolean b, String url, int imgNumber) {
        Factory.LogE("asdf",b+url+imgNumber);
        if (b){
        if (this.url != null)
            this.url.add(url);
        // Continues the chain with the index the helper returned; it does nothing once that index
        // is past the end.
        uploadImages(uploadUrl,imgNumber);
        // Finishes when the URL count equals the paths count (2) and a bean exists; URL 0 goes to
        // the front field and URL 1 to the back field.
        if (bean!=null&&this.url!=null &&uploadUrl.length == this.url.size()){
            bean.setLegalPersonName(edName.getText().toString());
            bean.setLegalPersonIdcard(edIdCard.getText().toString());
            bean.setIdCardPositive(this.url.get(0));
            bean.setIdCardnegative(this.url.get(1));
            // Posts page event 3 first, then the filled bean, for subscribers elsewhere.
            EventBus.getDefault().post(new IdenSelectPagetr(3));
            EventBus.getDefault().post(bean);
            progressDialog1.dismiss();
        }
        }else{
            progressDialog1.dismiss();
            Toast.makeText(getContext(),"请更换图片试试",Toast.LENGTH_SHORT).show();
        }
        // Runs after every callback, success or failure, so the button is usable again.
        btnSubmit.setEnabled(true);
    }
}
