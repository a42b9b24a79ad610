/*
 * Holds the views of a three-place ranking header: an avatar, a name and a score for first, second
 * and third place, plus a root constraint layout. It is inflated from the
 * item_pound_egg_rank_list_header layout. The short inflate supplies the default binding
 * component. Inflation passes no parent and no attachment, so the returned root gets no layout
 * params from a parent until the caller adds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;

public abstract class ItemQuaviVioRankListHeaderBinding extends ViewDataBinding {

    public final ActiveRoomRankingHeadView firstAvatar;
    public final DrawableSizeMutableTextView firstName;
    public final AppCompatTextView firstScore;
    public final ConstraintLayout root;
    public final ActiveRoomRankingHeadView secondAvatar;
    public final DrawableSizeMutableTextView secondName;
    public final AppCompatTextView secondScore;
    public final ActiveRoomRankingHeadView thirdAvatar;
    public final DrawableSizeMutableTextView thirdName;
    public final AppCompatTextView thirdScore;

    public static ItemQuaviVioRankListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuaviVioRankListHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pound_egg_rank_list_header, null, false, component);
    }

    /**
     * The concrete binding must pass the views in this order: root first, then avatar, name and
     * score for each place in turn. Swapping two places still compiles, because their types match,
     * but it shows data in the wrong slot.
     */
    protected ItemQuaviVioRankListHeaderBinding(Object component, View view, int localFieldCount, ConstraintLayout root, ActiveRoomRankingHeadView firstAvatar, DrawableSizeMutableTextView firstName, AppCompatTextView firstScore, ActiveRoomRankingHeadView secondAvatar, DrawableSizeMutableTextView secondName, AppCompatTextView secondScore, ActiveRoomRankingHeadView thirdAvatar, DrawableSizeMutableTextView thirdName, AppCompatTextView thirdScore) {
        super(component, view, localFieldCount);
        this.root = root;
        this.firstAvatar = firstAvatar;
        this.firstName = firstName;
        this.firstScore = firstScore;
        this.secondAvatar = secondAvatar;
        this.secondName = secondName;
        this.secondScore = secondScore;
        this.thirdAvatar = thirdAvatar;
        this.thirdName = thirdName;
        this.thirdScore = thirdScore;
    }
}
