/*
 * Binds the item_room_mode_select layout by finding seven required children under a
 * ConstraintLayout root with ViewBindings, without data binding. inflate builds the view and hands
 * it to bind. bind checks each child in a fixed order and either returns a complete binding or
 * throws, naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ItemRoomModeSelectBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final View itemBackground;
    public final View itemSelected;
    public final AppCompatTextView name;
    public final AppCompatImageView newItem;
    public final View redDot;
    public final TextView using;

    /**
     * Three parameters are plain View and map by position to itemBackground, itemSelected and
     * redDot. Swapping any two still compiles and binds the wrong view.
     */
    private ItemRoomModeSelectBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, View view2, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, View view3, TextView textView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.itemBackground = view;
        this.itemSelected = view2;
        this.name = appCompatTextView;
        this.newItem = appCompatImageView;
        this.redDot = view3;
        this.using = textView;
    }

    public static ItemRoomModeSelectBinding bind(View view) {
        // i always holds the ID being searched for, so on failure the message names the first
        // missing view. With icon and itemBackground found but itemSelected missing, i is
        // R.id.itemSelected at the throw.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = com.pelridor.selnerex.R.id.itemBackground;
            View view2 = ViewBindings.findChildViewById(view, i);
            if (view2 != null) {
                i = com.pelridor.selnerex.R.id.itemSelected;
                View view3 = ViewBindings.findChildViewById(view, i);
                if (view3 != null) {
                    i = com.pelridor.selnerex.R.id.name;
                    // findChildViewById is generic, so the assigned type drives the cast. A view
                    // with this ID but another type throws ClassCastException here rather than
                    // returning null.
                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        i = com.pelridor.selnerex.R.id.newItem;
                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            i = com.pelridor.selnerex.R.id.redDot;
                            // Local names are offset from the constructor's: view2 holds
                            // itemBackground, view3 itemSelected and view4 redDot. They are passed
                            // into the parameters named view, view2 and view3.
                            View view4 = ViewBindings.findChildViewById(view, i);
                            if (view4 != null) {
                                i = com.pelridor.selnerex.R.id.using;
                                TextView textView = ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    // The root cast throws ClassCastException when the given view
                                    // is not a ConstraintLayout.
                                    return new ItemRoomModeSelectBinding((ConstraintLayout) view, imageView, view2, view3, appCompatTextView, appCompatImageView, view4, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching, so inflate returns the layout root rather than the parent. The
     * view is added afterwards when attachToParent is true, in which case viewGroup must be non-null.
     */
    public static ItemRoomModeSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(com.pelridor.selnerex.R.layout.item_room_mode_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
