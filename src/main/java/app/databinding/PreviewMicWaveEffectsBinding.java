/*
 * Declares the two views of the mic wave effects preview layout, a cornered image and an SVGA
 * animation view, plus the inflate calls that build its binding. The short overload fills in the
 * default component and forwards to the deprecated one. That overload passes the parent and the
 * attach flag straight through to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class PreviewMicWaveEffectsBinding extends ViewDataBinding {

    @NonNull
    public final CorneredImageView micImage;

    @NonNull
    public final SVGAImageView waveSvga;

    /**
     * The root, the component and the local-field count go to the superclass; only the two child
     * views are kept as fields here.
     */
    protected PreviewMicWaveEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount, CorneredImageView micImage, SVGAImageView waveSvga) {
        super(_bindingComponent, _root, _localFieldCount);
        this.micImage = micImage;
        this.waveSvga = waveSvga;
    }

    public static PreviewMicWaveEffectsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewMicWaveEffectsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Unlike the gaming rooms binding, this call forwards the caller's parent and attach flag,
        // so the root can be attached during inflation.
        return inflateInternal(inflater, R.layout.dialog_preview_mic_wave_effects, root, attachToRoot, bindingComponent);
    }
}
