/*
 * Holds the three rank frames, plus an avatar and a badge view for each of the first three places,
 * from the layout_week_rank_top3_users layout. inflate supplies the default data binding component
 * to inflateWithOptions. inflateWithOptions inflates the layout through
 * ViewDataBinding.inflateInternal and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class WeekRankTop3Binding extends ViewDataBinding {

    /**
     * The fields form three parallel sets, named first, second and third. Each set has an avatar,
     * a badge and a frame.
     */
    public final CircleImageView firstAvatar;
    public final AppCompatImageView firstBadge;
    public final CircleImageView secondAvatar;
    public final AppCompatImageView secondBadge;
    public final CircleImageView thirdAvatar;
    public final AppCompatImageView thirdBadge;
    public final FrameLayout rankFirstFrame;
    public final FrameLayout rankSecondFrame;
    public final FrameLayout rankThirdFrame;

    /**
     * The parameters put the three frames first, then an avatar and badge pair for each place in
     * turn. The frames share a type, as do the avatars and the badges, so passing them out of
     * order compiles but swaps places.
     */
    protected WeekRankTop3Binding(Object bindingComponent, View root, int localFieldCount, FrameLayout rankFirstFrame, FrameLayout rankSecondFrame, FrameLayout rankThirdFrame, CircleImageView firstAvatar, AppCompatImageView firstBadge, CircleImageView secondAvatar, AppCompatImageView secondBadge, CircleImageView thirdAvatar, AppCompatImageView thirdBadge) {
        super(bindingComponent, root, localFieldCount);
        this.rankFirstFrame = rankFirstFrame;
        this.rankSecondFrame = rankSecondFrame;
        this.rankThirdFrame = rankThirdFrame;
        this.firstAvatar = firstAvatar;
        this.firstBadge = firstBadge;
        this.secondAvatar = secondAvatar;
        this.secondBadge = secondBadge;
        this.thirdAvatar = thirdAvatar;
        this.thirdBadge = thirdBadge;
    }

    @Deprecated
    public static WeekRankTop3Binding inflateWithOptions(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true the root is added to parent. A binding class that does not
        // match this type makes the cast throw.
        return (WeekRankTop3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_week_rank_top3_users, parent, attachToParent, bindingComponent);
    }

    public static WeekRankTop3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithOptions(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
