/*
 * Shows a bottom-sheet dialog that offers a login choice and a register choice, and hands the
 * tapped choice to a LoginSelectListener set through setListener. onCreate wires both choices,
 * sets the sheet's peek height and stretches the window to match its parent.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.utils.NavigationBarUtils;

public class LoginSelectDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context context;

    private LoginSelectListener listener;

    public LoginSelectDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Only the two choice ids are handled. Each closes the dialog before calling the listener,
        // so the listener can open other screens on top. With no listener set, a tap does nothing
        // and the dialog stays open.
        switch (view.getId()) {
            case R.id.tv_login:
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
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_select_dialog);

        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);

        // design_bottom_sheet is the sheet container that BottomSheetDialog provides. The peek
        // height is the dialog_gift_height dimension plus the navigation bar height when a bar is
        // present. For example, 300 px plus a 48 px bar gives 348 px, and 300 px alone without
        // one.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_gift_height) + (NavigationBarUtils.hasNavigationBar(context) ? NavigationBarUtils.getNavigationBarHeight(context) : 0));
        }


        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        //全屏显示
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void setListener(LoginSelectListener listener) {
        this.listener = listener;
    }

    public interface LoginSelectListener {
        void onRegister();
        void onLogin();
    }
}
