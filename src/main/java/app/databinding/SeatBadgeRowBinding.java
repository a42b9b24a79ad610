package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Has no inflate helpers, so instances come only from subclass constructors.
 */
public abstract class SeatBadgeRowBinding extends ViewDataBinding {
    public final View centerDivider;
    public final ImageView centerBadge;
    public final View leftDivider;
    public final ImageView leftBadge;
    public final ConstraintLayout rootLayout;
    public final View rightDivider;
    public final ImageView rightBadge;

    /**
     * Takes its parameters left to right, each badge followed by its divider, then the root.
     * Repeated types mean a swap compiles silently.
     */
    protected SeatBadgeRowBinding(Object obj, View view, int i, ImageView imageView, View view2, ImageView imageView2, View view3, ImageView imageView3, View view4, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.leftBadge = imageView;
        this.leftDivider = view2;
        this.centerBadge = imageView2;
        this.centerDivider = view3;
        this.rightBadge = imageView3;
        this.rightDivider = view4;
        this.rootLayout = constraintLayout;
    }
}
