/*
 * Holds final references to the seven views of the dialog_base_couple_space_task_tips layout as a
 * ViewDataBinding base class. A subclass passes the views into the constructor, and callers read
 * the public fields directly. The static inflate methods create an instance from a LayoutInflater
 * through ViewDataBinding.inflateInternal, always without a parent, and the one-argument form
 * supplies the default binding component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ScalingImageView;

public abstract class DialogBaseCoupleSpaceTaskTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final DrawableTextView drawableTextView;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final ScalingImageView scalingImageView;

    /**
     * The parameter order differs from the field order. Title, subtitle and description are all
     * AppCompatTextView, so a subclass that swaps them still compiles but binds the texts to the
     * wrong fields. _localFieldCount sizes the superclass's per-field observer storage.
     */
    protected DialogBaseCoupleSpaceTaskTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , AppCompatTextView titleTextView
        , ScalingImageView scalingImageView
        , DrawableTextView drawableTextView
        , AppCompatTextView subtitleTextView
        , AppCompatTextView descriptionTextView
        , AppCompatImageView closeImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleTextView = titleTextView;
        this.scalingImageView = scalingImageView;
        this.drawableTextView = drawableTextView;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.closeImageView = closeImageView;
    }

    @NonNull
    public static DialogBaseCoupleSpaceTaskTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless an app-wide
        // component was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBaseCoupleSpaceTaskTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attach false, so the returned root has no LayoutParams
        // from a container until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_base_couple_space_task_tips, null, false, bindingComponent);
    }
}
