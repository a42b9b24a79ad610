/*
 * Declares the abstract binding for a chat message item layout, holding one text view set by the
 * constructor a subclass calls. Both inflate overloads resolve to ViewDataBinding.inflateInternal
 * for the item_room_chat_content_panel_vip_mic_up_message layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.pelridor.selnerex.R;

public abstract class RoomChatVipMicUpMessageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    protected RoomChatVipMicUpMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static RoomChatVipMicUpMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomChatVipMicUpMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Container and attachToParent pass straight through. With true, the root joins container
        // during inflation; with false, it only takes its layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_room_chat_content_panel_vip_mic_up_message, container, attachToParent, component);
    }
}
