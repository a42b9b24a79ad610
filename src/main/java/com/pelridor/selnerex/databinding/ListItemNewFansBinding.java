/*
 * Holds typed references to the views of a new-fans list row: a follow button, avatar, nickname,
 * time text, VIP medal, top divider and the root frame. The constructor takes each view a subclass
 * has already located and keeps it in a final field. It passes the binding component, root and
 * observed-field count up to ViewDataBinding, which runs the rebind cycle.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

public abstract class ListItemNewFansBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton attentionButton;
    @NonNull
    public final CorneredImageView avatarImage;
    @NonNull
    public final VipExclusiveTextView nickNameText;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final View topLine;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final VipLevelMedalView vipLevelMedal;

    /**
     * Views must come in parameter order, because each one is stored in the field of the same
     * name. Swapping two arguments would bind the wrong view with no error.
     */
    protected ListItemNewFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton attentionButton, CorneredImageView avatarImage,
            VipExclusiveTextView nickNameText, FrameLayout rootFrame, View topLine,
            AppCompatTextView timeText, VipLevelMedalView vipLevelMedal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionButton = attentionButton;
        this.avatarImage = avatarImage;
        this.nickNameText = nickNameText;
        this.rootFrame = rootFrame;
        this.topLine = topLine;
        this.timeText = timeText;
        this.vipLevelMedal = vipLevelMedal;
    }
}
