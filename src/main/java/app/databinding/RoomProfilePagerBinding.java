/*
 * Exposes the eighteen views of the view_pager_room_profile layout as final fields and inflates
 * that layout through data binding. The three-argument inflate forwards to the four-argument one
 * with DataBindingUtil's default component. The four-argument one calls
 * ViewDataBinding.inflateInternal and casts the result. The protected constructor only passes the
 * binding component, root and local field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class RoomProfilePagerBinding extends ViewDataBinding {

    /**
     * Each field is final and filled only in the constructor, so it keeps pointing at the view the
     * binding was built with.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final FrameLayout topContainer;
    public final LinearLayoutCompat leftLayout;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView levelText;
    public final AppCompatTextView rankText;
    public final AppCompatTextView scoreText;
    public final LinearLayoutCompat bottomLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView progressText;
    public final CircleImageView avatarImage;
    public final ConstraintLayout infoLayout;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView descriptionText;
    public final FrameLayout bottomContainer;
    public final AppCompatTextView extraText;

    /**
     * The subclass must pass views in this exact order. AppCompatTextView appears nine times, with
     * levelText, rankText and scoreText in a row, so swapped arguments compile and wire the wrong
     * view.
     */
    protected RoomProfilePagerBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, AppCompatTextView titleText,
                                      AppCompatTextView subtitleText, AppCompatTextView valueText,
                                      FrameLayout topContainer, LinearLayoutCompat leftLayout,
                                      LinearLayoutCompat rightLayout, AppCompatTextView levelText,
                                      AppCompatTextView rankText, AppCompatTextView scoreText,
                                      LinearLayoutCompat bottomLayout, ProgressBar progressBar,
                                      AppCompatTextView progressText, CircleImageView avatarImage,
                                      ConstraintLayout infoLayout, AppCompatImageView badgeImage,
                                      AppCompatTextView descriptionText, FrameLayout bottomContainer,
                                      AppCompatTextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.topContainer = topContainer;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.levelText = levelText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.bottomContainer = bottomContainer;
        this.extraText = extraText;
    }

    /**
     * root may be null; then no parent layout params apply, and with attachToRoot false the
     * binding's root view is left detached.
     */
    public static RoomProfilePagerBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is forwarded as-is to inflateInternal; the three-argument overload fills it with
     * the default component.
     */
    @Deprecated
    public static RoomProfilePagerBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        // The cast holds only if the layout's binding class extends RoomProfilePagerBinding;
        // otherwise it throws ClassCastException here.
        return (RoomProfilePagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_pager_room_profile, root, attachToRoot, component);

    }
}
