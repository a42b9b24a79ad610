/* Stand-in for EasyPopup (com.zyyoona7.lib, not served by Maven Central): a PopupWindow built from a layout and shown
 * next to an anchor view. Vertical gravity 0 center, 1 above, 2 below, 3 align top, 4 align bottom; horizontal
 * gravity 0 center, 1 left, 2 right, 3 align left, 4 align right. */
package com.zyyoona7.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private int offsetX;
    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /** Hooks for a popup subclass: initAttributes sets the layout and options before the window is built, initViews
     * gets the inflated content view after. */
    protected void initAttributes() {
    }

    protected void initViews(View view) {
    }

    public EasyPopup createPopup() {
        initAttributes();
        popupWindow = new PopupWindow(contentView, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        initViews(contentView);
        return this;
    }

    /** Shown with the horizontal offset set by setOffsetX. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        showAtAnchorView(anchor, vertGravity, horizGravity, offsetX, 0);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        // Offsets are taken from the anchor's bottom-left corner, as showAsDropDown does.
        switch (vertGravity) {
            case 0: y += -(anchor.getHeight() + h) / 2; break;
            case 1: y += -(anchor.getHeight() + h); break;
            case 3: y += -anchor.getHeight(); break;
            case 4: y += -h; break;
            default: break;
        }
        switch (horizGravity) {
            case 0: x += (anchor.getWidth() - w) / 2; break;
            case 1: x += -w; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - w; break;
            default: break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
