/*
 * Shows either the leave-message list or the interaction-message list in one frame, chosen by the
 * TYPE extra. Only the message branch offers the mark-all-read button, which calls readAll.
 * readAll sends the request through AppNewsHelper; on a reply whose msg is "0" it zeroes the
 * unread count in Account and tells the hosted fragment through OnRelayout so the fragment can
 * reload. The fragment kept in onRelayout is the state that initWidget shares with that callback.
 */
package com.taldato.fuhuobao.activitys.behaviors;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.behavior.LeavingMessageFragment;
import com.taldato.fuhuobao.fragment.behavior.NewNewsFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.news.AppNewsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息：type 1 互动消息（右上角全部已读），type 2 留言。
 * 推送通知打开时不带 type，按消息显示
 */
public class NewsActivity extends AppActivity {

    public static final String TYPE = "TYPE";

    /**
     * Set only in the message branch. readAll can only be reached from the button wired in that
     * same branch, so this is non-null when the callback uses it.
     */
    private OnRelayout onRelayout;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        TextView tvTitle = findViewById(R.id.txt_top_bar_title);
        TextView tvRight = findViewById(R.id.txt_top_bar_right);
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        // Leave-message mode hides the right-hand text, so no read-all action exists there.
        if (getIntent().getIntExtra(TYPE, 1) == 2) {
            tvTitle.setText("留言");
            tvRight.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_frame_content, new LeavingMessageFragment())
                    .commit();
        } else {
            tvTitle.setText("消息");
            tvRight.setText("全部已读");
            tvRight.setOnClickListener(v -> readAll());
            NewNewsFragment newsFragment = new NewNewsFragment();
            onRelayout = newsFragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_frame_content, newsFragment)
                    .commit();
        }
    }

    /**
     * 全部标为已读，成功后清零未读数并让列表重新加载（类型 0 与列表一致）
     */
    private void readAll() {
        AppNewsHelper.readAppNewsAll(0, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(NewsActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String back) {
                // An empty reply is ignored, with no message to the user.
                if (TextUtils.isEmpty(back)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(back);
                    String msg = jsonObject.optString("msg");
                    // Any msg other than "0" is shown to the user as the error text. A parse
                    // failure is only printed to the log.
                    if (msg.equals("0")) {
                        Account.setNewsCount(0);
                        onRelayout.onReadAll();
                    } else {
                        Toast.makeText(NewsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 全部已读后让列表刷新
     */
    public interface OnRelayout {
        void onReadAll();
    }
}
