/*
 * Gives typed access to the three views of the item_couple_space_like_list layout: a name text, a
 * rounded avatar image and a time text. A subclass passes them by position to the protected
 * constructor, which stores them in public final fields. inflate uses the default binding
 * component and inflates under the parent the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

/**
 * A Data Binding Utils Class Definition Of Your Xml Layout
 * {@link R.layout#item_couple_space_like_list}
 */
@SuppressWarnings("unused")
public abstract class ItemCoupleSpaceLikeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * nameText and timeText share a type, so passing them in the wrong order still compiles but
     * swaps the fields.
     */
    protected ItemCoupleSpaceLikeBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final AppCompatTextView nameText
            , RoundedImageView avatarImage
            , final AppCompatTextView timeText) {
        super(bindingComponent, root, localFieldCount
        );
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemCoupleSpaceLikeBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root, final boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only provides the
        // layout parameters for the item's root element, which suits list items that a list
        // attaches later.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoupleSpaceLikeBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Forwards to the base class's five-argument routine with this layout's fixed id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_couple_space_like_list, root, attachToRoot, component);
    }
}
