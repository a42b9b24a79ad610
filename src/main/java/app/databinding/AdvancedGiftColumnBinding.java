/*
 * Exposes nine views of an advanced gift column: an avatar, a cover image, a badge image, a
 * marquee tips line, a progress indicator and several text views. inflate and inflateWithComponent
 * inflate layout_advanced_gift_column through the data binding library and cast the result to this
 * type. The protected constructor forwards the component, root and field count to ViewDataBinding
 * and keeps each view in a final field, so the references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class AdvancedGiftColumnBinding extends ViewDataBinding {

    public final ShapeableImageView avatarView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView descriptionText;
    public final MarqueeTextView tipsText;
    public final RoundedImageView coverImage;
    public final LinearProgressIndicator progressBar;
    public final AppCompatTextView coinText;
    public final AppCompatTextView magicNumberText;
    public final RoundedImageView badgeImage;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged, and the views are stored exactly as
     * given, with no null check.
     */
    protected AdvancedGiftColumnBinding(Object bindingComponent, View root, int localFieldCount,
                                        ShapeableImageView avatarView, AppCompatTextView nameText,
                                        AppCompatTextView descriptionText, MarqueeTextView tipsText,
                                        RoundedImageView coverImage,
                                        LinearProgressIndicator progressBar,
                                        AppCompatTextView coinText, AppCompatTextView magicNumberText,
                                        RoundedImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.tipsText = tipsText;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.coinText = coinText;
        this.magicNumberText = magicNumberText;
        this.badgeImage = badgeImage;
    }

    @Deprecated
    public static AdvancedGiftColumnBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AdvancedGiftColumnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_advanced_gift_column, root, attachToRoot, component);
    }

    public static AdvancedGiftColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is whatever was set with
        // setDefaultComponent and may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
