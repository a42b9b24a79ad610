/*
 * Exposes the list, container and title views of a bottom-sheet single-choice dialog layout as
 * public final fields. The constructor sets them once from views already found in the tree.
 * inflate builds a detached view tree with the default binding component, and a dialog can then
 * use getRoot() as its content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class BottomSheetSingleChooseDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the views exactly as passed. _localFieldCount is handed to the base class as the
     * number of observable fields it tracks.
     */
    protected BottomSheetSingleChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LinearLayoutCompat container
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetSingleChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which can be null if none was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSingleChooseDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The inflated root has no parent and gets no parent layout params. The cast throws
        // ClassCastException if the layout resolves to another binding class.
        return (BottomSheetSingleChooseDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_single_choose_common, null, false, _bindingComponent);
    }
}
