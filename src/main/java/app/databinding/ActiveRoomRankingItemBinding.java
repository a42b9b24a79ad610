/*
 * Holds the five views of a ranking list item, an avatar and four text views. Callers get an
 * instance from inflate, which inflates item_active_room_ranking_list through the data binding
 * library. The protected constructor only stores the views a subclass passes in, and each field is
 * final, so the set of views never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public abstract class ActiveRoomRankingItemBinding extends ViewDataBinding {

    public final RoundedImageView imgAvatar;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvRanking;

    public final AppCompatTextView tvRatio;

    public final AppCompatTextView tvRatioText;

    @Deprecated
    public static ActiveRoomRankingItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is bound to a subclass of this type;
        // otherwise a ClassCastException is thrown here.
        return (ActiveRoomRankingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_active_room_ranking_list, root, attachToRoot, component);
    }

    public static ActiveRoomRankingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    protected ActiveRoomRankingItemBinding(Object component, View view, int radix, RoundedImageView imgAvatar, AppCompatTextView tvName, AppCompatTextView tvRanking, AppCompatTextView tvRatio, AppCompatTextView tvRatioText) {
        super(component, view, radix);
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
        this.tvRanking = tvRanking;
        this.tvRatio = tvRatio;
        this.tvRatioText = tvRatioText;
    }
}
