/*
 * Gives typed access to the eighteen views of a voice room list item, including a nested
 * RecyclerView and a pair of RadioButtons. It has no inflate or bind method of its own. Being
 * abstract, it is created through a subclass that maps the item layout and passes each view into
 * the protected constructor. That constructor initialises ViewDataBinding first and then stores
 * each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class VoiceRoomItemBinding extends ViewDataBinding {

    public final View topDivider;
    public final View bottomDivider;
    public final View highlightView;
    public final DynamicLiveView liveIndicator;
    public final DrawableTextView tagText;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final VipExclusiveTextView vipExclusiveText;
    /**
     * Both RadioButtons are held only as references; nothing here groups them or sets listeners.
     */
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    /**
     * Only the RecyclerView itself is stored; no adapter or layout manager is set here.
     */
    public final RecyclerView itemList;
    public final VoiceGroupItemTagImageView tagImage;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView countText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Argument order is fixed: three plain Views come first, and avatarImage, badgeImage, leftIcon
     * and rightIcon are all ImageView, so a reordering compiles but stores views in the wrong
     * fields.
     */
    protected VoiceRoomItemBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, View topDivider, View bottomDivider,
                                   View highlightView, DynamicLiveView liveIndicator,
                                   DrawableTextView tagText, ImageView avatarImage, ImageView badgeImage,
                                   VipExclusiveTextView vipExclusiveText, RadioButton maleRadio,
                                   RadioButton femaleRadio, RecyclerView itemList,
                                   VoiceGroupItemTagImageView tagImage, AppCompatImageView iconImage,
                                   AppCompatTextView titleText, AppCompatTextView subtitleText,
                                   AppCompatTextView countText, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.highlightView = highlightView;
        this.liveIndicator = liveIndicator;
        this.tagText = tagText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.vipExclusiveText = vipExclusiveText;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.itemList = itemList;
        this.tagImage = tagImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
