/*
 * Declares the typed view references of the couple task column layout and the static inflate entry
 * points that produce a binding for it. Callers use inflate, which fills in the default
 * DataBindingComponent and lets ViewDataBinding.inflateInternal inflate
 * R.layout.layout_couple_task_column and return the binding cast to this type. The constructor
 * only stores the views handed to it by a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;

public abstract class CoupleTaskColumnBinding extends androidx.databinding.ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView valueText;
    public final ProgressBar progressBar;
    public final CoupleLevelTextView levelText;
    public final ColorSwitchableImageView leftImage;
    public final ColorSwitchableImageView rightImage;

    /**
     * Parameter order differs from field order and repeats types: there are two AppCompatTextView
     * and two ColorSwitchableImageView arguments, so swapping them still compiles but points the
     * fields at the wrong views. n2 is the local observable field count passed through to
     * ViewDataBinding.
     */
    protected CoupleTaskColumnBinding(Object object, View view, int n2, AppCompatTextView titleText, AppCompatImageView iconImage, AppCompatTextView valueText, ColorSwitchableImageView leftImage, ColorSwitchableImageView rightImage, RoundedImageView avatarImage, ProgressBar progressBar, CoupleLevelTextView levelText) {
        super(object, view, n2);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.levelText = levelText;
    }

    /**
     * bl2 is the attach-to-parent flag: when true the inflated layout is added to viewGroup.
     */
    public static CoupleTaskColumnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl2) {
        return CoupleTaskColumnBinding.inflate(layoutInflater, viewGroup, bl2, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupleTaskColumnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl2, Object object) {
        // inflateInternal picks the binding class from the layout id; the cast succeeds only if
        // that class extends this one.
        return (CoupleTaskColumnBinding)androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_couple_task_column, viewGroup, bl2, object);
    }
}
