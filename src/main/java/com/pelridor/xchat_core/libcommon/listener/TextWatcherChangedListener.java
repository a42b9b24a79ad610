package com.pelridor.xchat_core.libcommon.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose callbacks all do nothing, so a subclass overrides only the one it needs.
 */
public abstract class TextWatcherChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
