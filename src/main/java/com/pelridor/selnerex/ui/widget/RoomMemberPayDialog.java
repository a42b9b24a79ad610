/*
 * Shows a full-screen choice of five fixed amounts (0, 10, 50, 100, 300), highlights the amount
 * passed in at construction, and reports the tapped amount to an OnPayListener. The constructor
 * stores the starting amount and listener, then initView inflates the layout, wires the five
 * option rows and the background, and calls refreshSelection. A tap on an option row resolves its
 * amount in onClick, dismisses the dialog, and only then calls the listener. A background tap
 * either hides the soft keyboard or dismisses the dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pelridor.selnerex.R;

/**
 * 支付选项弹窗
 */
public class RoomMemberPayDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Receives the chosen amount; may be null, in which case an option tap only dismisses the
     * dialog.
     */
    private OnPayListener listener;
    /**
     * Amount whose icon is highlighted; any value other than the five options leaves every icon
     * unselected.
     */
    private int initialAmount = 0;
    private View iconPay0, iconPay10, iconPay50, iconPay100, iconPay300;
    /**
     * Set by onClick just before the listener runs; refreshSelection reads initialAmount, not this
     * field, so it does not move the highlight.
     */
    int selectedAmount = 0;

    public RoomMemberPayDialog(final Context context, int default_amount, OnPayListener listener) {
        super(context, R.style.mateDialogStyle);
        this.initialAmount = default_amount;
        this.listener = listener;
        initView(context);
    }

    /**
     * The keyboard counts as shown when the root window insets report the input method as
     * visible. Gaps left by navigation bars or other insets do not count.
     */
    private boolean isKeyboardShown() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    private void initView(final Context context) {
        setContentView(R.layout.dialog_room_member_pay);
        // root_layout spans the screen and receives taps
        // outside the option rows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        iconPay0 = findViewById(R.id.iv_pay_0);
        iconPay10 = findViewById(R.id.iv_pay_10);
        iconPay50 = findViewById(R.id.iv_pay_50);
        iconPay100 = findViewById(R.id.iv_pay_100);
        iconPay300 = findViewById(R.id.iv_pay_300);

        findViewById(R.id.ll_pay_0).setOnClickListener(this);
        findViewById(R.id.ll_pay_10).setOnClickListener(this);
        findViewById(R.id.ll_pay_50).setOnClickListener(this);
        findViewById(R.id.ll_pay_100).setOnClickListener(this);
        findViewById(R.id.ll_pay_300).setOnClickListener(this);

        // A background tap while the keyboard is up moves focus to the first option row and hides
        // the keyboard without closing; a tap with no keyboard visible closes the dialog.
        findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isKeyboardShown()) {
                    // Moving focus to the first option row takes it away from whichever view held
                    // it before the keyboard is hidden.
                    findViewById(R.id.ll_pay_0).requestFocus();
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    dismiss();
                }
            }
        });

        //initial selected pay method
        refreshSelection();
    }

    /**
     * Resets all five icons to the unselected drawable, then marks the one matching initialAmount,
     * so at most one icon looks selected; for example initialAmount 50 leaves only iconPay50 with
     * the selected drawable, and 20 leaves none.
     */
    private void refreshSelection() {
        iconPay0.setBackgroundResource(R.drawable.room_settings_icon_select);
        iconPay10.setBackgroundResource(R.drawable.room_settings_icon_select);
        iconPay50.setBackgroundResource(R.drawable.room_settings_icon_select);
        iconPay100.setBackgroundResource(R.drawable.room_settings_icon_select);
        iconPay300.setBackgroundResource(R.drawable.room_settings_icon_select);

        switch (initialAmount) {
            case 0:
                iconPay0.setBackgroundResource(R.drawable.room_settings_icon_selected);
                break;
            case 10:
                iconPay10.setBackgroundResource(R.drawable.room_settings_icon_selected);
                break;
            case 50:
                iconPay50.setBackgroundResource(R.drawable.room_settings_icon_selected);
                break;
            case 100:
                iconPay100.setBackgroundResource(R.drawable.room_settings_icon_selected);
                break;
            case 300:
                iconPay300.setBackgroundResource(R.drawable.room_settings_icon_selected);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Reset first so a click from a view with no matching id reports 0.
        selectedAmount = 0;
        switch (v.getId()) {
            case R.id.ll_pay_0:
                selectedAmount = 0;
                break;
            case R.id.ll_pay_10:
                selectedAmount = 10;
                break;
            case R.id.ll_pay_50:
                selectedAmount = 50;
                break;
            case R.id.ll_pay_100:
                selectedAmount = 100;
                break;
            case R.id.ll_pay_300:
                selectedAmount = 300;
                break;
            default:
                break;
        }

        // The dialog is dismissed before the listener is called.
        dismiss();
        if (null != listener)
            listener.onPaySelected(selectedAmount);
    }

    @Override
    public void show() {
        // Any exception from showing the window is caught and dropped, so callers get no signal
        // when the dialog does not appear.
        try {
            super.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * @param selectedAmount 选中金额
     */
    public interface OnPayListener {
        /**
         * Called once per option tap with one of 0, 10, 50, 100 or 300.
         */
        void onPaySelected(int selectedAmount);
    }
}
