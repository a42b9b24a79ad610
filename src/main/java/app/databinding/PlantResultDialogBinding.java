/*
 * Declares the typed view holder for the dialog_plant_result_list layout. It has four final view
 * references set by a subclass constructor, and static helpers that inflate the layout through the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class PlantResultDialogBinding extends ViewDataBinding {

    public final RecyclerView resultRecyclerView;
    public final AppCompatImageView rightImageView;
    public final AppCompatImageView leftImageView;
    public final AppCompatTextView titleTextView;

    protected PlantResultDialogBinding(Object component, View root, int localFieldCount,
            AppCompatImageView leftImageView, AppCompatImageView rightImageView,
            RecyclerView resultRecyclerView, AppCompatTextView titleTextView) {
        super(component, root, localFieldCount);
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.resultRecyclerView = resultRecyclerView;
        this.titleTextView = titleTextView;
    }

    public static PlantResultDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; any other component needs inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlantResultDialogBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // root supplies the layout parameters for the inflated view, and attachToRoot decides
        // whether the view is also added to root, following LayoutInflater's rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_plant_result_list, root,
                attachToRoot, component);
    }
}
