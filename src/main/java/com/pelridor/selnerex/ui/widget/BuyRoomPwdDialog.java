/*
 * Full-screen dialog with one confirm button whose label the caller supplies. The view is built in
 * the constructor, so it is ready before show. A tap on the root layout dismisses the dialog, and
 * a tap on the ok area calls OnConfirmListener.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

public class BuyRoomPwdDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private String okLabel;
    private OnConfirmListener confirmListener;
    private TextView titleText;
    private TextView okText;

    public BuyRoomPwdDialog(Context context, String okLabel, OnConfirmListener confirmListener) {
        super(context, R.style.mateDialogStyle);
        this.confirmListener = confirmListener;
        // okLabel is stored before init, because init writes it into the button text.
        this.okLabel = okLabel;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_buy_room_pwd);
        // MATCH_PARENT on both sides lets root_layout cover the screen, so a tap outside the
        // content reaches onClick.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        titleText = findViewById(R.id.title_text_view);
        okText = findViewById(R.id.tv_ok);
        okText.setText(okLabel);

        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.ll_ok).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.root_layout:
                dismiss();
                break;
            // Confirm does not dismiss the dialog; closing it is left to the listener or to a tap
            // on the root layout.
            case R.id.ll_ok:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Any exception thrown while showing is caught and dropped, so a failed show leaves the
        // dialog unshown and does not reach the caller.
        try {
            super.show();
        } catch (Exception e) {

        }
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
