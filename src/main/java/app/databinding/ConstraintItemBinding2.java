/*
 * Abstract binding that holds five views of an item row: title and subtitle text, an icon, an
 * arrow image and the ConstraintLayout root. A subclass finds those views and passes them to the
 * protected constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Parameter order is the only contract with subclasses. Passing the two image views, iconImage
     * and arrowImage, in swapped order compiles but binds the wrong views.
     */
    protected ConstraintItemBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView iconImage, ConstraintLayout rootLayout, AppCompatImageView arrowImage, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
    }
}
