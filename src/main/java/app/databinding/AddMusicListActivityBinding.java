/*
 * Gives typed access to the single fragment host view of the activity_add_music_list layout.
 * inflate passes the default binding component to inflateWithComponent, which has ViewDataBinding
 * inflate the layout and build the binding in one step, then casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.selnerex.R;

public abstract class AddMusicListActivityBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected AddMusicListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once here and never reassigned, so it refers to the view found in this binding's
        // own inflated tree.
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static AddMusicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was set process-wide, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddMusicListActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The parent is null and attach is false, so the root gets no parent layout params and the
        // caller must add getRoot() to a container. The cast throws ClassCastException if the
        // layout is mapped to another binding class.
        return (AddMusicListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_music_list, null, false, _bindingComponent);
    }
}
