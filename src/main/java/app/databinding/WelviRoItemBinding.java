package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

/**
 * Holds the eleven views of the item_share_fans row: an avatar container with a cornered image, a
 * name, a follow button, a level view, a description, an icon container with its image, a content
 * layout, a divider and an action layout. The constructor fills each public final field once from
 * views the subclass found. The inflate methods take a parent and an attach flag, so an adapter
 * can create rows without adding them to the list.
 */
public abstract class WelviRoItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final CorneredImageView avatarImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat actionLayout;

    /**
     * Parameters follow the field order, and each view is stored unchanged. _localFieldCount goes
     * to the base class as the number of observable fields to watch.
     */
    protected WelviRoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout avatarContainer
        , CorneredImageView avatarImage
        , AppCompatTextView nameText
        , AppCompatButton followButton
        , LevelView levelView
        , AppCompatTextView descriptionText
        , FrameLayout iconContainer
        , AppCompatImageView iconImage
        , RelativeLayout contentLayout
        , View divider
        , LinearLayoutCompat actionLayout
    ) {
        // The base class is set up before any of the eleven fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarContainer = avatarContainer;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.followButton = followButton;
        this.levelView = levelView;
        this.descriptionText = descriptionText;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        // The last field is assigned, so after this every public view reference is set.
        this.actionLayout = actionLayout;
    }

    @NonNull
    public static WelviRoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WelviRoItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // In a RecyclerView adapter, pass the list as root with attachToRoot false, so the row
        // gets the list's layout params and the list attaches it later. A true flag adds the row
        // to root at once. The cast throws ClassCastException if the layout maps to another
        // binding class.
        return (WelviRoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_fans, root, attachToRoot, _bindingComponent);
    }
}
