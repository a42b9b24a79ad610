package com.pelridor.xchat_core.libcommon.widget;

/**
 * One choice of a pop-up list (DialogManager.showCommonPopupDialog, CommonBottomSheetDialog): its
 * title and what a tap on it does.
 */
public class ButtonItem {
    public interface OnClickListener {
        void onClick();
    }

    public String title;
    public OnClickListener mClickListener;

    public ButtonItem() {
    }

    public ButtonItem(String title, OnClickListener clickListener) {
        this.title = title;
        this.mClickListener = clickListener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
