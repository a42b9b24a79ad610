/*
 * Shows a full-screen result dialog for a mora round. newInstance packs the gold amount, the
 * chosen type and the result into arguments; handleArguments reads them back, and initData3 picks
 * texts, images and which views are visible from them. Result 3 shows the tips and gold row, while
 * 1 and 2 show the fail tips instead. Taps on the root layout close it.
 */
package com.pelridor.selnerex.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class MoraResultDialog extends BaseDialogFragment {

    private TextView goldNumText;

    private ImageView headWearImage, fingerImage, avatarImage;

    private View rootLayout;

    private TextView failTipsText, tipsText;

    private View goldLayout;

    private double goldNum;
    private int moraType;
    private int moraResult;

    /**
     * Result codes map 3 to win, 2 to tied, and 1 or any other value, including the 0 default, to
     * fail.
     */
    private int getResultTextRes() {
        switch (moraResult) {
            case 3:
                return R.string.room_mora_win;
            case 2:
                return R.string.room_mora_tied;
            case 1:
            default:
                return R.string.room_mora_fail;
        }
    }

    /**
     * Uses the same code mapping as the text, so image and text always agree.
     */
    private int getResultImageRes() {
        switch (moraResult) {
            case 3:
                return R.drawable.ic_mora_result_win;
            case 2:
                return R.drawable.ic_mora_result_tied;
            case 1:
            default:
                return R.drawable.ic_mora_result_fail;
        }
    }

    /**
     * Type 2 gives the fist icon, 3 the cloth icon, and any other value, including the 0 default,
     * the scissors icon.
     */
    private int getFingerIconRes() {
        int resId = R.drawable.icon_scissors;
        switch (moraType) {
            case 2:
                resId = R.drawable.icon_fist;
                break;
            case 3:
                resId = R.drawable.icon_cloth;
                break;
        }
        return resId;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Arguments go through a Bundle so they survive the fragment being recreated; the keys must
     * match those read in handleArguments.
     */
    public static MoraResultDialog newInstance(double goldNum, int moraType, int moraResult) {
        Bundle args = new Bundle();
        args.putDouble("GOLD_NUM", goldNum);
        args.putInt("MORA_TYPE", moraType);
        args.putInt("MORA_RESULT", moraResult);
        MoraResultDialog fragment = new MoraResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData3() {
        // Only codes 1 and 2 hide the gold row, so a 0 default still shows tips and gold while its
        // text is the fail one.
        if (moraResult == 1 || moraResult == 2) {
            failTipsText.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.INVISIBLE);
            goldLayout.setVisibility(View.INVISIBLE);
        } else {
            failTipsText.setVisibility(View.INVISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            goldLayout.setVisibility(View.VISIBLE);
        }
        // goldNum is a double, so 5 shows as x5.0.
        goldNumText.setText("x" + goldNum);
        tipsText.setText(getString(getResultTextRes()));
        headWearImage.setImageResource(getResultImageRes());
        fingerImage.setImageResource(getFingerIconRes());
        failTipsText.setText(getString(getResultTextRes()));
        // Without a cached login user the avatar stays unset, and the rest of the dialog still
        // shows.
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(getContext(), userInfo.getAvatar(), avatarImage, true);
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        moraType = bundle.getInt("MORA_TYPE", 0);
        goldNum = bundle.getDouble("GOLD_NUM", 0D);
        moraResult = bundle.getInt("MORA_RESULT", 0);
    }

    @Override
    protected void initView(View view) {
        goldNumText = view.findViewById(R.id.tv_gold_num);
        failTipsText = view.findViewById(R.id.tv_fail_tips);
        tipsText = view.findViewById(R.id.tv_tips);
        headWearImage = view.findViewById(R.id.head_wear_image_view);
        fingerImage = view.findViewById(R.id.iv_finger);
        avatarImage = view.findViewById(R.id.iv_avatar);
        rootLayout = view.findViewById(R.id.root_layout);
        goldLayout = view.findViewById(R.id.ll_gold);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_mora_result;
    }

    @Override
    protected void initEvents() {
        rootLayout.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void setDialogLayout(Window window) {
        // Makes the dialog window fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
