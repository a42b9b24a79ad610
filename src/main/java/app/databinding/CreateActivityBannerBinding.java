/*
 * Exposes the eleven views of the item_create_activity_banner layout: the banner image, the
 * countdown view, the title, subtitle, time and state texts, an action button and an action text
 * view, and a frame and two linear layouts. It also inflates the layout with an optional parent.
 * The constructor only stores the views it receives, so the class carries no state of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class CreateActivityBannerBinding extends ViewDataBinding {

    //start of fields

    @NonNull
    public final DrawableTextView actionTextView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final AppCompatTextView stateTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final AppCompatTextView titleTextView;
    //end of fields

    protected CreateActivityBannerBinding(Object bindingComponent, View root, int localFieldCount, DrawableTextView actionTextView, AppCompatButton actionButton, ImageView bannerImageView, CountdownView countdownView, FrameLayout frameLayout, LinearLayout leftLayout, LinearLayout rightLayout, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, AppCompatTextView timeTextView, AppCompatTextView stateTextView) {
        // The last four arguments run title, subtitle, time, state, while the fields are declared
        // in another order. Assignment is by name, so only the argument position matters to a
        // caller.
        super(bindingComponent, root, localFieldCount);

        // init fields
        this.actionTextView = actionTextView;
        this.actionButton = actionButton;
        this.bannerImageView = bannerImageView;
        this.countdownView = countdownView;
        this.frameLayout = frameLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.timeTextView = timeTextView;
        this.stateTextView = stateTextView;
    }

    @NonNull
    public static CreateActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, which stays null unless an app-wide one has been
        // set.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateActivityBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // A non-null parent gives the root its layout params. With attachToParent true the root is
        // also added to parent, so the caller must not add it again, or the platform throws
        // IllegalStateException because the view already has a parent.
        return (CreateActivityBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_activity_banner, parent, attachToParent, bindingComponent);
    }
}
