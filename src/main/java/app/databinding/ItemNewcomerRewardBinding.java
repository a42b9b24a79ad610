/*
 * Binds the item_newcomer_reward layout without data binding. bind looks up three required
 * children of an already inflated view by id and wraps them, together with the root, in an
 * immutable holder. inflate creates the view tree, optionally adds it to the parent, then
 * delegates to bind. getRoot returns the root view given to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the layout
 * {@link R.layout#item_newcomer_reward}
 */
@SuppressWarnings("unused")
public final class ItemNewcomerRewardBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatImageView rewardImage;

    @NonNull
    public final AppCompatTextView nameText;

    private ItemNewcomerRewardBinding(final ConstraintLayout rootView
            , final AppCompatTextView dayText
            , final AppCompatImageView rewardImage
            , final AppCompatTextView nameText) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.rewardImage = rewardImage;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemNewcomerRewardBinding bind(@NonNull final View view) {
        // id always holds the id most recently looked up, so when a lookup fails the exception
        // below names that view. For example, if the image is missing, id is
        // item_newcomer_reward_image when control reaches the throw.
        int id = R.id.item_newcomer_reward_day;
        // findChildViewById searches the views below view, not view itself. It returns null when
        // nothing matches.
        final AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

        if (dayText != null) {
            id = R.id.item_newcomer_reward_image;
            final AppCompatImageView rewardImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

            if (rewardImage != null) {
                id = R.id.item_newcomer_reward_name;
                final AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                if (nameText != null) {
                    // The root is cast without a check; a root of another type throws
                    // ClassCastException.
                    return new ItemNewcomerRewardBinding((ConstraintLayout) view, dayText, rewardImage, nameText);
                }
            }
        }

        // Reached only when one of the three lookups returned null. getResourceName turns id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemNewcomerRewardBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root, final boolean attachToRoot) {
        // Passes root so the item's layout attributes produce parameters that fit root, but
        // attachToRoot is false so the tree is not added yet.
        final View view = inflater.inflate(R.layout.item_newcomer_reward, root, false);
        if (attachToRoot) {
            // Attaching here rather than in inflate means bind always receives the item view
            // itself. Inflating with attachToRoot true would return root instead.
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
