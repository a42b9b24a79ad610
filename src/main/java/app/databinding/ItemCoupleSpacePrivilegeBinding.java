/*
 * Exposes the image and auto-scrolling text views of the item_couple_space_privilege layout,
 * inflated through data binding. The short inflate forwards to the deprecated overload with the
 * default binding component. Both overloads pass the parent and the attach flag through unchanged,
 * so attach true adds the new root to the given group at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public abstract class ItemCoupleSpacePrivilegeBinding extends ViewDataBinding {

    public final AutoScrollTextView autoScrollTextView;
    public final AppCompatImageView image;

    public static ItemCoupleSpacePrivilegeBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoupleSpacePrivilegeBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_couple_space_privilege, group, attach, component);
    }

    /**
     * Only stores the views the concrete binding mapped; nothing is bound here.
     */
    protected ItemCoupleSpacePrivilegeBinding(Object component, View root, int localFieldCount, AppCompatImageView image, AutoScrollTextView autoScrollTextView) {
        super(component, root, localFieldCount);
        this.image = image;
        this.autoScrollTextView = autoScrollTextView;
    }
}
