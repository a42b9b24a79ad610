/*
 * View binding for a header whose ConstraintLayout root holds a title text and a post-now group: a
 * text, a background view, an icon view and start and end Space padding. inflate creates the
 * layout unattached, adds it to the parent when asked, and hands it to bind. bind resolves all six
 * children by id in order and fails with the first missing view's resource name. getRoot returns
 * the root view the binding was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class MemoriesHeaderBinding {

    /**
     * The view passed to bind, exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView postNowText;
    public final View postNowBackground;
    public final Space postNowEndPadding;
    public final View postNowIcon;
    public final Space postNowStartPadding;
    public final AppCompatTextView titleText;

    private MemoriesHeaderBinding(ConstraintLayout rootView, AppCompatTextView postNowText, View postNowBackground, Space postNowEndPadding, View postNowIcon, Space postNowStartPadding, AppCompatTextView titleText) {

        this.rootView = rootView;
        this.postNowText = postNowText;
        this.postNowBackground = postNowBackground;
        this.postNowEndPadding = postNowEndPadding;
        this.postNowIcon = postNowIcon;
        this.postNowStartPadding = postNowStartPadding;
        this.titleText = titleText;
    }

    /**
     * Binds a new instance of MemoriesHeaderBinding to the given root view.
     *
     * @param view the root view.
     * @return {@link MemoriesHeaderBinding}.
     */
    @NonNull
    public static MemoriesHeaderBinding bind(@NonNull View view) {

        // Updated before every lookup so that the error path can name the view that failed.
        int id = R.id.postNow;

        AppCompatTextView postNowText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.postNow);

        if (postNowText != null) {

            id = R.id.postNowBackground;
            // Found as a plain View, so any view class with this id is accepted; postNowIcon below
            // works the same way. The remaining lookups are cast and must match their declared
            // classes.
            View postNowBackground = ViewBindings.findChildViewById(view, R.id.postNowBackground);

            if (postNowBackground != null) {

                id = R.id.postNowEndPadding;
                Space postNowEndPadding = (Space) ViewBindings.findChildViewById(view, R.id.postNowEndPadding);

                if (postNowEndPadding != null) {

                    id = R.id.postNowIcon;
                    View postNowIcon = ViewBindings.findChildViewById(view, R.id.postNowIcon);

                    if (postNowIcon != null) {

                        id = R.id.postNowStartPadding;
                        Space postNowStartPadding = (Space) ViewBindings.findChildViewById(view, R.id.postNowStartPadding);

                        if (postNowStartPadding != null) {

                            id = R.id.title;

                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);

                            if (titleText != null) {
                                // Reached only when all six lookups succeed. The root must be a
                                // ConstraintLayout, or the cast throws ClassCastException.
                                return new MemoriesHeaderBinding((ConstraintLayout) view, postNowText, postNowBackground, postNowEndPadding, postNowIcon, postNowStartPadding, titleText);
                            }
                        }
                    }
                }
            }
        }

        // Example: if postNowIcon is absent, id still equals R.id.postNowIcon, and its full
        // resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of MemoriesHeaderBinding.
     *
     * @param inflater inflater.
     * @param parent   parent.
     * @param attach   whether attach or not.
     * @return {@link MemoriesHeaderBinding}.
     */
    @NonNull
    public static MemoriesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot set to false, so the call returns the layout's own root
        // rather than the parent. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_user_info_memories_header, parent, false);
        if (attach) {
            // The view is added to parent before bind looks up its children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
