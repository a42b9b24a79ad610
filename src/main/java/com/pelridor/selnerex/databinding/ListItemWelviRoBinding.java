/*
 * Holds typed references to the views of a user row: an invite button, avatar, sex and option
 * icons, a LevelView, the root RelativeLayout, a top divider, and name and age texts. The
 * constructor stores each view a subclass passes in its final field. It hands the component, root
 * and observed-field count to ViewDataBinding.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public abstract class ListItemWelviRoBinding extends ViewDataBinding {
    @NonNull
    public final Button inviteButton;
    @NonNull
    public final CorneredImageView avatarImage;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final ImageView optionIcon;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View topLine;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView ageText;

    /**
     * Two ImageView and two AppCompatTextView parameters share a type, so their order alone
     * decides which icon and which text each field receives.
     */
    protected ListItemWelviRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button inviteButton, CorneredImageView avatarImage, ImageView sexIcon,
            ImageView optionIcon, LevelView levelView, RelativeLayout rootLayout, View topLine,
            AppCompatTextView nameText, AppCompatTextView ageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteButton = inviteButton;
        this.avatarImage = avatarImage;
        this.sexIcon = sexIcon;
        this.optionIcon = optionIcon;
        this.levelView = levelView;
        this.rootLayout = rootLayout;
        this.topLine = topLine;
        this.nameText = nameText;
        this.ageText = ageText;
    }
}
