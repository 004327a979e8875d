/*
 * Wraps the social share SDK: each share call builds a web link or image item and opens a share
 * board with WeChat, WeChat moments, QQ and one custom button. Board clicks are handled here: a
 * platform click checks that its app is installed and then starts a separate ShareAction. The
 * custom button copies the link or hands control to OnShareBack. The class is also the SDK's
 * result listener, toasting success or error and forwarding success to OnShareBack, so
 * setOnShareBack must come before sharing for those forwards to happen.
 */
package com.taldato.fuhuobao.tools.umeng;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareHelper implements UMShareListener {
    /**
     * All toasts, SDK calls and board actions use this activity, so it must be non-null before
     * share or shareImage runs.
     */
    Activity mActivity;
    Context mContext;
    OnShareBack mOnShareBack;

    /**
     * 分享的配置
     */
    ShareBoardConfig config = new ShareBoardConfig();

    /**
     * Only this constructor sets the board config; the share methods all use
     * mActivity.
     */
    public ShareHelper(Activity mActivity) {
        this.mActivity = mActivity;

        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);//取消按钮显示
        config.setTitleVisibility(false);//隐藏title 栏
        config.setIndicatorVisibility(false);

        // This later call replaces the circular shape set above, so menu items end up with no
        // background shape.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
    }

    /**
     * Uses the context as mActivity when it is an Activity and leaves the config at defaults;
     * the share methods need an activity.
     */
    public ShareHelper(Context mContext) {
        this.mContext = mContext;
        if (mContext instanceof Activity) {
            this.mActivity = (Activity) mContext;
        }
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public ShareHelper setOnShareBack(OnShareBack onShareBack){
        this.mOnShareBack = onShareBack;
        return this;
    }

    /**
     * 分享
     *
     * @param url         分享链接地址
     * @param title       分享标题
     * @param description 分享副标题
     */
    public void share(final String url, String title, String description) {
        share(url, title, description, null);
    }


    /**
     * 分享
     *
     * @param url         分享链接地址
     * @param title       分享标题
     * @param description 分享副标题
     * @param imgurl      分享的图片（http地址）
     */
    public void share(final String url, String title, String description, String imgurl) {
        //分享的图片
        UMImage image = null;
        // A null imgurl falls back to the bundled share icon; otherwise the thumbnail is loaded
        // from the given address.
        if (imgurl == null) {
            image = new UMImage(mActivity, R.mipmap.app_wechat_share);
        } else {
            //分享缩略图
            image = new UMImage(mActivity, imgurl);
        }

        //分享对象
        UMWeb web = new UMWeb(url);
        //分享的标题
        web.setTitle(title);
        //分享的图片
        web.setThumb(image);
        //分享的副标题
        web.setDescription(description);

        // Both the board's own callback and the per-platform ShareAction report results to this
        // object.
        new ShareAction(mActivity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton("复制链接", "umeng_sharebutton_custom", "icon_link", "icon_link")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A null platform means the custom button was tapped, which its keyword
                        // confirms; for it the link itself goes to the clipboard.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(url);
                                Toast.makeText(mActivity, "链接已复制", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // If a platform's app is not installed, the share stops with a toast
                            // naming the platform keyword.
                            if (!UMShareAPI.get(mActivity).isInstall(mActivity, share_media)) {
                                Toast.makeText(mActivity, "请下载安装" + snsPlatform.mKeyword, Toast.LENGTH_LONG).show();
                                return;
                            }
                            new ShareAction(mActivity).setPlatform(share_media).setCallback(ShareHelper.this)
                                    .withMedia(web).share();
                        }
                    }
                })
                .setCallback(this)
                .open(config);
    }

    /**
     * 分享图片
     *
     * @param image 要分享的图片
     */
    public void shareImage(Bitmap image) {
        //分享对象
        UMImage umImage = new UMImage(mActivity, image);
        // Only the last assignment takes effect, so the image is compressed by quality, as PNG.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        umImage.compressFormat = Bitmap.CompressFormat.PNG;

        new ShareAction(mActivity).withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton("保存图片", "umeng_sharebutton_custom", "icon_link", "icon_link")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == null) {
                            // For images the custom button forwards a null platform to
                            // OnShareBack, so the caller can tell a save request apart from a
                            // finished share.
                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom") && mOnShareBack != null) {
                                mOnShareBack.onResult(share_media);
                            }
                        } else {
                            if (!UMShareAPI.get(mActivity).isInstall(mActivity, share_media)) {
                                Toast.makeText(mActivity, "请下载安装" + snsPlatform.mKeyword, Toast.LENGTH_LONG).show();
                                return;
                            }
                            new ShareAction(mActivity).setPlatform(share_media).setCallback(ShareHelper.this)
                                    .withMedia(umImage).share();
                        }
                    }
                })
                .setCallback(this)
                .open(config);

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Runs when a platform share completes; after the success toast, the platform is passed on
        // to OnShareBack if one is set.
        Toast.makeText(mActivity, "分享成功", Toast.LENGTH_LONG).show();
        if(mOnShareBack != null){
            mOnShareBack.onResult(share_media);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The throwable's message is appended to the failure toast.
        Toast.makeText(mActivity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }


    /**
     * 分享回调
     */
    public interface OnShareBack{
        /**
         * Receives the platform after a successful share, or null when the image board's custom
         * button is tapped.
         */
        void onResult(SHARE_MEDIA share_media);
    }
}
