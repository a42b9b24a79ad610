/*
 * Presents a bottom sheet offering login or register and reports the user's choice through
 * LoginListener. onCreate inflates the layout, wires both buttons to onClick, sets the sheet's
 * peek height and stretches the window to full screen. setListener needs to be called before the
 * user taps, since onClick dismisses and notifies only when a listener is present.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.utils.NavigationBarUtils;

public class LoginDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Kept from the constructor because onCreate uses it for resources, navigation-bar checks and
     * the window service.
     */
    private  Context context;
    private  LoginListener listener;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.mateDialogStyle);
        this.context = context;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_select_dialog);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in. If it isn't
        // found, the behaviour setup is skipped.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            // Peek height is dialog_gift_height plus the navigation bar height when a bar exists.
            // For example, 300 px plus a 48 px bar gives 348, and without a bar it stays 300.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_gift_height) + (NavigationBarUtils.hasNavigationBar(context) ? NavigationBarUtils.getNavigationBarHeight(context) : 0));
        }

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(outMetrics);
        // The window is widened to MATCH_PARENT in both directions so the sheet can span the full
        // screen.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // dismiss runs before the callback, so the sheet is already closing when the
                // listener acts. With no listener set, the tap is ignored and the sheet stays
                // open.
                if (listener != null) {
                   dismiss();
                    listener.onLogin();
                }
                break;
            case R.id.tv_register:
                if (listener != null) {
                    dismiss();
                    listener.onRegister();
                }
                break;

            default:
        }
    }

    public interface LoginListener {
        void onLogin();

        void onRegister();
    }
}
