/*
 * Holds typed references to the seven views of the dialog_happy_birthday_gift_box layout and
 * offers a static way to inflate it. The fields are final and are set once by the protected
 * constructor. The base ViewDataBinding keeps the root view and the binding component. inflate
 * supplies the default binding component to inflateWithComponent, which inflates the layout with
 * no parent, leaves it unattached, and casts the library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

/**
 * Abstract, so every instance is a subclass object built through the protected constructor.
 */
public abstract class DialogHappyObteRixBoxBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat containerLayout;
    public final AppCompatImageButton actionButton;
    public final AppCompatTextView titleView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView contentTextView;

    protected DialogHappyObteRixBoxBinding(Object bindingComponent, View root,
                                                int localFieldCount,
                                                AppCompatImageView imageView,
                                                LinearLayoutCompat containerLayout,
                                                AppCompatImageButton actionButton,
                                                AppCompatTextView titleView,
                                                RecyclerView recyclerView,
                                                ConstraintLayout rootLayout,
                                                AppCompatTextView contentTextView) {

        // The base constructor must run before the fields are assigned; localFieldCount tells the
        // base class how many observable fields it has to track.
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.contentTextView = contentTextView;
    }

    public static DialogHappyObteRixBoxBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil's default component is whatever the app registered globally, and it may
        // be null if none was set.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHappyObteRixBoxBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach false means the returned root has no parent and no layout
        // params from one, so the caller must place it in a dialog or container itself. The cast
        // throws ClassCastException if the library maps this layout id to a binding that is not a
        // subclass of this type.
        return (DialogHappyObteRixBoxBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_happy_birthday_gift_box, null, false, bindingComponent);
    }
}
