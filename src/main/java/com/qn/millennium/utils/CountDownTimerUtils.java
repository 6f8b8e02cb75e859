/*
 * Drives a TextView through a countdown. On each tick it disables the view and shows the whole
 * seconds left. On finish it restores the retry text and enables the view again. Two optional
 * views are swapped in step with it, one shown while counting and the other while idle. The timer
 * runs only after the caller invokes CountDownTimer.start().
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Counts down the "get verification code" button: disabled with the seconds left, enabled again at the end.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final View mTextCrossing;
    private final View mCrossing;

    /**
     * Builds a timer with no crossing views, so setCrossingVisible leaves everything else
     * untouched.
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        this(context, textView, null, null, millisInFuture, countDownInterval);
    }

    public CountDownTimerUtils(Context context, TextView textView, View textCrossing, View crossing,
                               long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mTextCrossing = textCrossing;
        mCrossing = crossing;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Integer division drops the fraction, so 59400 ms left displays as 59.
        mTextView.setText(millisUntilFinished / 1000 + "s后重新获取");
        setCrossingVisible(true);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        setCrossingVisible(false);
    }

    /**
     * The two views always move oppositely: true shows mTextCrossing and hides mCrossing, and
     * false does the reverse. Null views are skipped.
     */
    private void setCrossingVisible(boolean visible) {
        if (mTextCrossing != null) {
            mTextCrossing.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mCrossing != null) {
            mCrossing.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }
}
