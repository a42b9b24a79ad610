/*
 * Wraps an inflated view_room_contribution_game_textview layout whose root, a
 * DrawableSizeMutableTextView, is its only view, returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;

public final class ContributionGameTextBinding {
    private final DrawableSizeMutableTextView rootView;

    private ContributionGameTextBinding(DrawableSizeMutableTextView rootView) {
        this.rootView = rootView;
    }

    public static ContributionGameTextBinding bind(View rootView) {
        if (rootView != null) {
            // Throws ClassCastException for a root of any other type; a null root gets the
            // NullPointerException below instead.
            return new ContributionGameTextBinding((DrawableSizeMutableTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static ContributionGameTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root must be non-null, since the view is added to it after
        // inflation.
        View root2 = inflater.inflate(R.layout.view_room_contribution_game_textview, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    public DrawableSizeMutableTextView getRoot() {
        return this.rootView;
    }
}
