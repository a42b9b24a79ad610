/*
 * Abstract binding for a row of three badge images (left, center and right), each paired with a
 * divider view, plus a ConstraintLayout root. A subclass passes the views through the protected
 * constructor, which stores them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeatBadgeRowBinding extends ViewDataBinding {
    public final View centerDivider;
    public final ImageView centerBadge;
    public final View leftDivider;
    public final ImageView leftBadge;
    public final ConstraintLayout rootLayout;
    public final View rightDivider;
    public final ImageView rightBadge;

    /**
     * Each position's badge comes before its divider, left to right, with the root layout last.
     */
    protected SeatBadgeRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftBadge, View leftDivider, ImageView centerBadge, View centerDivider, ImageView rightBadge, View rightDivider, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftBadge = leftBadge;
        this.leftDivider = leftDivider;
        this.centerBadge = centerBadge;
        this.centerDivider = centerDivider;
        this.rightBadge = rightBadge;
        this.rightDivider = rightDivider;
        this.rootLayout = rootLayout;
    }
}
