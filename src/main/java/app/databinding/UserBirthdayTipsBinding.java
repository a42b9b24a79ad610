/*
 * Holds the title and subtitle text, a container, a rounded avatar image and a SimpleMarqueeView
 * of the view_user_birthday_tips layout for data binding. Unlike the parentless factories of the
 * other bindings, inflate here takes a parent and an attach flag and hands both to the framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.SimpleMarqueeView;

public abstract class UserBirthdayTipsBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final AppCompatTextView subtitleText;

    public final RoundedImageView avatarImage;

    public final SimpleMarqueeView marqueeView;

    public final AppCompatTextView titleText;

    /**
     * Arguments arrive with titleText first, ahead of container, unlike the field declarations.
     */
    protected UserBirthdayTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView titleText, LinearLayoutCompat container, AppCompatTextView subtitleText,
                                      RoundedImageView avatarImage, SimpleMarqueeView marqueeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.marqueeView = marqueeView;
    }

    public static UserBirthdayTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root may be null, or it may serve only to generate layout
        // params for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserBirthdayTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        // inflateInternal does the attaching itself, so when attachToRoot is true the caller must
        // not add getRoot() to root again.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_user_birthday_tips, root, attachToRoot,
                component);
    }

}
