/* Stand-in for XPopup (com.lxj.xpopup, not served by any registry): BasePopupView, a popup with a dimmed background
 * in a full-screen window of its own (as XPopup's FullScreenDialog), so it shows in front of a dialog that opened it;
 * its width is the one given, else its layout's own (a maximum of 0 sets none);
 * it inflates getImplLayoutId() on first show and calls its creation hook, a tap outside dismisses it (unless turned
 * off), as does back; dismiss closes its window and calls onDestroy. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnTouchOutside = true;
    private FrameLayout contentHolder;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The view inflated from getImplLayoutId(), or null before the first show. */
    public android.view.View getPopupContentView() {
        return contentHolder == null ? null : contentHolder.getChildAt(0);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) return this;
        if (!created) {
            created = true;
            setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            contentHolder = new FrameLayout(getContext());
            contentHolder.setClickable(true);
            int width = getPopupWidth() != 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int max = getMaxWidth();
            if (max > 0 && width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = Math.min(max, getResources().getDisplayMetrics().widthPixels);
            }
            int height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(contentHolder, new LayoutParams(width, height, getPopupGravity()));
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentHolder, true);
                // With no width and no maximum given, a layout as wide as its parent fills the popup's width.
                if (getPopupWidth() == 0 && max <= 0 && contentHolder.getChildAt(0).getLayoutParams().width
                        == ViewGroup.LayoutParams.MATCH_PARENT) {
                    contentHolder.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            setOnClickListener(v -> {
                if (dismissOnTouchOutside) dismiss();
            });
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnCancelListener(d -> onDestroy());
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        dialog.dismiss();
        onDestroy();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
