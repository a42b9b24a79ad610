/*
 * Full-screen dialog that collects broadcast text and hands it to a registered
 * OnBroadcastSendListener. The constructor builds the views and wires clicks to onClick. A send
 * tap forwards non-empty input to the listener and closes the dialog, while cancel and taps
 * elsewhere in the layout just close it. setSendListener must be called before the user taps send,
 * because without a listener the send tap does nothing and the dialog stays open.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

public class BroadcastDialog extends AppCompatDialog implements View.OnClickListener {

    private EditText input;
    private TextView goldText;
    private LinearLayout sendLayout;
    private OnBroadcastSendListener listener;
    private TextView cancelText;
    private Context context;

    public BroadcastDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        setupViews(context);
    }

    private void setupViews(Context context) {

        this.context = context;

        setContentView(R.layout.dialog_broadcast);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        input = findViewById(R.id.ed_input_broadcast);
        sendLayout = findViewById(R.id.send_broadcast);
        goldText = findViewById(R.id.tv_broadcast_gold);
        // The cost label keeps its layout text unless the cost constant has content.
        if (!TextUtils.isEmpty(Constants.SEND_BROADCASE_COST)) {
            goldText.setText(Constants.SEND_BROADCASE_COST + "");
        }
        cancelText = findViewById(R.id.tv_cancel);

        sendLayout.setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_broadcast:
                if (listener != null) {
                    // TextUtils.isEmpty only checks for length zero, so whitespace-only input such
                    // as "  " is still sent.
                    if (!TextUtils.isEmpty(input.getText().toString()))
                    {
                        listener.onSend(input.getText().toString());
                        dismiss();
                    } else {
                        // Empty input keeps the dialog open so the user can type and try again.
                        ToastUtils2.showLong(context.getString(R.string.broadcast_content_no_null));
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Any other registered view, here the root layout, closes the dialog like a tap
            // outside the content.
            default:
                dismiss();
                break;
        }
    }

    public void setSendListener(OnBroadcastSendListener listener) {
        this.listener = listener;
    }

    public interface OnBroadcastSendListener {
        void onSend(String info);
    }

    @Override
    public void show() {
        super.show();
    }
}
