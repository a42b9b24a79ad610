package com.pelridor.selnerex.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The empty status: an optional icon and the message telling why there is nothing to show.
 */
public class NoDataFragment extends AbsStatusFragment {

    public static NoDataFragment newInstance(int icon, CharSequence message) {
        NoDataFragment fragment = new NoDataFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putCharSequence(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a background (a color or drawable resource, 0 = none) behind the status.
     */
    public static NoDataFragment newInstance(int icon, CharSequence message, int background) {
        NoDataFragment fragment = newInstance(icon, message);
        fragment.getArguments().putInt(ARG_BACKGROUND, background);
        return fragment;
    }

    @Nullable
    @Override
    protected CharSequence getMessage() {
        return getArguments() != null ? getArguments().getCharSequence(ARG_MESSAGE) : null;
    }
}
