/*
 * Gives typed access to the family, gender-icon, level and gender views of the
 * view_user_identity_info_icons layout. inflate adds the default data binding component.
 * inflateWithOptions inflates the layout into the given parent through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;

public abstract class UserIdentityIconsBinding extends ViewDataBinding {

    public final FamilyView familyView;
    public final ImageView genderIcon;
    public final LevelView levelView;
    public final UserGenderView genderView;

    /**
     * Each view is assigned once to its final field in parameter order. localFieldCount is
     * forwarded to ViewDataBinding for tracking observable fields.
     */
    protected UserIdentityIconsBinding(Object bindingComponent, View root, int localFieldCount, FamilyView familyView, ImageView genderIcon, LevelView levelView, UserGenderView genderView) {
        super(bindingComponent, root, localFieldCount);
        this.familyView = familyView;
        this.genderIcon = genderIcon;
        this.levelView = levelView;
        this.genderView = genderView;
    }

    @Deprecated
    public static UserIdentityIconsBinding inflateWithOptions(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The root is attached to parent only when attachToParent is true. The cast throws
        // ClassCastException if the layout maps to a different binding class.
        return (UserIdentityIconsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_user_identity_info_icons, parent, attachToParent, bindingComponent);
    }

    public static UserIdentityIconsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithOptions(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
