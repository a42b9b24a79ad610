/*
 * Holds typed references to the twenty views of a gift panel item, so callers reach them as fields
 * instead of looking them up by id. It declares no inflate or bind method. Because it is abstract,
 * it is created through a subclass that maps the layout and hands every view to the protected
 * constructor. That constructor sets up ViewDataBinding first, then stores each view in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftLockStatusView;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;

public abstract class GiftPanelItemBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned only in the constructor, so it keeps pointing at the view
     * it was built with; a view passed as null stays null.
     */
    public final View dividerView;
    public final AppCompatTextView priceText;
    public final ColorSwitchableImageView giftImage;
    public final ImageView lockIcon;
    public final AppCompatTextView nameText;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView countText;
    public final AppCompatImageView coinIcon;
    public final ImageView checkIcon;
    public final ImageView selectIcon;
    public final ImageView cornerIcon;
    public final ImageView badgeIcon;
    public final ImageView starIcon;
    public final ImageView flagIcon;
    public final ImageView tagIcon;
    public final LinearLayout infoLayout;
    public final GiftLockStatusView lockStatusView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView discountText;
    public final DrawableTextView actionButton;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * views must then arrive in this exact order: eight parameters are ImageView and five are
     * AppCompatTextView, so swapped arguments still compile but wire the wrong view.
     */
    protected GiftPanelItemBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, View dividerView, AppCompatTextView priceText,
                                   ColorSwitchableImageView giftImage, ImageView lockIcon,
                                   AppCompatTextView nameText, RelativeLayout contentLayout,
                                   AppCompatTextView countText, AppCompatImageView coinIcon,
                                   ImageView checkIcon, ImageView selectIcon, ImageView cornerIcon,
                                   ImageView badgeIcon, ImageView starIcon, ImageView flagIcon,
                                   ImageView tagIcon, LinearLayout infoLayout, GiftLockStatusView lockStatusView,
                                   AppCompatTextView subtitleText, AppCompatTextView discountText,
                                   DrawableTextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.priceText = priceText;
        this.giftImage = giftImage;
        this.lockIcon = lockIcon;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.coinIcon = coinIcon;
        this.checkIcon = checkIcon;
        this.selectIcon = selectIcon;
        this.cornerIcon = cornerIcon;
        this.badgeIcon = badgeIcon;
        this.starIcon = starIcon;
        this.flagIcon = flagIcon;
        this.tagIcon = tagIcon;
        this.infoLayout = infoLayout;
        this.lockStatusView = lockStatusView;
        this.subtitleText = subtitleText;
        this.discountText = discountText;
        this.actionButton = actionButton;
    }
}
