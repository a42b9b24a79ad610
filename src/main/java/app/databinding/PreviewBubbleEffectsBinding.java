/*
 * Abstract typed handle for the dialog_preview_bubble_effects layout: a chat message bubble
 * layout, an optional cornered preview image and an apply button. inflate supplies the default
 * data binding component. inflateInternal inflates the layout under the given parent, attaching it
 * only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class PreviewBubbleEffectsBinding extends ViewDataBinding {

    @NonNull
    public final ChatMessageBubbleLayout bubbleLayout;
    /**
     * Nullable, unlike the bubble layout and the apply button, so callers check it for null before
     * use.
     */
    @Nullable
    public final CorneredImageView previewImage;
    @NonNull
    public final AppCompatButton applyButton;

    /**
     * Fields are set in argument order. Each view has a distinct type, so a misplaced argument
     * fails to compile.
     */
    protected PreviewBubbleEffectsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ChatMessageBubbleLayout bubbleLayout,
        CorneredImageView previewImage, AppCompatButton applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.previewImage = previewImage;
        this.applyButton = applyButton;
    }

    @NonNull
    public static PreviewBubbleEffectsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewBubbleEffectsBinding inflateInternal(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes to data binding, which builds the concrete subclass for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_preview_bubble_effects, root, attachToRoot, component);
    }
}
