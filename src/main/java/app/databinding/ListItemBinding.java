/*
 * Abstract holder for a layout with a LinearLayout container, a title text view and a
 * RecyclerView. It has no inflate method, so instances come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;
    //end of fields

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, AppCompatTextView titleTextView, RecyclerView recyclerView) {
        // Takes the title before the RecyclerView, the reverse of the field order.
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }
}
