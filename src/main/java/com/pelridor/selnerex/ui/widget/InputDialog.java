/*
 * Full-screen dialog with a title, one text field and a confirm button, whose texts are passed to
 * the constructor. Confirm passes the current text to InputDialogListener.onConfirm but leaves the
 * dialog open, so the caller decides when to dismiss and can empty the field with clearInput. A
 * tap on root_layout hides the keyboard if it is up and dismisses only when it is already down. A
 * tap on ll_content only hides the keyboard.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pelridor.selnerex.R;

public class InputDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private InputDialogListener listener;

    private TextView titleView;
    private TextView okView;
    private EditText contentEdit;

    private String titleText;
    private String confirmText;

    public InputDialog(Context context, String titleText, String confirmText, InputDialogListener listener) {
        super(context, R.style.mateDialogStyle);

        this.titleText = titleText;
        this.confirmText = confirmText;

        this.listener = listener;

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        setContentView(R.layout.dialog_input);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.title_text_view);
        okView = findViewById(R.id.tv_ok);
        contentEdit = findViewById(R.id.et_content);

        // root_layout and ll_content take separate branches in onClick: the first can dismiss, the
        // second never does.
        findViewById(R.id.root_layout).setOnClickListener(this);

        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);

        // titleText and confirmText are copied into the views here, so they must already be
        // assigned before initView runs, as the constructor does.
        titleView.setText(titleText);
        okView.setText(confirmText);
    }

    /**
     * The keyboard counts as shown when the root window insets report the input method as
     * visible. Gaps left by navigation bars or other insets do not count.
     */
    private boolean isKeyboardShown() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean shown = isKeyboardShown();
                // Two-step tap: with the keyboard up, the first tap only hides it; a later tap,
                // once the keyboard is down, dismisses.
                if (!shown) {
                    dismiss();
                } else {
                    okView.requestFocus();
                    // peekDecorView returns null while no decor view exists, and in that case the
                    // keyboard is left as it is.
                    View decorView = getWindow().peekDecorView();
                    if (decorView != null) {
                        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                }
                break;

            case R.id.tv_ok:
                if (listener != null) {
                    // The text goes out as a String, empty when nothing was typed, and the dialog
                    // is not dismissed here.
                    listener.onConfirm(contentEdit.getText().toString());
                }
                break;

            case R.id.ll_content:
                InputMethodManager inputMethodManager1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean shown1 = isKeyboardShown();
                //输入法隐藏时什么也不做
                if (shown1) {
                    okView.requestFocus();
                    View contentDecorView = getWindow().peekDecorView();
                    if (contentDecorView != null) {
                        inputMethodManager1.hideSoftInputFromWindow(contentDecorView.getWindowToken(), 0);
                    }
                }
                break;

        }
    }

    /**
     * Empties the field so the same dialog can take a new entry after a confirm. The null check
     * skips the call when no field was found.
     */
    public void clearInput() {
        if (contentEdit != null) {
            contentEdit.setText("");
        }
    }

    @Override
    public void show() {
        // Any exception from super.show() is swallowed, so a failed show leaves the dialog hidden
        // with no error for the caller.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public interface InputDialogListener {
        void onConfirm(String input);
    }
}
