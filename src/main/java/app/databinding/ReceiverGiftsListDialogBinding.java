package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

/**
 * Holds the six views of the dialog_sheet_bottom_receiver_gifts_list bottom-sheet layout: a
 * container, a list inside a refresh layout, a close image, a title and an action image. The
 * constructor fills the public final fields once. The inflate methods take a parent and an attach
 * flag, so the sheet can be inflated into a container or on its own with a null parent.
 */
public abstract class ReceiverGiftsListDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView actionImage;

    /**
     * The subclass passes views it already found in the tree, and they are kept unchanged.
     * _localFieldCount is forwarded to the base class.
     */
    protected ReceiverGiftsListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , AppCompatImageView closeImage
        , AppCompatTextView titleText
        , AppCompatImageView actionImage
    ) {
        // The base class is set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.actionImage = actionImage;
    }

    @NonNull
    public static ReceiverGiftsListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which can be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReceiverGiftsListDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root may be null, in which case attachToRoot has no parent to add to and the view has no
        // parent layout params. Otherwise root provides those params and, when the flag is true,
        // receives the view. The cast throws if the layout maps to another binding class.
        return (ReceiverGiftsListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_receiver_gifts_list, root, attachToRoot, _bindingComponent);
    }
}
