/*
 * Dialog for setting up a PK: the user picks one of three gifts and a time, then confirms. On
 * confirm the listener receives the gift's id and URL together with the time. bindData fills the
 * gold label, loads the first three gift images and restores the last gift slot and time from
 * MmkvPrefs. Gift taps and setTime write those keys back, so the choice carries over to later
 * dialogs. refreshSelection redraws the highlight and time label from selectedGiftIndex, giftList
 * and time, and derives selectedGift from them.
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
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.List;

public class PkAddInfoDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;

    private TextView pkTimeText;
    private TextView goldText;

    private ImageView firstGiftImage;
    private ImageView firstSelectImage;

    private ImageView secondGiftImage;
    private ImageView secondSelectImage;

    private ImageView thirdGiftImage;
    private ImageView thirdSelectImage;

    public PkAddInfoDialog(Context context) {
        // Delegates to the two-argument constructor, which runs initView.
        this(context, R.style.SelnerexUserInfoDialog);
    }

    private void initView(Context context) {
        this.context = context;

        setContentView(R.layout.dialog_pk_add_info);
        // The window fills the screen, so taps outside
        // the panel land on root_layout and dismiss.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.ll_pk_time).setOnClickListener(this);
        findViewById(R.id.ll_add_pk).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);

        firstGiftImage = findViewById(R.id.iv_gift_first);
        firstSelectImage = findViewById(R.id.iv_first_select);

        secondGiftImage = findViewById(R.id.iv_gift_second);
        secondSelectImage = findViewById(R.id.iv_second_select);

        thirdGiftImage = findViewById(R.id.iv_gift_third);
        thirdSelectImage = findViewById(R.id.iv_third_select);

        pkTimeText = findViewById(R.id.tv_pk_time);

        goldText = findViewById(R.id.tv_gold);

        firstGiftImage.setOnClickListener(this);

        secondGiftImage.setOnClickListener(this);

        thirdGiftImage.setOnClickListener(this);
    }

    /**
     * Null until setListener is called, and while it is null the time and create taps do nothing.
     */
    private PkAddInfoListener listener;
    private List<GiftInfo> giftList;

    /**
     * One-based slot number, set to 1, 2 or 3 by the gift taps; refreshSelection reads list index
     * selectedGiftIndex - 1.
     */
    private int selectedGiftIndex = 1;

    /**
     * All three slots are reset to the plain background first, so at most one slot ends up
     * highlighted.
     */
    private void refreshSelection() {
        firstSelectImage.setVisibility(View.GONE);
        secondSelectImage.setVisibility(View.GONE);
        thirdSelectImage.setVisibility(View.GONE);

        firstGiftImage.setBackgroundResource(R.drawable.shape_pk_bg_8);
        secondGiftImage.setBackgroundResource(R.drawable.shape_pk_bg_8);
        thirdGiftImage.setBackgroundResource(R.drawable.shape_pk_bg_8);

        // With fewer than three gifts, or none bound yet, no slot is highlighted and selectedGift
        // keeps its previous value, which is null until a full list has been seen.
        if (giftList != null && giftList.size() >= 3) {
            // Example: selectedGiftIndex 2 reads giftList.get(1) and highlights the second image.
            selectedGift = giftList.get(selectedGiftIndex - 1);
            switch (selectedGiftIndex) {
                case 1:
                    firstGiftImage.setBackgroundResource(R.drawable.shape_pk_bg_s_8);
                    firstSelectImage.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    secondGiftImage.setBackgroundResource(R.drawable.shape_pk_bg_s_8);
                    secondSelectImage.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    thirdGiftImage.setBackgroundResource(R.drawable.shape_pk_bg_s_8);
                    thirdSelectImage.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The label is the number followed by the minute string, e.g. time 15 gives "15" then that
        // text. Before bindData or setTime, time is 0.
        pkTimeText.setText(time + context.getString(R.string.minute));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //first gift click
            case R.id.iv_gift_first:
                selectedGiftIndex = 1;
                MmkvPrefs.putSafely("PK_DEFAULT_GIFT", 1);
                refreshSelection();
                break;
            //second gift click
            case R.id.iv_gift_second:
                selectedGiftIndex = 2;
                MmkvPrefs.putSafely("PK_DEFAULT_GIFT", 2);
                refreshSelection();
                break;
            //third gift click
            case R.id.iv_gift_third:
                selectedGiftIndex = 3;
                MmkvPrefs.putSafely("PK_DEFAULT_GIFT", 3);
                refreshSelection();
                break;
            //dismiss
            case R.id.root_layout:
                // ll_content has no case here, so taps on it do nothing.
                dismiss();
                break;
            //time select
            case R.id.ll_pk_time:
                if (listener != null) {
                    listener.onPkTimeClick();
                }
                break;
            //add pk
            case R.id.ll_add_pk:
                // Creating needs both a listener and a selected gift. Otherwise the tap is ignored
                // and the dialog stays open.
                if (listener != null && selectedGift != null) {
                    listener.onPkCreate(selectedGift.getGiftId(), selectedGift.getGiftUrl(), time);
                    dismiss();
                }
                break;
        }
    }

    private int gold;
    /**
     * The value shown before the minute string and passed to onPkCreate.
     */
    private int time;

    private GiftInfo selectedGift;

    /**
     * Uses views found in initView. An empty time list from getTime() throws at get(0).
     */
    public void bindData(PkCreateInfo pkCreateInfo) {
        giftList = pkCreateInfo.getGift();
        gold = pkCreateInfo.getGold();

        //set gold
        goldText.setText(context.getString(R.string.pk_start_e, gold + ""));

        //default gift select
        selectedGiftIndex = (int) MmkvPrefs.get("PK_DEFAULT_GIFT", 1);

        //default time
        Integer defaultTime = pkCreateInfo.getTime().get(0);
        // A saved PK_DEFAULT_TIME wins over the first listed time. Example: with times [5, 10] and
        // 10 saved, time is 10. With nothing saved, time is 5.
        time = (int) MmkvPrefs.get("PK_DEFAULT_TIME", defaultTime);

        //bind gift
        if (giftList != null && giftList.size() >= 3) {
            // All three images load with FILL at the same 58dp size in pixels from ScreenUtil2.
            ImageLoadUtils.loadImage(getContext(), giftList.get(0).getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), firstGiftImage);
            ImageLoadUtils.loadImage(getContext(), giftList.get(1).getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), secondGiftImage);
            ImageLoadUtils.loadImage(getContext(), giftList.get(2).getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), thirdGiftImage);
        }

        // Runs last so that selectedGift and the time label reflect the values just restored.
        refreshSelection();
    }

    @Override
    public void show() {
        // Any exception from super.show() is caught and ignored, so a failed show is silent.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public void setListener(PkAddInfoListener listener) {
        this.listener = listener;
    }

    /**
     * initView runs here. The one-argument constructor delegates here with the SelnerexUserInfoDialog
     * style.
     */
    public PkAddInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Saves the time under PK_DEFAULT_TIME before redrawing, so a later bindData restores it
     * instead of the first listed time.
     */
    public void setTime(int time) {
        MmkvPrefs.putSafely("PK_DEFAULT_TIME", time);
        this.time = time;
        refreshSelection();
    }

    public interface PkAddInfoListener {
        void onPkTimeClick();

        void onPkCreate(int giftId, String giftUrl, int time);
    }

}
