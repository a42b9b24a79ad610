/*
 * Gives typed access to the close image and the WebView of the
 * dialog_sheet_bottom_room_level_rule_tips layout, and inflates that layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class DialogLevelRuleTipsBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImageView;

    @NonNull
    public final android.webkit.WebView webView;
    //end of fields

    protected DialogLevelRuleTipsBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView closeImageView, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.closeImageView = closeImageView;
        this.webView = webView;
    }

    @NonNull
    public static DialogLevelRuleTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one was set app-wide.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLevelRuleTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the root's layout_ attributes are dropped when it is inflated,
        // and the code that adds the view must supply layout params.
        return (DialogLevelRuleTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_room_level_rule_tips, null, false, bindingComponent);
    }
}
