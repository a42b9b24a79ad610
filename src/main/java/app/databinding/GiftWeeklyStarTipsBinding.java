/*
 * Declares the six typed views of the weekly-star gift tip and the inflate path for it; a concrete
 * subclass fills the fields. Both inflate overloads take a non-null parent and end in
 * ViewDataBinding.inflateInternal with R.layout.view_gift_weekly_star_tips. The shorter overload
 * passes the default component on to the deprecated one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

/**
 * Binding for view_gift_weekly_star_tips, a merge layout: the subclass maps it from the array of
 * roots the merge leaves in the parent.
 */
public abstract class GiftWeeklyStarTipsBinding extends ViewDataBinding {

    /**
     * Each field is final and set once by the constructor.
     */
    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RoundedImageView avatarImageView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MarqueeTextView tipText;

    @NonNull
    public final AppCompatImageView headWearImageView;

    /**
     * Takes the views in field order and stores them unchecked.
     */
    protected GiftWeeklyStarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView badgeImage, FrameLayout container, RoundedImageView avatarImageView,
            AppCompatImageView iconImage, MarqueeTextView tipText, AppCompatImageView headWearImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.container = container;
        this.avatarImageView = avatarImageView;
        this.iconImage = iconImage;
        this.tipText = tipText;
        this.headWearImageView = headWearImageView;
    }

    /** A merge layout needs its parent: attachToRoot must be true. */
    @NonNull
    public static GiftWeeklyStarTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards the call with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftWeeklyStarTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes an explicit component; root is still required here.
        return ViewDataBinding.<GiftWeeklyStarTipsBinding>inflateInternal(inflater, R.layout.view_gift_weekly_star_tips, root, attachToRoot, component);
    }
}
