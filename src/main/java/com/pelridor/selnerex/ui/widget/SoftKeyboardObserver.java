/*
 * Infers soft keyboard show and hide events from changes in the height of the activity window's
 * visible frame, checked on each global layout of the decor view. A jump of more than 200 pixels
 * between the stored height and the current one is reported to a weakly held listener. Smaller
 * changes are ignored without moving the baseline.
 */
package com.pelridor.selnerex.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class SoftKeyboardObserver {

    /**
     * Baseline visible-frame height. 0 means no layout has been seen yet, so the first pass only
     * records it.
     */
    private int lastWindowHeight;
    /**
     * Weak so the observer does not keep the listener alive; a collected listener makes each
     * callback return early.
     */
    private WeakReference<KeyboardListener> listenerRef;
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            KeyboardListener keyboardListener = listenerRef.get();
            if (null == keyboardListener || null == decorView) {
                return;
            }

            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int currentWindowHeight = rect.height();

            if (lastWindowHeight == 0) {
                lastWindowHeight = currentWindowHeight;
                return;
            }

            if (lastWindowHeight != currentWindowHeight) { // 有对比差值时才处理

                // For example, a baseline of 1920 and a new height of 1100 reports shown with 820,
                // and going back to 1920 reports hidden with 820. A drop to 1850 is ignored and
                // the baseline stays 1920.
                if (lastWindowHeight - currentWindowHeight > 200) { // 超过200, 认为键盘弹出
                    keyboardListener.onKeyboardShown(lastWindowHeight - currentWindowHeight); // 回调keyboard高度出去
                    lastWindowHeight = currentWindowHeight; // 刷新对比高度

                } else if (currentWindowHeight - lastWindowHeight > 200) { // 超过200, 认为键盘隐藏
                    keyboardListener.onKeyboardHidden(currentWindowHeight - lastWindowHeight); // 回调keyboard高度出去
                    lastWindowHeight = currentWindowHeight; // 刷新对比高度
                }
            }
        }
    };

    /**
     * With a null activity no layout listener is registered and detach does nothing.
     */
    public SoftKeyboardObserver(Activity activity) {
        if (null == activity) {
            return;
        }

        decorView = activity.getWindow().getDecorView(); // 获取decorView
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener); // 添加布局监听器(重要!!)
    }

    /**
     * The layout listener stays registered on the decor view until this removes it.
     */
    public void detach() {
        if (null != decorView) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener); // 移除布局监听器(重要!!)
        }
    }

    private void storeListener(KeyboardListener listener) {
        listenerRef = new WeakReference<>(listener);
    }


    /**
     * Replaces any earlier listener; the reference is read on every layout pass, so it needs to be
     * set before layouts arrive.
     */
    public void setListener(KeyboardListener listener) {
        storeListener(listener);
    }


    public interface KeyboardListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardHidden(int keyboardSize);
    }
}
