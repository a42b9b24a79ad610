package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

/**
 * Holds the eight views of a user list row: a name text, a description text, a level view, a
 * container, an exclusive-label text, a badge layout, an icon image and a medal view. The
 * constructor is its only member besides the fields, so a subclass must find the views and pass
 * them in. No inflate method is declared here, so the row comes from a subclass or from the data
 * binding utilities.
 */
public abstract class UserListItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final DrawableSizeMutableTextView descriptionText;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final VipExclusiveTextView exclusiveText;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final VipLevelMedalView medalView;

    /**
     * Arguments match the field order one to one, and each view is stored unchanged.
     * _localFieldCount is passed on for observable tracking.
     */
    protected UserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView nameText
        , DrawableSizeMutableTextView descriptionText
        , LevelView levelView
        , LinearLayout container
        , VipExclusiveTextView exclusiveText
        , RelativeLayout badgeLayout
        , ImageView iconImage
        , VipLevelMedalView medalView
    ) {
        // The base class is set up before the eight fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.levelView = levelView;
        this.container = container;
        this.exclusiveText = exclusiveText;
        this.badgeLayout = badgeLayout;
        this.iconImage = iconImage;
        this.medalView = medalView;
    }

}
