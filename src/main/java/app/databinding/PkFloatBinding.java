/*
 * Abstract data-binding class for a layout that holds a title, two circular avatars, a score text
 * and its root layout. inflate forwards DataBindingUtil's default component to
 * inflateWithComponent. There, inflateInternal inflates R.layout.view_pk_float and returns the
 * layout's generated subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class PkFloatBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final LinearLayout rootLayout;
    public final CircleImageView avatarLeft;
    public final CircleImageView avatarRight;
    public final AppCompatTextView scoreText;

    /**
     * The order is title, root layout, left avatar, right avatar, score. The two avatars share a
     * type, so swapping them would still compile and would bind each avatar field to the other
     * view.
     */
    protected PkFloatBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, LinearLayout rootLayout,
                             CircleImageView avatarLeft, CircleImageView avatarRight, AppCompatTextView scoreText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.scoreText = scoreText;
    }

    public static PkFloatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PkFloatBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // parent, when non-null, supplies the root's layout params; attachToParent true also adds
        // the root to that parent.
        return (PkFloatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_pk_float,
                parent, attachToParent, component);
    }
}
