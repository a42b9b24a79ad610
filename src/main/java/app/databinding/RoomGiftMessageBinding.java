/*
 * Abstract data-binding base for a room chat gift message layout, exposing thirteen views as
 * public final fields that a subclass sets once through the protected constructor. The views are a
 * ChatMessageBubbleLayout, two EmojiTextViews, six AppCompatTextViews, three ImageViews and a
 * LinearLayout. Inflation goes through ViewDataBinding.inflateInternal with the gift message
 * layout. The three-argument overload supplies DataBindingUtil's default component, and the
 * deprecated four-argument overload takes it explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.EmojiTextView;

public abstract class RoomGiftMessageBinding extends ViewDataBinding {

    public final ChatMessageBubbleLayout bubbleLayout;
    public final AppCompatTextView senderNameText;
    /**
     * messageText and contentText are EmojiTextViews, while the other texts are
     * AppCompatTextViews.
     */
    public final EmojiTextView messageText;
    public final ImageView giftIconImage;
    public final ImageView giftCoverImage;
    public final ImageView comboImage;
    public final LinearLayout extraLayout;
    public final AppCompatTextView countText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView timeText;
    public final EmojiTextView contentText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    /**
     * localFieldCount goes to ViewDataBinding as the count of locally observed fields. The remaining arguments
     * are stored unchanged in the same order.
     */
    protected RoomGiftMessageBinding(Object bindingComponent, View root, int localFieldCount, ChatMessageBubbleLayout bubbleLayout, AppCompatTextView senderNameText, EmojiTextView messageText, ImageView giftIconImage, ImageView giftCoverImage, ImageView comboImage, LinearLayout extraLayout, AppCompatTextView countText, AppCompatTextView priceText, AppCompatTextView timeText, EmojiTextView contentText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        // Fields are assigned after super returns. The constructor reads none of them, so null
        // arguments are stored without any check.
        super(bindingComponent, root, localFieldCount);

        this.bubbleLayout = bubbleLayout;
        this.senderNameText = senderNameText;
        this.messageText = messageText;
        this.giftIconImage = giftIconImage;
        this.giftCoverImage = giftCoverImage;
        this.comboImage = comboImage;
        this.extraLayout = extraLayout;
        this.countText = countText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static RoomGiftMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default component, which is null if none has been set.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomGiftMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // component is used as the binding component. The result is cast on return and throws
        // ClassCastException if the layout maps to another binding class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_room_chat_message_gift, viewGroup, attachToParent, component);
    }
}
