/*
 * Declares the container, the rounded avatar image and three text views as public final fields for
 * data binding. There is no inflate factory here, so instances come only from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FrameAvatarBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final AppCompatTextView subtitleText;

    public final RoundedImageView avatarImage;

    public final AppCompatTextView countText;

    public final AppCompatTextView nameText;

    /**
     * The parameter order differs from the field declarations: avatarImage and nameText come
     * before subtitleText and countText.
     */
    protected FrameAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout container, RoundedImageView avatarImage, AppCompatTextView nameText, AppCompatTextView subtitleText,
                                 AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

}
