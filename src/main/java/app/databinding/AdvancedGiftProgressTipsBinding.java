/*
 * Holds typed references to the views of the view_advanced_gift_progress_tips layout, so callers
 * reach them as fields instead of looking them up. The static inflate method supplies the default
 * data binding component and hands off to inflateWithOptions. inflateWithOptions asks
 * ViewDataBinding.inflateInternal to inflate the layout and casts the result to this type. The
 * constructor fills every view field once from the views a subclass passes in, and the fields
 * never change after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class AdvancedGiftProgressTipsBinding extends ViewDataBinding {

    public final AppCompatImageView arrowImage;
    public final RoundedImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView dismissImage;
    public final AppCompatImageView leftIcon;
    public final MarqueeTextView marqueeText;
    public final AppCompatImageView rightIcon;
    public final FrameLayout tipsFrame;
    public final AppCompatTextView titleText;

    /**
     * Views arrive in parameter order, which differs from field order: arrowImage comes first and
     * tipsFrame comes before avatarImage. A subclass must therefore follow the parameter list, not
     * the field list. localFieldCount is forwarded to ViewDataBinding, which uses it to size its
     * tracking of observable fields.
     */
    protected AdvancedGiftProgressTipsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView arrowImage, FrameLayout tipsFrame, RoundedImageView avatarImage, AppCompatImageView badgeImage, MarqueeTextView marqueeText, AppCompatImageView closeImage, ConstraintLayout contentLayout, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView titleText, AppCompatImageView dismissImage) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.tipsFrame = tipsFrame;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.marqueeText = marqueeText;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.dismissImage = dismissImage;
    }

    @Deprecated
    public static AdvancedGiftProgressTipsBinding inflateWithOptions(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the binding registered for this layout is not this
        // type. When attachToParent is true, the inflated root is added to parent.
        return (AdvancedGiftProgressTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_advanced_gift_progress_tips, parent, attachToParent, bindingComponent);
    }

    public static AdvancedGiftProgressTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithOptions(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
