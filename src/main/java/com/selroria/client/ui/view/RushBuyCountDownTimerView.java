/*
 * Counts down on a TextView by posting a Runnable to the view's own queue once a second. setTime
 * must come before start, because start only schedules ticks.
 */
package com.selroria.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** The flash sale's count-down: setTime() sets the time left, start() takes a second off it every second until 0. */
public class RushBuyCountDownTimerView extends TextView {
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                secondsLeft--;
                show();
            }
            // Checked again after the decrement, so the tick that reaches 0 posts no further tick.
            if (secondsLeft > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public RushBuyCountDownTimerView(Context context) {
        super(context);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int day, int hour, int min, int sec) {
        // The sum is worked in long: setTime(1, 2, 3, 4) gives ((24 + 2) * 60 + 3) * 60 + 4 =
        // 93784 seconds, shown as 1天 02:03:04.
        secondsLeft = ((day * 24L + hour) * 60 + min) * 60 + sec;
        show();
    }

    public void start() {
        // Removing a pending tick first keeps repeated start calls from running two chains at
        // once.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void show() {
        setText(String.format(Locale.ROOT, "%d天 %02d:%02d:%02d", secondsLeft / 86400, secondsLeft / 3600 % 24,
                secondsLeft / 60 % 60, secondsLeft % 60));
    }
}
