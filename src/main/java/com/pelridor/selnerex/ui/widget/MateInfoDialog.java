/*
 * Full-screen dialog that shows the logged-in user's avatar next to a matched user's avatar,
 * animates them in with a heart effect, and offers chat, profile and close actions. Callers
 * construct it, pass the match through setMateInfo, then show it. The stored match feeds both
 * avatar loading and the click handlers, and every click ends by dismissing the dialog.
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
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;

public class MateInfoDialog extends AppCompatDialog implements View.OnClickListener {


    private ImageView heartImage;
    private ImageView userAvatarImage;
    private ImageView otherAvatarImage;

    /**
     * Matched user supplied by setMateInfo; the chat and profile actions read its uid and nick.
     */
    private MateUserInfo mateInfo;

    /**
     * Context kept for image loading, animation loading and starting the chat or profile screen.
     */
    private Context context;

    public MateInfoDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_mate_info);
        // The dialog window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        userAvatarImage = (ImageView) findViewById(R.id.user_avatar_circle_image_view);
        otherAvatarImage = (ImageView) findViewById(R.id.other_avatar);
        heartImage = (ImageView) findViewById(R.id.iv_heart);
        findViewById(R.id.tv_info).setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Stores the match and loads both avatars right away, so calling it before show has the images
     * requested before the slide-in starts.
     */
    public void setMateInfo(MateUserInfo userInfo) {
        this.mateInfo = userInfo;
        loadAvatars();
    }

    private void loadAvatars() {
        // With no match set, neither avatar is requested and both views keep whatever the layout
        // gives them.
        if (mateInfo != null) {
            UserInfo myInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            // Both avatars load in fill mode into a square of the 58dp pixel size; the own avatar
            // comes from the cached login user.
            ImageLoadUtils.loadImage(context, myInfo.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), userAvatarImage);
            ImageLoadUtils.loadImage(context, mateInfo.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), otherAvatarImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Chat opens a one-to-one session keyed by the match's uid as a string, and info opens the
        // profile screen for that uid. Any other view, such as the close icon, only falls through
        // to the dismiss below.
        switch (v.getId()) {
            case R.id.tv_chat:
                NimUIKit.startP2PSession(context, String.valueOf(mateInfo.getUid()), mateInfo.getNick(),null);
                break;
            case R.id.tv_info:
                UserInfoActivity.Companion.start(context, mateInfo.getUid());
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();

        // The two avatars slide in from opposite sides at the same time. The heart scale waits for
        // the left slide to end, and a repeat count of 1 makes it play twice in total.
        final Animation animationLeft = AnimationUtils.loadAnimation(context, R.anim.in_left);
        Animation animationRight = AnimationUtils.loadAnimation(context, R.anim.anim_right_in);
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale);
        animation.setRepeatCount(1);
        userAvatarImage.startAnimation(animationLeft);
        animationLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                heartImage.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }
        });
        otherAvatarImage.startAnimation(animationRight);
    }
}
