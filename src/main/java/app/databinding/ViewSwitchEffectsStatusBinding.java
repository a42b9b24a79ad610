/*
 * Exposes the fourteen id-bearing views of the effects-switch status layout as final fields: two
 * frames, two rows, a label and nine images. A data-binding subclass passes every view through the
 * protected constructor. inflate builds that subclass and can attach it to a parent. No variables
 * or binding logic live here; the type only fixes which views exist and their classes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewSwitchEffectsStatusBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor; the field order here differs from the
     * parameter order.
     */
    public final FrameLayout badgeFrame;
    public final AppCompatImageView effectBadge;
    public final FrameLayout effectContainer;
    public final AppCompatImageView effectIcon;
    public final AppCompatImageView effectImageOne;
    public final AppCompatImageView effectImageTwo;
    public final AppCompatTextView effectLabel;
    public final AppCompatImageView statusIconFive;
    public final AppCompatImageView statusIconFour;
    public final AppCompatImageView statusIconOne;
    public final AppCompatImageView statusIconThree;
    public final AppCompatImageView statusIconTwo;
    public final LinearLayoutCompat statusRowOne;
    public final LinearLayoutCompat statusRowTwo;

    /**
     * Nine of the parameters are AppCompatImageView, and the five status icons sit next to each
     * other. A caller that passes them out of order compiles, yet a call such as
     * statusIconOne.setImageResource would then change a different icon. The two
     * LinearLayoutCompat rows and the two FrameLayouts carry the same risk.
     */
    protected ViewSwitchEffectsStatusBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout effectContainer, AppCompatImageView effectIcon, AppCompatTextView effectLabel, AppCompatImageView effectBadge, FrameLayout badgeFrame, AppCompatImageView effectImageOne, AppCompatImageView effectImageTwo, LinearLayoutCompat statusRowOne, LinearLayoutCompat statusRowTwo, AppCompatImageView statusIconOne, AppCompatImageView statusIconTwo, AppCompatImageView statusIconThree, AppCompatImageView statusIconFour, AppCompatImageView statusIconFive) {
        super(bindingComponent, root, localFieldCount);
        this.effectContainer = effectContainer;
        this.effectIcon = effectIcon;
        this.effectLabel = effectLabel;
        this.effectBadge = effectBadge;
        this.badgeFrame = badgeFrame;
        this.effectImageOne = effectImageOne;
        this.effectImageTwo = effectImageTwo;
        this.statusRowOne = statusRowOne;
        this.statusRowTwo = statusRowTwo;
        this.statusIconOne = statusIconOne;
        this.statusIconTwo = statusIconTwo;
        this.statusIconThree = statusIconThree;
        this.statusIconFour = statusIconFour;
        this.statusIconFive = statusIconFive;
    }

    /**
     * attachToParent true adds the root to parent straight away; false uses parent only to build
     * the root's layout parameters.
     */
    public static ViewSwitchEffectsStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSwitchEffectsStatusBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Narrows the binding that inflateInternal returns for view_switch_effects_status to this
        // type; the component argument overrides the default one for this call.
        return (ViewSwitchEffectsStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_switch_effects_status, parent, attachToParent, component);
    }
}
