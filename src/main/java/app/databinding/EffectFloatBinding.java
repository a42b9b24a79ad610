/*
 * Holds the three views of the view_effect_float layout, two ImageViews and a MarqueeTextView, as
 * public final fields that a subclass constructor fills. Both inflate methods end in
 * inflateInternal, which builds the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EffectFloatBinding extends ViewDataBinding {
    public final ImageView effectImageView;

    public final ImageView floatImageView;

    public final MarqueeTextView marqueeTextView;

    protected EffectFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView effectImageView, ImageView floatImageView, MarqueeTextView marqueeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectImageView = effectImageView;
        this.floatImageView = floatImageView;
        this.marqueeTextView = marqueeTextView;
    }

    public static EffectFloatBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument form takes a component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EffectFloatBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Inflates view_effect_float into root and attaches it only when attachToRoot is true,
        // returning the binding as EffectFloatBinding.
        return ViewDataBinding.<EffectFloatBinding>inflateInternal(inflater, R.layout.view_effect_float, root, attachToRoot, component);
    }
}
