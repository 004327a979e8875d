/*
 * Status overlay built in code: a vertical box with a spinner, a message and a login button. The
 * loading, empty, login and error states go through show. show sets which children appear, hides
 * every bound content view and makes the overlay visible. triggerOk does the reverse. The login
 * button forwards clicks to OnLogin.
 */
package com.calrino.common.weight.empty;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrino.lang.R;

/**
 * 状态布局：加载中、空数据、错误、未登录时盖住绑定的内容控件，triggerOk 时显示内容
 */
public class EmptyView extends FrameLayout {

    private final ProgressBar mLoading;
    private final TextView mText;
    private final Button mLogin;
    /**
     * Starts as an empty array, so the trigger methods work before bind is called.
     */
    private View[] mBindViews = new View[0];
    private OnLogin mOnLogin;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mLoading = new ProgressBar(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mLogin = new Button(context);
        mLogin.setText(R.string.title_mine_login);
        mLogin.setOnClickListener(v -> {
            if (mOnLogin != null) {
                mOnLogin.onLongin();
            }
        });
        box.addView(mLoading);
        box.addView(mText);
        box.addView(mLogin);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // show makes the overlay visible, so the next line hides it again and the view starts
        // hidden.
        show(false, 0, false);
        setVisibility(GONE);
    }

    /**
     * 绑定内容控件：状态显示时隐藏它们
     */
    public void bind(View... views) {
        // Replaces any earlier binding; views from an earlier bind are no longer toggled.
        mBindViews = views;
    }

    public void triggerLoading() {
        show(true, R.string.title_app_loading, false);
    }

    public void triggerOk() {
        setVisibility(GONE);
        for (View view : mBindViews) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * 3：没有数据；其它：没有商品
     */
    public void triggerTypeEmpty(int type) {
        // Only type 3 shows the no-data message; any other type shows the no-goods message.
        show(false, type == 3 ? R.string.title_netting_no_data : R.string.title_netting_no_goods, false);
    }

    public void triggerLogin() {
        show(false, R.string.title_account_login, true);
    }

    public void triggerError(int str) {
        show(false, 0, false);
        mText.setText(errorText(getContext(), str));
    }

    public void setOnLogin(OnLogin onLogin) {
        mOnLogin = onLogin;
    }

    private void show(boolean loading, int text, boolean login) {
        mLoading.setVisibility(loading ? VISIBLE : GONE);
        // A text id of 0 keeps the previous message, which triggerError then overwrites.
        if (text != 0) {
            mText.setText(text);
        }
        mLogin.setVisibility(login ? VISIBLE : GONE);
        for (View view : mBindViews) {
            view.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * 错误可以是字符串资源，也可以是网络失败的代码（0、1、HTTP 状态码），后者显示为网络错误
     */
    public static String errorText(Context context, int str) {
        try {
            // getString throws NotFoundException for an id that is not a string resource, such as
            // 0 or 404, and that case maps to the net_error string.
            return context.getString(str);
        } catch (Resources.NotFoundException e) {
            return context.getString(R.string.net_error);
        }
    }

    public interface OnLogin {
        void onLongin();
    }
}
