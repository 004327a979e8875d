/*
 * Splash screen that loads its start image, then either asks for first-install consent or moves
 * straight on. Accepting consent saves the flag and runs startRun, and refusing closes this
 * screen. startRun waits two seconds off the main thread, then checks location and storage
 * permissions on the UI thread. If both are held it opens MainActivity and finishes. Otherwise it
 * requests them, and the result handler opens MainActivity when any is denied, so MainActivity is
 * reached whether or not they are granted.
 */
package com.taldato.fuhuobao.activitys;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldato.fuhuobao.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivity;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.factory.Factory;
import com.calrino.factory.model.Account;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends AppActivity {


    /**
     * A single request code that ties together the permission request, the annotated callback and
     * the check in onRequestPermissionsResult.
     */
    private static final int RC_CAMERA_AND_LOCATION = 1;
    private ImageView im;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Once the user agrees, the flag is saved as false, so later launches skip the dialog.
        if (Account.newInstall) {
            showNewInstall();
            return;
        } else {
            startRun();
        }
    }

    private void startRun() {
        // Sleeping on a background thread keeps the splash responsive during the 2000 ms delay.
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // Permission requests and starting an activity must happen on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPermission();
                        }
                    });
                } catch (InterruptedException interruptedException) {
                    // If interrupted, getPermission is not reached and the splash stays on screen.
                    interruptedException.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        im = findViewById(R.id.im_loging);

        // If loading fails, the same splash image is shown; centerCrop fills the view without
        // distortion.
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.mipmap.bg_startwindows)
                .centerCrop();

        Glide.with(this)
                .load(R.mipmap.bg_startwindows)
                .apply(mRequestOptions)
                .into(im);
    }

    /**
     * EasyPermissions calls this method again after every permission under this request code is
     * granted. That is how the granted path reaches MainActivity after the system prompt.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void getPermission() {

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {

            MainActivity.show(this);
            finish();

        } else {
            // Shows the rationale text and then the system prompt for both permissions.
            EasyPermissions.requestPermissions(this, "需要定位信息", RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run the annotated getPermission when everything was
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Starts false for an empty result, which occurs when the request is interrupted, so an
        // empty result counts as a denial. For example, results of granted and denied give false,
        // and MainActivity is opened here.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (requestCode == RC_CAMERA_AND_LOCATION && !allGranted) {
            MainActivity.show(this);
            finish();
        }

    }

    /**
     * The dialog cannot be dismissed by touching outside it, so the user must choose one of its
     * two buttons.
     */
    private void showNewInstall() {
        NiceDialog.init().setLayoutId(R.layout.dialog_new_install_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        View view = holder.getConvertView();
                        TextView txtContent = view.findViewById(R.id.txt_content);
                        setText(txtContent);

                        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
                            // The consent is saved before the splash continues, so it survives
                            // even if the app is closed during the delay.
                            Account.saveNewInstall(false);
                            dialog.dismiss();
                            startRun();
                        });

                        view.findViewById(R.id.tv_no_agree).setOnClickListener(v -> {
                            dialog.dismiss();
                            // Refusing finishes only this activity; startRun is never called.
                            finish();
                        });


                    }
                })
                .setOutCancel(false)
                .setWidth(290)
                .setHeight(400)
                .show(getSupportFragmentManager(), "dialog_new_install");
    }

    /**
     * Builds the consent text with a tappable privacy-policy link.
     */
    private void setText(TextView textView) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String s = "【特别提示】请您务必审慎阅读《隐私政策》、充分理解本政策的全部内容、尤其是以粗体下划线等标识的内容，并确定了解我们对您个人信息的处理规则。阅读过程中，如您有任何疑问，可联系付货宝平台客服人员咨询，如您不同意相关协议或其中的任何条款约定，您应立即停止注册或登录付货宝。";
        String privateTag = "《隐私政策》";

        spannableString.append(s);

        // The tag appears literally in s, so the index is non-negative. If the text is edited to
        // drop the tag, setSpan gets -1 and throws.
        int indexPrivate = s.indexOf(privateTag);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策
                WebActivity.show(mContext, "http://m.shop-app.example/private.html", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed blue with no underline.
                ds.setColor(Color.parseColor("#1892DA"));
                ds.setUnderlineText(false);
            }
        }, indexPrivate, indexPrivate + privateTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan receives no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
