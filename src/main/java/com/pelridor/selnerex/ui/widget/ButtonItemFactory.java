package com.pelridor.selnerex.ui.widget;

import com.pelridor.xchat_core.libcommon.widget.ButtonItem;

/**
 * Builds the {@link ButtonItem}s of the choice popups; a tap calls the listener's onConfirm.
 */
public class ButtonItemFactory {

    public interface ClickListener {
        void onConfirm();
    }

    public static ButtonItem create(String text, ClickListener listener) {
        return new ButtonItem(text, listener::onConfirm);
    }

    /** The second and later options of a list; they look the same as the first. */
    public static ButtonItem createSecondary(String text, ClickListener listener) {
        return create(text, listener);
    }

    public static ButtonItem createItem(String text, ClickListener listener) {
        return create(text, listener);
    }

    public static ButtonItem createButtonItem(String text, ClickListener listener) {
        return create(text, listener);
    }

    public static ButtonItem createButtonItemAlt(String text, ClickListener listener) {
        return create(text, listener);
    }
}
