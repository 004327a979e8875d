/*
 * Text view that counts down to a fixed moment on the elapsed-realtime clock. It redraws once a
 * second through a posted Runnable until it reaches zero, and stops posting while detached.
 */
package com.calrino.common.utils.time;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：每秒刷新剩余的 时:分:秒，到 0 为止
 */
public class CountdownView extends AppCompatTextView {

    private long endAt;
    private final Runnable tick = this::update;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param seconds 剩余秒数
     * @param tag     这次计时的标识（列表复用控件时换新的计时）
     */
    public void setCountdownTime(int seconds, String tag) {
        endAt = SystemClock.elapsedRealtime() + seconds * 1000L;
        // Removing any pending tick first keeps only one update chain running.
        removeCallbacks(tick);
        update();
    }

    private void update() {
        // Rounds up so a partial second still shows: 1500 ms left gives 2, and 3725 s shows
        // 01:02:05. Anything past the end clamps to 0.
        long left = Math.max(0, (endAt - SystemClock.elapsedRealtime() + 999) / 1000);
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        if (left > 0) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // endAt stays 0 until setCountdownTime is called, so a view that was never started is left
        // alone on attach.
        if (endAt > 0) {
            removeCallbacks(tick);
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
