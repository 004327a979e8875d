/*
 * Stand-in for UMeng share's ShareAction (com.umeng.socialize, not served here; sharing needs the
 * WeChat/QQ apps and UMeng's service). open() shows a plain list dialog of the platforms and added
 * buttons and passes the tap to the board listener; share() cannot reach any app, so it reports
 * onStart and then onCancel to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        for (SHARE_MEDIA p : platforms) {
            displayList.add(p);
        }
        return this;
    }

    /**
     * @param showword 按钮文字
     * @param keyword  点击时 SnsPlatform.mKeyword 的值
     * @param icon     图标名（本替身不显示图标）
     * @param grayicon 灰色图标名（本替身不显示图标）
     */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        buttons.add(new SnsPlatform(showword, keyword));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The media given to withMedia is never sent anywhere; the library hands it to the chosen
     * platform's app and reports onResult or onError.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }

    public void open(ShareBoardConfig config) {
        final List<SnsPlatform> entries = new ArrayList<>();
        final List<SHARE_MEDIA> medias = new ArrayList<>();
        for (SHARE_MEDIA p : displayList) {
            entries.add(new SnsPlatform(p.getShowWord(), p.getShowWord()));
            medias.add(p);
        }
        for (SnsPlatform button : buttons) {
            entries.add(button);
            medias.add(null);
        }
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(entries.get(which), medias.get(which));
                        } else if (medias.get(which) != null) {
                            new ShareAction(activity).setPlatform(medias.get(which)).setCallback(callback).share();
                        }
                    }
                });
        // Reads only the title and cancel-button settings of the config; the library's share board
        // also takes its style, colours and layout from it.
        if (config.isTitleVisible()) {
            builder.setTitle("分享到");
        }
        if (config.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
