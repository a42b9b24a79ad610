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
    private static final String ARG_TYPE = "status_type";
    private static final String ARG_SUB_TYPE = "status_sub_type";

    public static LoadingFragment newInstance() {
        return newInstance(0, 0);
    }

    public static LoadingFragment defaultInstance() {
        return newInstance();
    }

    /**
     * A loading view for the given status kind (type, subType), kept in the arguments for the
     * screen that reads it back; the view itself is the plain spinner.
     */
    public static LoadingFragment newInstanceWithStatus(int type, int subType) {
        LoadingFragment fragment = newInstance(0, 0);
        fragment.getArguments().putInt(ARG_TYPE, type);
        fragment.getArguments().putInt(ARG_SUB_TYPE, subType);
        return fragment;
    }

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
