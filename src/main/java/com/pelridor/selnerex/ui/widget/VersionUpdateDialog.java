/*
 * Full-screen, non-cancelable dialog that shows an update's title and version description from a
 * CheckUpdataBean. It routes the user's choice to an OnUpdateActionListener. The update button,
 * the cancel button and the back key each call their listener method and then close the dialog;
 * without a listener the dialog stays open.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.bean.CheckUpdataBean;

public class VersionUpdateDialog extends AppCompatDialog implements View.OnClickListener {
    private Button cancelButton;
    private Button updateButton;
    private TextView titleText;
    private TextView versionDescText;
    private CheckUpdataBean updateInfo;
    private OnUpdateActionListener listener;
    private Context context;

    public VersionUpdateDialog(Context context, CheckUpdataBean updataBean, OnUpdateActionListener listener) {
        super(context, R.style.mateDialogStyle);
        this.updateInfo = updataBean;
        this.listener = listener;
        setupViews(context);
    }

    private void setupViews(Context context) {

        this.context = context;

        setContentView(R.layout.dialog_version_update);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With the dialog not cancelable, back and outside taps don't close it on their own;
        // onKeyDown handles the back key instead.
        setCancelable(false);

        titleText = findViewById(R.id.tv_update_title);
        versionDescText = findViewById(R.id.tv_update_versiondesc);
        updateButton = findViewById(R.id.bt_update_update);
        cancelButton = findViewById(R.id.btn_update_cancel);

        // The root layout has a listener but no case in onClick, so taps on it do nothing.
        findViewById(R.id.root_layout).setOnClickListener(this);
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // updateInfo is read here, during construction, so the bean must be non-null.
        titleText.setText(updateInfo.getTitle());
        versionDescText.setText(updateInfo.getUpdateVersionDesc());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_update_update:
                if (listener != null) {
                    listener.onUpdate();
                    dismiss();
                }
                break;
            case R.id.btn_update_cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onBackPressed();
                dismiss();
            }
            // Returning true consumes the back key even without a listener, which keeps the dialog
            // open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        try {
            // Exceptions while showing are printed and not rethrown.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnUpdateActionListener {
        void onUpdate();

        void onBackPressed();

        void cancel();
    }
}
