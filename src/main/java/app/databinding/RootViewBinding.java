/*
 * Wraps a single root view with no children to look up. bind rejects a null view with a
 * NullPointerException and otherwise keeps it unchanged.
 */
package app.databinding;

import android.view.View;

public final class RootViewBinding {
    private final View rootView;

    private RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static RootViewBinding bind(View rootView) {
        if (rootView != null) {
            return new RootViewBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
