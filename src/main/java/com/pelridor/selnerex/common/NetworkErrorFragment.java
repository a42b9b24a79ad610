package com.pelridor.selnerex.common;

import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

/**
 * The network error status; a tap reloads (the load listener).
 */
public class NetworkErrorFragment extends AbsStatusFragment {

    @Nullable
    @Override
    protected CharSequence getMessage() {
        return getString(R.string.network_error_text);
    }
}
