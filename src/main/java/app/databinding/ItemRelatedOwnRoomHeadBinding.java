/*
 * Declares the binding for the related own-room header item, which holds five views: header and
 * count texts, the owner name, an online-count tips view and a rounded cover image. Instances come
 * from inflate, which inflates item_related_own_room_head through the data binding runtime and
 * casts the result. Concrete subclasses fill the fields through the protected constructor.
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
import com.pelridor.selnerex.ui.widget.RoomOnlineNumTipsView;

public abstract class ItemRelatedOwnRoomHeadBinding extends ViewDataBinding {
    public final AppCompatTextView countText;
    public final AppCompatTextView headText;
    public final RoomOnlineNumTipsView onlineNumTips;
    public final AppCompatTextView ownerNameText;
    public final RoundedImageView roomCover;

    /**
     * Parameter order differs from field declaration order, so subclasses must pass headText,
     * roomCover, ownerNameText, onlineNumTips and countText in that sequence.
     */
    protected ItemRelatedOwnRoomHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView headText, RoundedImageView roomCover, AppCompatTextView ownerNameText, RoomOnlineNumTipsView onlineNumTips, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headText = headText;
        this.roomCover = roomCover;
        this.ownerNameText = ownerNameText;
        this.onlineNumTips = onlineNumTips;
        this.countText = countText;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil.
     */
    public static ItemRelatedOwnRoomHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRelatedOwnRoomHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the runtime's binding for this layout is not
        // of this type.
        return (ItemRelatedOwnRoomHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_related_own_room_head, root, attachToRoot, component);
    }
}
