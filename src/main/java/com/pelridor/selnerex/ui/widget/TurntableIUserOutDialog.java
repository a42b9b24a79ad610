/*
 * Shows a transparent, undimmed full-screen notice with a user's avatar and nickname. showUser
 * fills the notice in and dismisses it one second later. Taps on the backdrop dismiss it early,
 * while the content area absorbs taps without closing.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class TurntableIUserOutDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private TextView nickText;
    private ImageView avatarView;

    public TurntableIUserOutDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_turantable_out);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        // Registered with onClick but not matched there, so taps on the content card do nothing
        // and do not reach the backdrop.
        findViewById(R.id.ll_content).setOnClickListener(this);
        nickText = findViewById(R.id.nick_text_view);
        avatarView = findViewById(R.id.user_avatar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_layout) {
            dismiss();
        }
    }

    /**
     * The transparent background, cleared dim flag and full-screen layout are applied after
     * super.onCreate, once the dialog window exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show() {
        // Exceptions from showing are swallowed silently.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public void showUser(String ava, String nick) {
        nickText.setText(nick);
        ImageLoadUtils.loadImage(context, ava, avatarView);
        // The one-second timer is posted on the nickname view; the try around dismiss keeps a
        // failing dismiss from crashing the posted task.
        nickText.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        }, 1000);
    }
}
