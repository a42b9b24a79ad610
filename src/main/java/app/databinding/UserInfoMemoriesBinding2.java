/*
 * Declares the nineteen typed view references of the item_user_info_memories layout and the static
 * inflate entry points that create a binding for it. inflate supplies the default
 * DataBindingComponent and delegates to the deprecated overload, where
 * ViewDataBinding.inflateInternal inflates the layout by id and the result is cast to this type. A
 * concrete subclass supplies the views through the protected constructor, which stores each one in
 * its field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.view.EllipsizeTextView;
import com.pelridor.selnerex.ui.voice.view.VoiceGroupItemTagImageView;
import com.pelridor.selnerex.ui.voice.widget.DynamicLiveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class UserInfoMemoriesBinding2 extends androidx.databinding.ViewDataBinding {
    public final ImageView arrowImage;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final AppCompatTextView ageText;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final ImageView extraImage;
    public final EllipsizeTextView signatureText;
    public final DrawableTextView tagText;
    public final AppCompatTextView statusText;
    public final RadioButton maleRadio;
    public final AppCompatTextView nameText;
    public final DynamicLiveView liveView;
    public final RecyclerView memoriesList;
    public final RadioButton femaleRadio;
    public final VoiceGroupItemTagImageView tagImage;
    public final AppCompatImageView levelImage;
    public final VipExclusiveTextView vipText;

    /**
     * Many parameters share a type: three View dividers, four ImageView (avatar, badge, extra,
     * arrow), two RadioButton and three AppCompatTextView. A swapped argument therefore still
     * compiles but points a field at the wrong view, so callers must keep this exact order, which
     * differs from the field declarations. n2 is the observable local field count given to
     * ViewDataBinding.
     */
    protected UserInfoMemoriesBinding2(Object object, View view, int n2, View divider1, View divider2, View divider3, DynamicLiveView liveView, DrawableTextView tagText, ImageView avatarImage, ImageView badgeImage, VipExclusiveTextView vipText, RadioButton maleRadio, RadioButton femaleRadio, RecyclerView memoriesList, VoiceGroupItemTagImageView tagImage, AppCompatImageView levelImage, AppCompatTextView nameText, AppCompatTextView ageText, EllipsizeTextView signatureText, AppCompatTextView statusText, ImageView extraImage, ImageView arrowImage) {
        super(object, view, n2);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.liveView = liveView;
        this.tagText = tagText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.vipText = vipText;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.memoriesList = memoriesList;
        this.tagImage = tagImage;
        this.levelImage = levelImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.signatureText = signatureText;
        this.statusText = statusText;
        this.extraImage = extraImage;
        this.arrowImage = arrowImage;
    }

    /**
     * bl2 is the attach flag: when true the inflated layout becomes a child of viewGroup.
     */
    public static UserInfoMemoriesBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl2) {
        return UserInfoMemoriesBinding2.inflate(layoutInflater, viewGroup, bl2, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfoMemoriesBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl2, Object object) {
        // Returns the binding class registered for this layout id; the cast fails unless that
        // class extends this one.
        return (UserInfoMemoriesBinding2)androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_user_info_memories, viewGroup, bl2, object);
    }
}
