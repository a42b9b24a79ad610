/*
 * Abstract typed handle for the item_room_chat_content_panel_lucky_gift_reward_notice_tip layout,
 * which has a single content text view. inflate fills in the default data binding component.
 * inflateInternal inflates the layout into the given parent, attaching it only when attachToRoot
 * is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class LuckyGiftRewardNoticeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView contentText;

    /**
     * The only view argument becomes contentText; the base class receives the component, root and
     * observable field count.
     */
    protected LuckyGiftRewardNoticeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    @NonNull
    public static LuckyGiftRewardNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent with attachToRoot false still gives the new view that parent's layout
        // params.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LuckyGiftRewardNoticeBinding inflateInternal(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_room_chat_content_panel_lucky_gift_reward_notice_tip, root, attachToRoot, component);
    }
}
