/*
 * Full-screen dialog that announces a match between the logged-in user and another user. It shows
 * both avatars sliding in from opposite sides, then pulses a heart between them. Its buttons open
 * the other user's profile or start a one-to-one chat. The layout is built in the constructor, so
 * setUserInfo can load avatars at any time. Any tap on a wired button closes the dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.netease.nim.uikit.NimUIKit;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class MateDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private ImageView userAvatarView, otherAvatarView, heartImageView;
    /**
     * Null until setUserInfo. onClick reads its uid and nick directly, so it must be set before
     * the user can tap a button.
     */
    private MateUserInfo userInfo;

    public MateDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_mate_info);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCanceledOnTouchOutside(false);
        userAvatarView = findViewById(R.id.user_avatar_circle_image_view);
        otherAvatarView = findViewById(R.id.other_avatar);
        heartImageView = findViewById(R.id.iv_heart);
        findViewById(R.id.tv_info).setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Loads the avatars immediately, which works because the constructor has already found the
     * views.
     */
    public void setUserInfo(MateUserInfo userInfo) {
        this.userInfo = userInfo;
        loadAvatars();
    }

    private void loadAvatars() {
        if (userInfo != null) {
            // The viewer's own avatar comes from the cached login user, not from the match data.
            UserInfo mineUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            ImageLoadUtils.loadImage(context, mineUserInfo.getAvatar(), userAvatarView);
            ImageLoadUtils.loadImage(context, userInfo.getAvatar(), otherAvatarView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_info://资料
                // The close button falls through to default, so every button ends at the shared
                // dismiss below.
                UserInfoActivity.Companion.start(context, userInfo.getUid());
                break;
            case R.id.tv_chat://聊天
                NimUIKit.startP2PSession(context, String.valueOf(userInfo.getUid()), userInfo.getNick(), null);
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The user's avatar gets the in_left animation and the other avatar gets anim_right_in,
        // both started in the same call.
        Animation animRight = AnimationUtils.loadAnimation(context, R.anim.in_left);
        Animation animLeft = AnimationUtils.loadAnimation(context, R.anim.anim_right_in);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale);
        // A repeat count of 1 makes the scale pulse play twice.
        anim.setRepeatCount(1);
        userAvatarView.startAnimation(animRight);
        animRight.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heartImageView.startAnimation(anim);
            }
        });
        otherAvatarView.startAnimation(animLeft);
    }

}
