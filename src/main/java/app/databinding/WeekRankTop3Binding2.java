/*
 * Declares the view holder for a weekly rank header showing the top three users; it has no inflate
 * or bind method of its own. For each rank from 1 to 3 it keeps a badge image, a circular avatar,
 * a summary info view, a container and a VIP medal view. It also keeps one crown container and the
 * WeekRankTop3UsersLayout, seventeen views in all, set once by the protected constructor and
 * exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.selnerex.ui.widget.WeekRankTop3UsersLayout;

public abstract class WeekRankTop3Binding2 extends ViewDataBinding {
    public final CircleImageView avatar1;
    public final CircleImageView avatar2;
    public final CircleImageView avatar3;
    public final FrameLayout crownContainer;
    public final ConstraintLayout container1;
    public final ConstraintLayout container2;
    public final ConstraintLayout container3;
    public final VipLevelMedalView medal1;
    public final VipLevelMedalView medal2;
    public final VipLevelMedalView medal3;
    public final AppCompatImageView rankBadge1;
    public final AppCompatImageView rankBadge2;
    public final AppCompatImageView rankBadge3;
    public final RankListHeaderUserSummaryInfoView summary1;
    public final RankListHeaderUserSummaryInfoView summary2;
    public final RankListHeaderUserSummaryInfoView summary3;
    public final WeekRankTop3UsersLayout weekRankTop3Layout;

    /**
     * Subclasses must pass views in this parameter order: the three badges and the crown container
     * first. Then come avatar, summary, container and medal for rank 1, the same four for ranks 2
     * and 3, and the top-three layout last. Swapping two arguments of the same type compiles but
     * wires the wrong rank.
     */
    protected WeekRankTop3Binding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView rankBadge1, AppCompatImageView rankBadge2, AppCompatImageView rankBadge3, FrameLayout crownContainer, CircleImageView avatar1, RankListHeaderUserSummaryInfoView summary1, ConstraintLayout container1, VipLevelMedalView medal1, CircleImageView avatar2, RankListHeaderUserSummaryInfoView summary2, ConstraintLayout container2, VipLevelMedalView medal2, CircleImageView avatar3, RankListHeaderUserSummaryInfoView summary3, ConstraintLayout container3, VipLevelMedalView medal3, WeekRankTop3UsersLayout weekRankTop3Layout) {
        // The superclass takes the binding component, root view and local field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rankBadge1 = rankBadge1;
        this.rankBadge2 = rankBadge2;
        this.rankBadge3 = rankBadge3;
        this.crownContainer = crownContainer;
        this.avatar1 = avatar1;
        this.summary1 = summary1;
        this.container1 = container1;
        this.medal1 = medal1;
        this.avatar2 = avatar2;
        this.summary2 = summary2;
        this.container2 = container2;
        this.medal2 = medal2;
        this.avatar3 = avatar3;
        this.summary3 = summary3;
        this.container3 = container3;
        this.medal3 = medal3;
        this.weekRankTop3Layout = weekRankTop3Layout;
    }

}
