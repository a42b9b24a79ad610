/*
 * Abstract data binding for dialog_pound_egg_received_reward_gift_list that exposes its background
 * image, action button, gift list and title. The inflate overloads narrow to one call of
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads narrow to
 * ViewDataBinding.bind. The library then supplies the concrete subclass, which calls the protected
 * constructor with the views it found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

/**
 * Binding for dialog_pound_egg_received_reward_gift_list: the dialog listing the gifts received
 * as reward. The subclass keeps the root.
 */
public abstract class QuaviVioRewardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    protected QuaviVioRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backgroundImageView, AppCompatButton actionButton, RecyclerView recyclerView,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImageView = backgroundImageView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static QuaviVioRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuaviVioRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both other inflate overloads end in this one.
        return ViewDataBinding.<QuaviVioRewardBinding>inflateInternal(inflater, R.layout.dialog_pound_egg_received_reward_gift_list, root, attachToRoot, component);
    }

    @NonNull
    public static QuaviVioRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the inflater creates no layout params for the
        // root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static QuaviVioRewardBinding bind(@NonNull View view) {
        // Uses the default component; the deprecated overload below does the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuaviVioRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of this layout, and the cast narrows the result.
        return (QuaviVioRewardBinding) bind(component, view, R.layout.dialog_pound_egg_received_reward_gift_list);
    }
}
