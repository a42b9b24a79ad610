/*
 * Shows a full-screen dialog for setting up a PK, where the user picks one of the first three
 * gifts from a PkCreateInfo and sees the duration and gold amount. setData fills the views and
 * restores the last gift index and duration saved under PK_DEFAULT_GIFT and PK_DEFAULT_TIME in
 * MmkvPrefs. Gift taps and setTime write those keys back and redraw through refreshView. Picking a
 * duration and starting the PK are handed to a PkCreateListener, which gets the chosen gift's id
 * and url and the time.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.result.PkCreateInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.Dimens;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.List;

public class PKCreateDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private ImageView ivGiftFirst, ivGiftSecond, ivGiftThird;
    private ImageView ivFirstSelect, ivSecondSelect, ivThirdSelect;

    private TextView tvPkTime, tvGold;

    /**
     * This is a 1-based position among the first three gifts, and refreshView reads
     * gifts.get(giftIndex - 1), so an index of 2 picks gifts.get(1).
     */
    private int giftIndex = 1;
    /**
     * Only refreshView assigns this, and only when at least three gifts exist; while it is null
     * the add button does nothing.
     */
    private GiftInfo selectedGift;
    private List<GiftInfo> gifts;
    private int gold;
    /**
     * This duration is shown with the minute label and is set by setData or setTime.
     */
    private int time;

    private PkCreateListener listener;

    public PKCreateDialog(Context context) {
        this(context, R.style.SelnerexUserInfoDialog);
    }

    public PKCreateDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_pk_add_info);
        // Because the window fills the screen, root_layout receives taps around the content, and
        // onClick turns those into dismiss().
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.ll_pk_time).setOnClickListener(this);
        findViewById(R.id.ll_add_pk).setOnClickListener(this);
        // The content panel gets a listener that onClick ignores, so taps on the panel are
        // consumed and do not dismiss the dialog.
        findViewById(R.id.ll_content).setOnClickListener(this);
        ivGiftFirst = findViewById(R.id.iv_gift_first);
        ivFirstSelect = findViewById(R.id.iv_first_select);
        ivGiftSecond = findViewById(R.id.iv_gift_second);
        ivSecondSelect = findViewById(R.id.iv_second_select);
        ivGiftThird = findViewById(R.id.iv_gift_third);
        ivThirdSelect = findViewById(R.id.iv_third_select);
        tvPkTime = findViewById(R.id.tv_pk_time);
        tvGold = findViewById(R.id.tv_gold);
        ivGiftFirst.setOnClickListener(this);
        ivGiftSecond.setOnClickListener(this);
        ivGiftThird.setOnClickListener(this);
    }

    /**
     * Resets all three gift frames to the unselected look, then highlights only the one at
     * giftIndex, which must be 1 to 3 here.
     */
    private void refreshView() {
        ivFirstSelect.setVisibility(View.GONE);
        ivSecondSelect.setVisibility(View.GONE);
        ivThirdSelect.setVisibility(View.GONE);

        ivGiftFirst.setBackgroundResource(R.drawable.shape_pk_bg_8);
        ivGiftSecond.setBackgroundResource(R.drawable.shape_pk_bg_8);
        ivGiftThird.setBackgroundResource(R.drawable.shape_pk_bg_8);
        // With fewer than three gifts, nothing is highlighted and selectedGift is left unchanged.
        if (gifts != null && gifts.size() >= 3) {
            selectedGift = gifts.get(giftIndex - 1);
            switch (giftIndex) {
                case 1:
                    ivGiftFirst.setBackgroundResource(R.drawable.shape_pk_bg_s_8);
                    ivFirstSelect.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivGiftSecond.setBackgroundResource(R.drawable.shape_pk_bg_s_8);
                    ivSecondSelect.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ivGiftThird.setBackgroundResource(R.drawable.shape_pk_bg_s_8);
                    ivThirdSelect.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // A time of 5 gives the label 5 followed by the minute string.
        tvPkTime.setText(time + context.getString(R.string.minute));
    }

    public void setData(PkCreateInfo info) {
        gifts = info.getGift();
        gold = info.getGold();
        tvGold.setText(context.getString(R.string.pk_start_e, "" + gold));
        giftIndex = (int) MmkvPrefs.get("PK_DEFAULT_GIFT", 1);
        // info.getTime() must hold at least one entry, because get(0) is evaluated as the fallback
        // even when a saved duration exists.
        time = (int) MmkvPrefs.get("PK_DEFAULT_TIME", info.getTime().get(0));
        if (gifts != null && gifts.size() >= 3) {
            ImageLoadUtils.loadImage(getContext(), gifts.get(0).getGiftUrl(), ResizeMode.FILL.INSTANCE, Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), ivGiftFirst);
            ImageLoadUtils.loadImage(getContext(), gifts.get(1).getGiftUrl(), ResizeMode.FILL.INSTANCE, Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), ivGiftSecond);
            ImageLoadUtils.loadImage(getContext(), gifts.get(2).getGiftUrl(), ResizeMode.FILL.INSTANCE, Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), ivGiftThird);
        }
        refreshView();
    }

    public void setPkCreateListener(PkCreateListener listener) {
        this.listener = listener;
    }

    /**
     * Saving before the redraw makes later setData calls restore this duration.
     */
    public void setTime(int time) {
        MmkvPrefs.put("PK_DEFAULT_TIME", time);
        this.time = time;
        refreshView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift_first:
                // Each gift tap updates the in-memory index and also saves it as the default for
                // later setData calls.
                giftIndex = 1;
                MmkvPrefs.put("PK_DEFAULT_GIFT", 1);
                refreshView();
                break;
            case R.id.iv_gift_second:
                giftIndex = 2;
                MmkvPrefs.put("PK_DEFAULT_GIFT", 2);
                refreshView();
                break;
            case R.id.iv_gift_third:
                giftIndex = 3;
                MmkvPrefs.put("PK_DEFAULT_GIFT", 3);
                refreshView();
                break;
            case R.id.ll_pk_time:
                if (listener != null) {
                    listener.onPkTimeClick();
                }
                break;
            case R.id.ll_add_pk:
                // This needs both a listener and a selected gift; otherwise the tap is ignored and
                // the dialog stays open.
                if (listener != null && selectedGift != null) {
                    listener.onAddPk(selectedGift.getGiftId(), selectedGift.getGiftUrl(), time);
                    dismiss();
                }
                break;
            case R.id.root_layout:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void show() {
        try {
            // Any exception from showing the window is caught and dropped, so callers never see it
            // and the dialog may not appear.
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * The host receives onPkTimeClick when the duration row is tapped, and onAddPk with the
     * selected gift's id, url and current time when the PK is confirmed.
     */
    public interface PkCreateListener {
        void onPkTimeClick();

        void onAddPk(int giftId, String url, int time);
    }
}
