/*
 * Abstract typed handle for the bottom_sheet_dialog_delete_selected_item_tips layout, exposing its
 * confirm button, cancel button and tip text. Both factory methods inflate the layout with no
 * parent and without attaching it, and return the binding that data binding builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DeleteSelectedTipsBinding extends ViewDataBinding {

    @NonNull
    public final DrawableTextView confirmButton;
    @NonNull
    public final AppCompatTextView tipsText;
    @NonNull
    public final DrawableTextView cancelButton;

    /**
     * Arguments arrive in confirm, cancel, tips order, which differs from the order the fields are
     * declared in. Positional callers must follow the parameter list.
     */
    protected DeleteSelectedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawableTextView confirmButton, DrawableTextView cancelButton, AppCompatTextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.tipsText = tipsText;
    }

    @NonNull
    public static DeleteSelectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component registered on DataBindingUtil, which is null if none
        // was set.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeleteSelectedTipsBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching. No parent layout params are applied, and
        // the caller adds the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_delete_selected_item_tips, null, false, component);
    }
}
