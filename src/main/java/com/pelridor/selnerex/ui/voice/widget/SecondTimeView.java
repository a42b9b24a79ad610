/*
 * Text view showing a whole-second counter with an "s" suffix, ticked once a second by a
 * WeakHandler: each message's what field carries the value to show, and onTick schedules the next
 * one. startCount picks the direction and limit, stopCount drops pending ticks, and setCurrCount
 * sets the shown value directly.
 */
package com.pelridor.selnerex.ui.voice.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.badoo.mobile.util.WeakHandler;

public class SecondTimeView extends AppCompatTextView {

    private int currSecond;
    private WeakHandler countdownHandler;

    private int maxCount;
    private int countMode;

    public SecondTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimer();
    }

    private void initTimer() {
        setCurrCount(0);

        countdownHandler = new WeakHandler(this::onTick);
    }

    private boolean onTick(Message msg) {
        // Example: startCount(3, 0) posts 3 at once, then 2, 1 and 0 one second apart; at 0
        // nothing more is posted.
        int count = msg.what;
        setCurrCount(count);

        // mode 1 counts up to maxCount, mode 0 counts down to 0
        if (countMode == 1 && count < maxCount || countMode == 0 && count > 0) {
            countdownHandler.sendEmptyMessageDelayed(countMode == 1 ? count + 1 : count - 1, 1000);
        }
        return false;
    }

    public void startCount(int maxCount, int mode) {
        // Negative limits are ignored; in mode 1 the count starts at 0, otherwise at maxCount.
        if (maxCount < 0) {
            return;
        }
        this.maxCount = maxCount;
        this.countMode = mode;
        countdownHandler.sendEmptyMessage(mode == 1 ? 0 : maxCount);
    }

    public void stopCount() {
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public int getCurrSecondTime() {
        return currSecond;
    }

    public void setCurrCount(int currSecond) {
        this.currSecond = currSecond;
        setText(String.valueOf(currSecond).concat("s"));
    }

    public void setOnSecondTimeListener(SecondTimeListener l) {
        
    }

    public interface SecondTimeListener {

    }
}
