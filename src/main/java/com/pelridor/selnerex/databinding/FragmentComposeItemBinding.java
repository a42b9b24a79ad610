/*
 * View binding for the fragment_compose_item layout: a LinearLayout root, also exposed as
 * container, with content and item_number text views. inflate builds the tree and bind looks up
 * both children. If a child is not found, bind throws a NullPointerException naming the first
 * missing id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class FragmentComposeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView itemNumber;

    private FragmentComposeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView content, @NonNull TextView itemNumber) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.itemNumber = itemNumber;
    }

	@NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

	@NonNull
    public static FragmentComposeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the new root itself; parent only supplies
        // layout params, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_compose_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

	@NonNull
    public static FragmentComposeItemBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's root is a LinearLayout.
        LinearLayout container = (LinearLayout) rootView;
        // id of the view currently looked up, used for the error message
        int missingId = R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            // Advanced before each lookup, so if content is found but item_number is not, the
            // message names item_number.
            missingId = R.id.item_number;
            TextView itemNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_number);
            if (itemNumber != null) {
                // The root is passed twice, as rootView and as the container field.
                return new FragmentComposeItemBinding(container, container, content, itemNumber);
            }
        }
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
