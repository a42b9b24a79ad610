/*
 * Builds a status view in code from its arguments plus two hooks a subclass supplies:
 * createIndicator for a middle view and getMessage for the text. The icon and background come from
 * integer arguments where 0 means none. The listener field is read only when the view is tapped,
 * so a listener set after the view is built still takes effect.
 */
package com.pelridor.selnerex.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A status view shown in a screen's status_layout (loading, no data, network error): an optional
 * icon over an optional message, centred. A tap calls the load listener, so the screen can reload.
 */
public abstract class AbsStatusFragment extends Fragment {
    protected static final String ARG_ICON = "icon";
    protected static final String ARG_MESSAGE = "message";
    protected static final String ARG_BACKGROUND = "background";

    /**
     * Null makes a tap do nothing.
     */
    private View.OnClickListener loadListener;

    public void setLoadListener(View.OnClickListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Another name for setLoadListener; both set the same field.
     */
    public void setRetryListener(View.OnClickListener retryListener) {
        setLoadListener(retryListener);
    }

    /**
     * The view between icon and message, e.g. a progress bar; null for none.
     */
    @Nullable
    protected View createIndicator(@NonNull LinearLayout parent) {
        return null;
    }

    @Nullable
    protected abstract CharSequence getMessage();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // getInt gives 0 when the key is absent, and missing arguments also give 0, which means no
        // icon.
        int icon = getArguments() != null ? getArguments().getInt(ARG_ICON) : 0;
        if (icon != 0) {
            ImageView iconView = new ImageView(inflater.getContext());
            iconView.setImageResource(icon);
            content.addView(iconView);
        }
        View indicator = createIndicator(content);
        if (indicator != null) {
            content.addView(indicator);
        }
        CharSequence message = getMessage();
        // A null or empty message adds no text view, so a status may show only its icon and
        // indicator.
        if (message != null && message.length() > 0) {
            TextView messageView = new TextView(inflater.getContext());
            messageView.setGravity(Gravity.CENTER);
            messageView.setText(message);
            content.addView(messageView);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The column wraps its children and sits centred in the root frame, which also carries the
        // background and the tap listener.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int background = getArguments() != null ? getArguments().getInt(ARG_BACKGROUND) : 0;
        if (background != 0) {
            root.setBackgroundResource(background);
        }
        root.setOnClickListener(v -> {
            if (loadListener != null) {
                loadListener.onClick(v);
            }
        });
        return root;
    }
}
