/*
 * Exposes the list and title of the layout_couple_privilege_column layout as public final fields.
 * The fields are set once in the constructor from views already in the tree. The inflate methods
 * take a parent and an attach flag, so the column can be inflated into a container or as a list
 * item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class CouplePrivilegeColumnBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the two views as given. _localFieldCount is passed to the base class as the number of
     * observable fields.
     */
    protected CouplePrivilegeColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static CouplePrivilegeColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouplePrivilegeColumnBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root supplies layout params. With attachToRoot true the view is also added to root, and
        // with false the caller adds it, as a RecyclerView adapter must. The cast throws
        // ClassCastException for a layout mapped to another binding.
        return (CouplePrivilegeColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_couple_privilege_column, root, attachToRoot, _bindingComponent);
    }
}
