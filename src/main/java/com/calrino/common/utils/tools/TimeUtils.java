/*
 * CountDownTimer that drives a text view. Each tick disables the view and shows the whole seconds
 * left; finishing enables it again and shows endText.
 */
package com.calrino.common.utils.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取短信验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后显示 endText
 */
public class TimeUtils extends CountDownTimer {

    private final TextView textView;
    private final String endText;

    public TimeUtils(int millisInFuture, int countDownInterval, TextView textView, String endText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.endText = endText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59500 ms shows 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(endText);
    }
}
