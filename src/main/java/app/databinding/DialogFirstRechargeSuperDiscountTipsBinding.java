/*
 * Holds typed references to the views of the R.layout.dialog_first_recharge_super_discount_tips
 * layout and inflates it through the data binding library. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores each one in a final field. The static
 * inflate and inflateInternal methods are the entry points, and both return a root that is not
 * attached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DialogFirstRechargeSuperDiscountTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivArrow;

    /**
     * Despite the iv prefix, this is typed as DrawableTextView rather than an image view, so
     * callers use that class's methods on it.
     */
    @NonNull
    public final DrawableTextView ivBackground;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Also named like an image but typed as DrawableSizeMutableTextView, the same class as
     * tvDiscount.
     */
    @NonNull
    public final DrawableSizeMutableTextView ivCoin;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutTips;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final DrawableSizeMutableTextView tvDiscount;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTimeLabel;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments arrive in a different order from the field declarations. Five AppCompatImageView,
     * five AppCompatTextView, three ConstraintLayout and two DrawableSizeMutableTextView arguments
     * share types, so a swapped pair compiles yet binds the wrong view. Subclasses must pass views
     * in exactly this parameter order.
     */
    protected DialogFirstRechargeSuperDiscountTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivArrow, DrawableTextView ivBackground, AppCompatImageView ivClose, DrawableSizeMutableTextView ivCoin, ConstraintLayout layoutTips, ConstraintLayout layoutBottom, AppCompatImageView ivStar, DrawableSizeMutableTextView tvDiscount, ConstraintLayout layoutTop, AppCompatTextView tvConfirm, AppCompatImageView ivLeft, AppCompatImageView ivRight, AppCompatTextView tvPrice, AppCompatTextView tvSubtitle, RecyclerView rvList, AppCompatTextView tvTitle, AppCompatTextView tvTimeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivCoin = ivCoin;
        this.layoutTips = layoutTips;
        this.layoutBottom = layoutBottom;
        this.ivStar = ivStar;
        this.tvDiscount = tvDiscount;
        this.layoutTop = layoutTop;
        this.tvConfirm = tvConfirm;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvTimeLabel = tvTimeLabel;
    }

    @NonNull
    public static DialogFirstRechargeSuperDiscountTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFirstRechargeSuperDiscountTipsBinding inflateInternal(@NonNull LayoutInflater inflater,
            Object component) {
        // The parent is null and attachToRoot is false, so the dialog code must place the returned
        // root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_recharge_super_discount_tips, null, false, component);
    }
}
