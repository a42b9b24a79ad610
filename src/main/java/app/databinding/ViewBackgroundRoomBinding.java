/*
 * Holds the five views of the view_background_room layout as final fields and inflates that layout
 * through ViewDataBinding.inflateInternal. The three-argument inflate supplies DataBindingUtil's
 * default component. The four-argument one passes the caller's component and casts the returned
 * binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewBackgroundRoomBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final CircleImageView avatarImage;
    public final ImageView levelIcon;
    public final AppCompatTextView nameText;
    public final AppCompatTextView idText;

    /**
     * backgroundImage and levelIcon are both ImageView, and nameText and idText are both
     * AppCompatTextView, so swapping either pair in the caller compiles but binds the wrong view.
     */
    protected ViewBackgroundRoomBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, ImageView backgroundImage,
                                        CircleImageView avatarImage, ImageView levelIcon,
                                        AppCompatTextView nameText, AppCompatTextView idText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.levelIcon = levelIcon;
        this.nameText = nameText;
        this.idText = idText;
    }

    public static ViewBackgroundRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one has been installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBackgroundRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout's binding class extending ViewBackgroundRoomBinding.
        return (ViewBackgroundRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_background_room, root, attachToRoot, component);

    }
}
