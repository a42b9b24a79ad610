/*
 * Gives typed access to the animated scale text and the count text of a like-list header layout.
 * Both views are captured once by the constructor. The inflate methods take a parent and an attach
 * flag, so the header can be inflated for a list.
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

import com.hanks.htextview.scale.ScaleTextView;
import com.pelridor.selnerex.R;

public abstract class CoupleSpaceLikeListHeadBinding extends ViewDataBinding {

    @NonNull
    public final ScaleTextView scaleText;
    @NonNull
    public final AppCompatTextView countText;

    /**
     * The subclass finds the views in the tree, and the constructor only stores them.
     * _localFieldCount goes to the base class unchanged.
     */
    protected CoupleSpaceLikeListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScaleTextView scaleText
        , AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scaleText = scaleText;
        this.countText = countText;
    }

    @NonNull
    public static CoupleSpaceLikeListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which can be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoupleSpaceLikeListHeadBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The header takes its layout params from root. It is added to root only when attachToRoot
        // is true, and the cast fails if the layout maps to another binding class.
        return (CoupleSpaceLikeListHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_couple_space_like_list_head, root, attachToRoot, _bindingComponent);
    }
}
