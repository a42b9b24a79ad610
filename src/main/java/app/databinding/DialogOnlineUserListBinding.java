/*
 * Holds the container frame, card, icon image and label text of the dialog_room_online_user_list
 * layout, and inflates that layout with an optional parent. The abstract class only stores the
 * views it is given, and the concrete binding for the layout is produced by inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class DialogOnlineUserListBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.FrameLayout containerLayout;

    @NonNull
    public final android.widget.ImageView iconImageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTextView;
    //end of fields

    protected DialogOnlineUserListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout containerLayout, android.widget.ImageView iconImageView, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView labelTextView) {
        // The constructor takes the container first and the card third, unlike the field order.
        // Argument position, not field order, decides which view lands in which field.
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
    }

    @NonNull
    public static DialogOnlineUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Shorthand for inflateWithComponent with the default component, which is null unless set
        // app-wide.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOnlineUserListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When parent is given, it supplies the root's layout params. attachToParent true also
        // adds the root to parent at once, so it must not be added again.
        return (DialogOnlineUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_online_user_list, parent, attachToParent, bindingComponent);
    }
}
