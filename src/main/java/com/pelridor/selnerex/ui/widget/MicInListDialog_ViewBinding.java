/*
 * Binds the dialog's title text, swipe-menu list and submit button from a source view into the
 * fields of a MicInListDialog. unbind() sets those fields back to null, and a binding can be
 * unbound only once.
 */
package com.pelridor.selnerex.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.internal.Utils;

public class MicInListDialog_ViewBinding implements Unbinder {

    private MicInListDialog target;

    @UiThread
    public MicInListDialog_ViewBinding(MicInListDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.tvMicInListDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_mic_in_list_dialog_title, "field 'tvMicInListDialogTitle'", TextView.class);
        target.rvMicInListDialog = Utils.findRequiredViewAsType(source, R.id.rv_mic_in_list_dialog, "field 'rvMicInListDialog'", SwipeMenuRecyclerView.class);
        target.buMicInListDialogSubmit = Utils.findRequiredViewAsType(source, R.id.bu_mic_in_list_dialog_submit, "field 'buMicInListDialogSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MicInListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind() fails the check above instead of clearing
        // the fields again.
        this.target = null;

        target.tvMicInListDialogTitle = null;
        target.rvMicInListDialog = null;
        target.buMicInListDialogSubmit = null;
    }
}
