/*
 * Abstract holder for a ConstraintLayout with a title, two DrawableTextViews, a check box and a
 * guideline. It declares no inflate method, so instances come from a subclass constructed with
 * views that are already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView firstTextView;

    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView secondTextView;

    /**
     * A Guideline draws nothing. Code can move it to shift the views that are constrained to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final com.pelridor.selnerex.ui.widget.SmoothCheckBox checkBox;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    //end of fields

    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, com.qualerix.androidx.widget.DrawableTextView firstTextView, com.qualerix.androidx.widget.DrawableTextView secondTextView, androidx.constraintlayout.widget.Guideline guideline, com.pelridor.selnerex.ui.widget.SmoothCheckBox checkBox, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatTextView titleTextView) {
        // localFieldCount goes to the base class unchanged, and each view argument is stored in
        // the field of the same name.
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.guideline = guideline;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.titleTextView = titleTextView;
    }
}
