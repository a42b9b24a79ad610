/*
 * Shows a full-width dialog as tall as the screen that the back key and outside taps can't close.
 * Only the OK button closes it, after calling the confirm listener if one was set.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import com.blankj.utilcode.util.ScreenUtils;

import com.pelridor.selnerex.R;

public class PermissionDialog extends AppCompatDialog implements View.OnClickListener {

    private OnConfirmListener listener;

    public PermissionDialog(Context context) {
        super(context, R.style.mateDialogStyle);

        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_permission);
        Window window = getWindow();
        // The height comes from ScreenUtils.getScreenHeight rather than MATCH_PARENT.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_ok).setOnClickListener(this);
        // root_layout has no case in onClick, so taps on the background are consumed and do
        // nothing.
        findViewById(R.id.root_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok: {
                if (listener != null) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    listener.onConfirm();
                }

                dismiss();
                break;
            }

        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void show() {
        super.show();
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
