/*
 * Exposes the views of the layout_user_couple layout: a background image, a title, left and right
 * images and avatars, a star level view and a floating effect view. The short inflate forwards to
 * the deprecated overload with the default binding component, passing the parent and the attach
 * flag through unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.CoupleStarLevelView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;

public abstract class LayoutUserCoupleBinding extends ViewDataBinding {

    public final AppCompatImageView background;
    public final FloatingEffectView effectView;
    public final ActiveRoomRankingHeadView leftAvatar;
    public final ScalingImageView leftImage;
    public final ActiveRoomRankingHeadView rightAvatar;
    public final ScalingImageView rightImage;
    public final CoupleStarLevelView starLevel;
    public final AppCompatTextView title;

    /**
     * With attach true the new root is added to group at once; with false, group only supplies its
     * layout params.
     */
    public static LayoutUserCoupleBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach) {
        return inflate(inflater, group, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserCoupleBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_couple, group, attach, component);
    }

    /**
     * The concrete binding must pass background, title, left image, star level, left avatar,
     * effect view, right image and right avatar in exactly this order. Swapping the two images or
     * the two avatars still compiles, because their types match.
     */
    protected LayoutUserCoupleBinding(Object component, View root, int localFieldCount, AppCompatImageView background, AppCompatTextView title, ScalingImageView leftImage, CoupleStarLevelView starLevel, ActiveRoomRankingHeadView leftAvatar, FloatingEffectView effectView, ScalingImageView rightImage, ActiveRoomRankingHeadView rightAvatar) {
        super(component, root, localFieldCount);
        this.background = background;
        this.title = title;
        this.leftImage = leftImage;
        this.starLevel = starLevel;
        this.leftAvatar = leftAvatar;
        this.effectView = effectView;
        this.rightImage = rightImage;
        this.rightAvatar = rightAvatar;
    }
}
