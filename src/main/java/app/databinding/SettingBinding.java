/*
 * Holds references to the views of the activity_setting layout for data binding: a toolbar, many
 * RelativeLayout containers with image and text views, a LinearLayout and a plain View divider.
 * The protected constructor receives each view, and callers then use the public final fields. Both
 * factories inflate activity_setting with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;

public abstract class SettingBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so any View subclass can fill it.
     */
    public final View divider;

    public final AppCompatTextView titleText;

    public final ImageView avatarImage;

    public final RelativeLayout accountLayout;

    /**
     * arrowImage is an AppCompatImageView while arrowIcon is a plain ImageView. They are separate
     * fields and can hold different views.
     */
    public final AppCompatImageView arrowImage;

    public final ImageView notifyIcon;

    public final ImageView privacyIcon;

    public final ImageView aboutIcon;

    /**
     * logoutLayout is the only LinearLayout field; the other containers are RelativeLayout.
     */
    public final LinearLayout logoutLayout;

    public final RelativeLayout blacklistLayout;

    public final RelativeLayout feedbackLayout;

    public final AppCompatImageView checkImage;

    public final RelativeLayout passwordLayout;

    public final RelativeLayout cacheLayout;

    public final RelativeLayout aboutLayout;

    public final RelativeLayout privacyLayout;

    public final RelativeLayout notifyLayout;

    public final RelativeLayout shareLayout;

    public final RelativeLayout languageLayout;

    public final RelativeLayout updateLayout;

    public final RelativeLayout helpLayout;

    public final RelativeLayout clearLayout;

    public final ImageView shareIcon;

    public final ImageView versionIcon;

    public final ImageView arrowIcon;

    public final AppCompatTextView versionText;

    public final AppToolBar toolbar;

    public final AppCompatTextView cacheText;

    public final AppCompatTextView notifyText;

    public final AppCompatTextView privacyText;

    public final AppCompatTextView aboutText;

    public final AppCompatTextView logoutText;

    public final AppCompatTextView accountText;

    public final AppCompatTextView versionLabel;

    /**
     * Each parameter maps onto the field of the same name, in the order declared above. No
     * argument is checked, so a null passed here stays null in the public field.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             View divider, AppCompatTextView titleText, ImageView avatarImage, RelativeLayout accountLayout, AppCompatImageView arrowImage,
                             ImageView notifyIcon, ImageView privacyIcon, ImageView aboutIcon, LinearLayout logoutLayout, RelativeLayout blacklistLayout,
                             RelativeLayout feedbackLayout, AppCompatImageView checkImage, RelativeLayout passwordLayout, RelativeLayout cacheLayout,
                             RelativeLayout aboutLayout, RelativeLayout privacyLayout, RelativeLayout notifyLayout, RelativeLayout shareLayout,
                             RelativeLayout languageLayout, RelativeLayout updateLayout, RelativeLayout helpLayout, RelativeLayout clearLayout,
                             ImageView shareIcon, ImageView versionIcon, ImageView arrowIcon, AppCompatTextView versionText, AppToolBar toolbar,
                             AppCompatTextView cacheText, AppCompatTextView notifyText, AppCompatTextView privacyText, AppCompatTextView aboutText,
                             AppCompatTextView logoutText, AppCompatTextView accountText, AppCompatTextView versionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.accountLayout = accountLayout;
        this.arrowImage = arrowImage;
        this.notifyIcon = notifyIcon;
        this.privacyIcon = privacyIcon;
        this.aboutIcon = aboutIcon;
        this.logoutLayout = logoutLayout;
        this.blacklistLayout = blacklistLayout;
        this.feedbackLayout = feedbackLayout;
        this.checkImage = checkImage;
        this.passwordLayout = passwordLayout;
        this.cacheLayout = cacheLayout;
        this.aboutLayout = aboutLayout;
        this.privacyLayout = privacyLayout;
        this.notifyLayout = notifyLayout;
        this.shareLayout = shareLayout;
        this.languageLayout = languageLayout;
        this.updateLayout = updateLayout;
        this.helpLayout = helpLayout;
        this.clearLayout = clearLayout;
        this.shareIcon = shareIcon;
        this.versionIcon = versionIcon;
        this.arrowIcon = arrowIcon;
        this.versionText = versionText;
        this.toolbar = toolbar;
        this.cacheText = cacheText;
        this.notifyText = notifyText;
        this.privacyText = privacyText;
        this.aboutText = aboutText;
        this.logoutText = logoutText;
        this.accountText = accountText;
        this.versionLabel = versionLabel;
    }

    /**
     * The default component comes from DataBindingUtil. The root is inflated without a parent, so
     * the layout params on the root tag are not applied until the caller adds it to a container.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding inflate(LayoutInflater inflater, Object component) {
        // Passing null with attachToParent false lets inflateInternal return the binding without
        // touching any existing view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.activity_setting, null, false,
                component);
    }

}
