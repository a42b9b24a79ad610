package com.pelridor.selnerex.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loading status: a spinner, with an optional icon and message (string resource, 0 = none).
 */
public class LoadingFragment extends AbsStatusFragment {

    public static LoadingFragment newInstance(int icon, int message) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putInt(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected View createIndicator(@NonNull LinearLayout parent) {
        return new ProgressBar(parent.getContext());
    }

    @Nullable
    @Override
    protected CharSequence getMessage() {
        int message = getArguments() != null ? getArguments().getInt(ARG_MESSAGE) : 0;
        return message != 0 ? getString(message) : null;
    }
}
