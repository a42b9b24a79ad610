/*
 * Abstract binding for a bottom-sheet layout that shows gift details: two circular avatars, name,
 * level, gender icon, price, count and time texts, a send button, a tip, and two containers. The
 * three-argument inflate supplies the default binding component to the deprecated four-argument
 * form. That form inflates the layout through ViewDataBinding.inflateInternal and casts the result
 * to this type, so a binding for that layout that does not extend this class would throw
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class GiftDetailsSheetBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView senderAvatar;
    @NonNull
    public final CircleImageView receiverAvatar;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView levelText;
    @NonNull
    public final AppCompatImageView genderIcon;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Twelve views arrive in this fixed order and go into final non-null fields. Position is the
     * only link between a subclass's lookup and these names, so the two CircleImageView
     * parameters, or the six AppCompatTextView ones, can be swapped without a compile error.
     */
    protected GiftDetailsSheetBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView senderAvatar, CircleImageView receiverAvatar, AppCompatTextView nameText, AppCompatTextView levelText, AppCompatImageView genderIcon, AppCompatTextView priceText, AppCompatTextView countText, AppCompatTextView timeText, AppCompatButton sendButton, AppCompatTextView tipText, FrameLayout rootLayout, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.senderAvatar = senderAvatar;
        this.receiverAvatar = receiverAvatar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.genderIcon = genderIcon;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        this.sendButton = sendButton;
        this.tipText = tipText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static GiftDetailsSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component. attachToParent chooses whether the root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftDetailsSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // When viewGroup is non-null and attachToParent is false, the parent only supplies layout
        // params, and the caller must add the root itself. With true, the returned root is already
        // a child of viewGroup.
        return (GiftDetailsSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sheet_bottom_namespace_gift_details, viewGroup, attachToParent, component);
    }
}
