package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder with no inflate method of its own. A subclass supplies the views.
 */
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
     * Two text views and two image views share types, so swapping title and subtitle, or icon and
     * arrow, still compiles.
     */
    protected ConstraintItemBinding2(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.iconImage = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.arrowImage = appCompatImageView2;
        this.subtitleText = appCompatTextView2;
    }
}
