/*
 * Shows a full-screen win notice with the winner's avatar, nickname, gold amount and a looping
 * frame animation. showWin fills the notice in and shows the again button only when the winner's
 * uid matches the current user from IAuthCore. The notice closes itself after five seconds, or
 * sooner on a backdrop tap. Tapping again tells the AgainListener and then closes.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class TurntableIUserWinDialog extends AppCompatDialog implements View.OnClickListener  {

    private Context context;
    private TextView nickText;
    private TextView goldText;
    private TextView againText;
    private ImageView avatarView;
    private ImageView winAnim;

    private AgainListener listener;

    public TurntableIUserWinDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_turantable_win);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.tv_again).setOnClickListener(this);
        nickText = findViewById(R.id.nick_text_view);
        avatarView = findViewById(R.id.user_avatar);
        // The animation starts in the constructor, so the iv_win_an background must be an
        // AnimationDrawable or the cast fails.
        winAnim = findViewById(R.id.iv_win_an);
        goldText = findViewById(R.id.tv_win_gold);
        againText = findViewById(R.id.tv_again);
        ((AnimationDrawable) winAnim.getBackground()).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.root_layout:
                dismiss();
                break;
            // The listener is called before dismiss, so it runs while this dialog is still open.
            case R.id.tv_again:
                if(listener!=null){
                    listener.onAgain();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * After the window exists, removes dimming and the default background and stretches the dialog
     * to full screen.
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
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public void showWin(String ava, String nick, int gold,long uid) {
        nickText.setText(nick);
        ImageLoadUtils.loadImage(context, ava, avatarView);
        goldText.setText(""+gold);
        // Only the winner sees the again button. For example, when the winner's uid matches the
        // current uid the button is VISIBLE; for any other viewer it is GONE.
        if(uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()){
            againText.setVisibility(View.VISIBLE);
        }else{
            againText.setVisibility(View.GONE);
        }
        // Five seconds after showWin, the notice closes on its own. The try around dismiss keeps a
        // failing dismiss from crashing the posted task.
        nickText.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        }, 5000);
    }

    public interface AgainListener{
        void onAgain();
    }

    public void setListener(AgainListener listener) {
        this.listener = listener;
    }
}
