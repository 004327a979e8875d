/*
 * Lets the user enter a quantity, requests an invite code for it through mPersenter, then builds a
 * share image from the reply and hands it to a share flow. initWidget sets up the top bar and
 * opens a reminder dialog. Tapping share checks the field, shows the loading dialog and calls
 * getInviteCode. The inviteCodeData and showError callbacks both close that dialog. A successful
 * reply fills tvInvitecode, copies the code and shows the image in temp_view_layout while sharing
 * runs. Saving for a share target can wait on storage permission, with the bitmap held in
 * pendingBmp until the grant callback runs.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.utils.dialog.share.ShareTools;
import com.calrino.common.utils.tools.ImageTools;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shopgroup.IShareSetContract;
import com.calrino.factory.presenter.shopgroup.ShareSetPresenter;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ShareSetView so the presenter built in initPersenter, which receives this activity,
 * can deliver inviteCodeData and showError here.
 */
public class ShareSetActivity extends AppActivityPresenter<IShareSetContract.Persenter> implements IShareSetContract.ShareSetView {
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.edit_sendnum)
    EditText editSendnum;
    @BindView(R.id.tv_invitecode)
    TextView tvInvitecode;
    @BindView(R.id.temp_view_layout)
    LinearLayout temp_view_layout;


    /**
     * Created on the first showDialogLoading call and reused for later requests; dialogDismiss
     * checks for null, so it does nothing before the first share.
     */
    private AppDialogLoading dialogLoading;
    /**
     * Starts the screen with a plain intent, since the activity reads no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ShareSetActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        txtTopBarTitle.setText(R.string.title_mine_myshopgroup_shareset);

        // The reminder dialog opens each time the widget is set up, before the user can enter
        // anything.
        showDialogRemide();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shareset;
    }

    /**
     * Passing this as the view lets the presenter's results reach this activity's callbacks.
     */
    @Override
    protected IShareSetContract.Persenter initPersenter() {
        return new ShareSetPresenter(this);
    }

    /**
     * One handler serves three ids, and the binding class attaches it to each of them.
     */
    @OnClick({R.id.btn_share, R.id.tv_copycode, R.id.im_top_bar_start})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.btn_share:
                // Both checks read the same text, so an empty field shows the toast instead of
                // parsing. Input that is not a whole number in int range also shows the toast.
                if (!String.valueOf(editSendnum.getText()).isEmpty() && parseSendnum() > 0) {
                    showDialogLoading();
                    // Hiding the keyboard is wrapped in try so that a failure there does not stop
                    // the request below.
                    try {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                    // This second parse cannot throw, because parseSendnum already returned a
                    // positive int for the same text. For example, "50" becomes getInviteCode(50).
                    mPersenter.getInviteCode(Integer.parseInt(String.valueOf(editSendnum.getText())));
                } else {
                    Toast.makeText(this, "请输入赠送发行权额度", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_copycode:
                // tvInvitecode gets text only after a successful inviteCodeData, so copying works
                // only after a share has produced a code.
                if (tvInvitecode.getText() == null || String.valueOf(tvInvitecode.getText()).isEmpty()) {
                    Toast.makeText(this, "请先分享生成邀请码", Toast.LENGTH_SHORT).show();
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(null, tvInvitecode.getText()));
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    public void inviteCodeData(String data) {
        // Logs the raw reply before parsing, which helps when the parse-failure toast appears.
        Log.i("ShareSetActivity","json:" + data);
        // Dismissing comes first, so the loading dialog closes whether the reply parses or throws.
        dialogDismiss();
        try {
            JSONObject rootJson = new JSONObject(data);
            String code = rootJson.optString("code");
            // Only the exact string "000000" counts as success. When the field is missing,
            // optString gives "", which also fails, and the toast shows the message field (empty
            // when absent).
            if(TextUtils.isEmpty(code) || !code.equals("000000")) {
                Toast.makeText(this, "生成邀请码失败：" + rootJson.optString("message"), Toast.LENGTH_SHORT).show();
            }else{
                // getJSONObject throws when "data" is missing or is not an object, which ends in
                // the catch and its parse-failure toast.
                JSONObject object = rootJson.getJSONObject("data");
                // The image and clipboard get the code before the label does. A missing inviteCode
                // arrives here as "" from optString.
                initImgCreate(object.optString("inviteCode"));
                tvInvitecode.setText(object.optString("inviteCode"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int str) {
        // Calls super first, then closes the loading dialog and shows the same network-error toast
        // whatever str is.
        super.showError(str);
        dialogDismiss();
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passing the result on lets EasyPermissions run the @AfterPermissionGranted(0x11) method
        // once request 0x11 is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * The two storage permissions are checked and requested together; hasPermissions is true only
     * when both are held.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds the bitmap waiting for a permission grant. Each new request overwrites it, so only the
     * latest image is saved.
     */
    private Bitmap pendingBmp;

    /**
     * Returns 0 for text that is not an int, such as "12a" or "3000000000". The caller treats 0
     * and negatives as invalid: "-5" parses to -5 and still fails the > 0 check.
     */
    private int parseSendnum() {
        try {
            return Integer.parseInt(String.valueOf(editSendnum.getText()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    //创建图片
    private void initImgCreate(String inviteCode) {
        // The layout is inflated with no parent and never attached; it serves only as the source
        // for the bitmap.
        View showView = LayoutInflater.from(ShareSetActivity.this).inflate(R.layout.img_create_group_code_layout, null);
        TextView tvCount = showView.findViewById(R.id.tv_image_count);
        TextView tvName = showView.findViewById(R.id.tv_inv_name);
        // tvCount and tvcount differ only in case: tvCount shows the quantity and tvcount shows
        // the invite code.
        TextView tvcount = showView.findViewById(R.id.tv_group_inv_code);

        String json = Account.getUserJson();
        // Gson returns null for a null JSON string; in that case the name keeps its layout
        // default.
        UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
        if(userInfo != null) {
            tvName.setText(userInfo.getUserName());
        }
        tvcount.setText(inviteCode);
        // Uses the quantity exactly as typed in the field, not the parsed int.
        tvCount.setText(editSendnum.getText().toString());
        Bitmap bmp = ImageTools.createImageByHideView(showView);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, inviteCode));
        Toast.makeText(this, "邀请码已复制到剪切板", Toast.LENGTH_SHORT).show();

        PhotoView imageView = temp_view_layout.findViewById(R.id.im_view);
        // When the bitmap is null, the PhotoView keeps whatever it showed before, yet the panel
        // still opens and showShare still receives null.
        if(bmp != null) {
            imageView.setImageBitmap(bmp);
        }
        temp_view_layout.setVisibility(View.VISIBLE);
        // The panel stays visible until the share callback hides it.
        showShare(bmp, temp_view_layout);
    }

    /**
     * Shows the bitmap in a plain AlertDialog, then starts a separate ShareHelper share with fixed
     * text arguments.
     */
    private void showCustomizeDialog(Bitmap bmp) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.temp_view_layout, null);
        PhotoView imageView = dialogView.findViewById(R.id.im_view);
        if(bmp != null) {
            imageView.setImageBitmap(bmp);
        }
        customizeDialog.setView(dialogView);
        customizeDialog.show();

        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.share("eee", "xxxx", "xxxx");
    }

    //分享
    private void showShare(Bitmap bmp, BaseNiceDialog dialog) {
        ShareHelper shareHelper = new ShareHelper(ShareSetActivity.this);
        shareHelper.setOnShareBack(new ShareHelper.OnShareBack() {
            @Override
            public void onResult(SHARE_MEDIA target) {
                dialog.dismiss();
                // A null target means save only: the bitmap is written without a permission check
                // and a toast shows the storage path. Any non-null target goes through saveBmpImg.
                if(target == null) {
                    ImageTools.downloadImgBmp(ShareSetActivity.this, bmp);
                    Toast.makeText(ShareSetActivity.this, "图片已保存" + Environment.getExternalStorageDirectory() + "DCIM/FHBImage目录文件夹下", Toast.LENGTH_SHORT).show();
                }else {
                    // Any share target saves through saveBmpImg, which needs storage permission.
                    // When permission is missing, the request uses code 0x11, which has to match
                    // the @AfterPermissionGranted value on savePendingBmpImg.
                    if(EasyPermissions.hasPermissions(ShareSetActivity.this, perms)) {
                        //权限已开
                        saveBmpImg(bmp);
                    }else {
                        pendingBmp = bmp;
                        EasyPermissions.requestPermissions(ShareSetActivity.this, "获取相册权限", 0x11, perms);
                    }
                }
            }
        }).shareImage(bmp);
    }

    /**
     * Called from initImgCreate. The callback hides the preview panel first, whatever target was
     * picked.
     */
    private void showShare(Bitmap bmp, LinearLayout dialog) {
        ShareHelper shareHelper = new ShareHelper(ShareSetActivity.this);
        shareHelper.setOnShareBack(new ShareHelper.OnShareBack() {
            @Override
            public void onResult(SHARE_MEDIA target) {
                dialog.setVisibility(View.GONE);
                if(target == null) {
                    ImageTools.downloadImgBmp(ShareSetActivity.this, bmp);
                    Toast.makeText(ShareSetActivity.this, "图片已保存" + Environment.getExternalStorageDirectory() + "DCIM/FHBImage目录文件夹下", Toast.LENGTH_SHORT).show();
                }else {
                    if(EasyPermissions.hasPermissions(ShareSetActivity.this, perms)) {
                        //权限已开
                        saveBmpImg(bmp);
                    }else {
                        // The bitmap is stored before the request because savePendingBmpImg takes
                        // no arguments and reads this field after the grant.
                        pendingBmp = bmp;
                        EasyPermissions.requestPermissions(ShareSetActivity.this, "获取相册权限", 0x11, perms);
                    }
                }
            }
        }).shareImage(bmp);
    }

    /**
     * After permissions are granted, EasyPermissions calls savePendingBmpImg through the 0x11
     * annotation. A method called that way can take no arguments, so this variant that takes a
     * bitmap is only reached through direct calls.
     */
    @AfterPermissionGranted(0x11)
    private void savePendingBmpImg() {
        // The null check covers a grant callback that arrives when no bitmap is waiting.
        if (pendingBmp != null) {
            saveBmpImg(pendingBmp);
        }
    }

    private void saveBmpImg(Bitmap bmp) {
        // downloadImgBmp writes the bitmap and returns its path, so the file exists before qqImage
        // is given the path.
        String path = ImageTools.downloadImgBmp(ShareSetActivity.this, bmp);
        //分享
        ShareTools.qqImage(ShareSetActivity.this, path);
        Factory.LogE("ImagePath", path);
    }

    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        // The fragment tag is MyShopGroupActivity's simple name, not this class's. The style
        // weight and tag are passed through unchanged.
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), MyShopGroupActivity.class.getSimpleName());
    }
    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    /**
     * The reminder has a single button, which only dismisses it; the width 335 is passed to
     * NiceDialog as is.
     */
    private void showDialogRemide() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_reminde_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btnOk = holder.getView(R.id.btn_submit);
                        btnOk.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(335)
                .show(getSupportFragmentManager());
    }
}
