/*
 * Holds seven views for a layout that combines a button, title, subtitle and count text, a scaling
 * image, a drawable text view and an icon. It has no inflate helper. A subclass calls the
 * protected constructor, which passes the component, root and field count to ViewDataBinding and
 * stores each view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;

public abstract class ButtonTextImageBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatTextView titleView;
    public final ScalingImageView imageView;
    public final DrawableTextView drawableTextView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView countView;
    public final AppCompatImageView iconView;

    /**
     * Views are stored exactly as passed, with no null check, so a missing view shows up only when
     * a caller uses its field.
     */
    protected ButtonTextImageBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatButton button, AppCompatTextView titleView,
                                     ScalingImageView imageView, DrawableTextView drawableTextView,
                                     AppCompatTextView subtitleView, AppCompatTextView countView,
                                     AppCompatImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.imageView = imageView;
        this.drawableTextView = drawableTextView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.iconView = iconView;
    }

}
