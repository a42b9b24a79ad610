package com.pelridor.xchat_core.libcommon.widget;

/**
 * One button of a bottom-sheet choice list: its text, what a tap does, and optionally the layout
 * (a TextView) and text appearance it is shown with.
 */
public class ButtonItem {

    public interface OnClickListener {
        void onClick();
    }

    public String mText;
    public OnClickListener mClickListener;
    /** A text appearance style, or -1 for the layout's own. */
    public int mTheme = -1;
    /** The layout inflated for the button; its root must be a TextView. */
    public int resourceID = android.R.layout.simple_list_item_1;

    public ButtonItem(String text, OnClickListener clickListener) {
        mText = text;
        mClickListener = clickListener;
    }
}
