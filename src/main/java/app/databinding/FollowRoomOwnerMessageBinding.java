/*
 * Holds typed references to the container, icon and avatar views of the
 * item_room_chat_message_follow_room_owner layout and provides inflate helpers for it. The shorter
 * inflate supplies the default DataBindingComponent and delegates to the deprecated overload,
 * which lets ViewDataBinding.inflateInternal inflate the layout and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class FollowRoomOwnerMessageBinding extends androidx.databinding.ViewDataBinding {
    public final CircleImageView avatar;
    public final LinearLayoutCompat container;
    public final ImageView icon;

    /**
     * Stores the views in the order given; n2 is the count of observable local fields passed to
     * ViewDataBinding.
     */
    protected FollowRoomOwnerMessageBinding(Object object, View root, int n2, LinearLayoutCompat container, ImageView icon, CircleImageView avatar) {
        super(object, root, n2);
        this.container = container;
        this.icon = icon;
        this.avatar = avatar;
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated view is added to root.
     */
    public static FollowRoomOwnerMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return FollowRoomOwnerMessageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowRoomOwnerMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object object) {
        return (FollowRoomOwnerMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_room_chat_message_follow_room_owner, root, attachToRoot, object);
    }
}
