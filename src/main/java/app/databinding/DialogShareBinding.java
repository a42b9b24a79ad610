/*
 * Typed holder for the dialog_share layout: title and subtitle texts, cancel, confirm, copy and
 * share texts, and a dismiss view. inflate builds instances through
 * ViewDataBinding.inflateInternal and returns the root unattached, while the protected constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class DialogShareBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView confirmText;
    public final AppCompatTextView copyText;
    public final AppCompatTextView shareText;
    /**
     * Typed as a plain View, so only generic View operations such as click listeners and
     * visibility apply to it.
     */
    public final View dismissView;

    protected DialogShareBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView cancelText, AppCompatTextView confirmText, AppCompatTextView copyText, AppCompatTextView shareText, View dismissView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.copyText = copyText;
        this.shareText = shareText;
        this.dismissView = dismissView;
    }

    @Deprecated
    public static DialogShareBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the returned root gets no container layout parameters until it is added
        // to one, for example a dialog's content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share, null, false, bindingComponent);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {

        // Same as the deprecated overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
