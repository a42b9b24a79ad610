/*
 * Full-screen dialog for choosing between two mic modes, 1 and 2, that reports a change through
 * OnMicModeChangeListener. The constructor stores the room, the current mode and the listener, and
 * setupViews then highlights the current mode. Tapping either option runs selectMode, which
 * restyles both labels and calls the listener only when the tapped mode differs from the mode
 * passed in, then closes the dialog. A tap on the root layout hides the soft keyboard if it
 * appears open and closes the dialog otherwise.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.room.bean.RoomInfo;

public class RoomMicSettingDialog extends AppCompatDialog implements View.OnClickListener {
    private RoomInfo roomInfo;
    private TextView allUserText;
    private TextView roomUserText;
    private Context context;
    private OnMicModeChangeListener listener;
    /**
     * Mode given at construction; selection does not update it, so selectMode always compares
     * against this starting value.
     */
    private int micMode;

    public RoomMicSettingDialog(Context context, RoomInfo roomInfo, int micMode, OnMicModeChangeListener listener) {
        super(context, R.style.mateDialogStyle);
        this.roomInfo = roomInfo;
        this.micMode = micMode;
        this.listener = listener;

        setupViews(context);
    }

    private void setupViews(Context context) {

        this.context = context;

        setContentView(R.layout.dialog_room_mic_setting);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        allUserText = findViewById(R.id.tv_all_user);
        roomUserText = findViewById(R.id.tv_room_user);
        findViewById(R.id.root_layout).setOnClickListener(this);
        allUserText.setOnClickListener(this);
        roomUserText.setOnClickListener(this);
        // Called with the stored mode, so this first call only styles the labels and never reaches
        // the listener.
        selectMode(micMode);
    }

    /**
     * The keyboard counts as shown when the visible frame ends above the root view's bottom by more
     * than the navigation bar. For
     * example, a 2000 px root with frame bottom 1200 leaves 800, which gives true.
     */
    private boolean isKeyboardShown() {
        Rect rect = new Rect();

        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        // When no root insets are available, the navigation bar counts as 0 px.
        int navBarHeight = insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        int leftHeight = screenHeight - rect.bottom - navBarHeight;
        // Any positive remainder counts, even a few pixels.
        if (leftHeight > 0) {
            return true;
        }
        return false;
    }


    private void selectMode(int mode) {
        // Mode 1 highlights the all-users label and mode 2 the room-users label; any other value
        // leaves both styles as they are.
        if (1 == mode) {
            allUserText.setBackgroundResource(R.drawable.ripple_button_gradient_radius25);
            allUserText.setTextColor(context.getResources().getColor(R.color.white));
            roomUserText.setBackgroundResource(R.drawable.shape_room_bg_while_green_22);
            roomUserText.setTextColor(context.getResources().getColor(R.color.color_272727));

        } else if (2 == mode) {
            roomUserText.setBackgroundResource(R.drawable.ripple_button_gradient_radius25);
            roomUserText.setTextColor(context.getResources().getColor(R.color.white));
            allUserText.setBackgroundResource(R.drawable.shape_room_bg_while_green_22);
            allUserText.setTextColor(context.getResources().getColor(R.color.color_272727));
        }
        // For example, if the dialog opened with mode 1, tapping the room-users label gives mode 2
        // and calls the listener with the room's uid, while tapping the all-users label calls
        // nothing.
        if (mode != micMode) {
            listener.onMicModeChanged(roomInfo.getUid(), mode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isKeyboardShown()) {
                    // Moving focus to a label takes it away from any input before the keyboard is
                    // hidden; the dialog stays open for this tap.
                    allUserText.requestFocus();
                    // peekDecorView returns null when no decor view exists yet, so the window
                    // token is read only when it does.
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_all_user:
                selectMode(1);
                dismiss();
                break;
            case R.id.tv_room_user:
                selectMode(2);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Any exception while showing is caught and ignored, and the dialog then simply does not
        // appear.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public interface OnMicModeChangeListener {
        void onMicModeChanged(long roomUid, int mode);
    }
}
