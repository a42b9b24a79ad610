/*
 * Shows one medal's detail in a full-screen dialog and lets the user switch between up to three
 * grade levels of it. The caller passes operationUid to the constructor and must pass the medal
 * through setMedal before show. show then runs fetchDetail, which asks MedalService for that
 * medal's detail at the current grade. handleDetail loads the animation or picture, and bindDetail
 * fills the name, description, date and level highlights. Tapping a level changes grade,
 * highlights it at once and fetches again; every request is held in one CompositeDisposable that
 * dismiss clears.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.data.service.MedalService;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.user.bean.MedalDetail;
import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.SVGUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.Dimens;
import com.pelridor.xchat_framework.util.RxUtilsKt;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.Map;

import kotlin.Unit;

public class AllMedalDialog extends AppCompatDialog implements View.OnClickListener {
    private SVGAImageView svgaImage;
    private View level3View;
    private View level2View;
    private View level1View;
    private TextView nickNameText;
    private TextView descText;
    private TextView timeText;
    private View levelLayout;
    private Medal medal;
    /**
     * Grade shown and sent with each request: -1 until setMedal copies the medal's grade, then 1,
     * 2 or 3 after a level tap.
     */
    int grade = -1;
    private Context context;
    /**
     * Holds every detail request so dismiss can cancel them together; clear, unlike dispose,
     * leaves the container usable if the dialog is shown again.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Sent to the service as operationUid, alongside the signed-in uid and ticket.
     */
    long operationUid;

    public AllMedalDialog(Context context, long operationUid) {
        super(context, R.style.mateDialogStyle);
        this.operationUid = operationUid;
        this.context = context;
    }

    private void fetchDetail() {
        // With no medal set, no request is made and the views keep the blank state set in
        // onCreate.
        if (medal != null) {
            Map param = CommonParamUtil.getDefaultParam();
            param.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
            param.put("operationUid", operationUid + "");
            param.put("medalId", medal.getId() + "");
            if (grade > 0) {
                param.put("grade", grade + "");
            }
            param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

            // The request carries the signed-in uid, operationUid, the medal id, the current grade
            // and the ticket. Success goes to handleDetail; failure only shows a toast.
            disposables.add(RxUtilsKt.subscribeAndObserve(MedalService.Companion.getShared().fetchMedalOtherDetail(CoreManager.getCore(IAuthCore.class).getCurrentUid(), operationUid, medal.getId(), grade, CoreManager.getCore(IAuthCore.class).getTicket()), this::handleDetail, AllMedalDialog::onDetailError, AllMedalDialog::onDetailComplete, true));
        }
    }

    /**
     * Returns null in place of Unit to fit the Kotlin callback taken by subscribeAndObserve. A failed
     * request only shows a toast and leaves the current content alone.
     */
    private static Unit onDetailError(Throwable e) {
        ToastUtils2.showToast(e.getLocalizedMessage());
        return null;
    }

    private static Unit onDetailComplete() {
        return null;
    }

    private Unit handleDetail(MedalDetail detail) {
        // An animation takes priority over a still image. The stored vgg URL is decrypted with
        // DESUtils, and if decryption throws, the stored value is played as it is.
        if (detail.isHasVggPic()) {
            String url;
            try {
                url = DESUtils.DESAndBase64Decrypt(detail.getVggUrl(), DESUtils.giftCarSecret);
            } catch (Exception ex) {
                ex.printStackTrace();
                url = detail.getVggUrl();
            }
            SVGUtil.INSTANCE.playSvg(url, svgaImage);
        } else if (!TextUtils.isEmpty(detail.getUrl())) {
            // The still image is requested at a third of the screen width on each side, e.g. 360
            // by 360 pixels on a 1080-pixel-wide screen.
            ImageLoadUtils.loadImage(context, detail.getUrl(), Dimens.instance.getScreenWidth() / 3, Dimens.instance.getScreenWidth() / 3, svgaImage);

        }
        // Texts are bound whether or not an animation or image was found.
        bindDetail(detail);
        return null;
    }

    private void bindDetail(MedalDetail detail) {
        nickNameText.setText(medal.getName());
        descText.setText(detail.getDetail());
        
        // The level row is shown only when the returned detail has a grade above zero; alpha 0
        // hides it but keeps its space in the layout.
        if (medal != null && detail.getGrade() > 0) {
            levelLayout.setAlpha(1f);
        } else {
            levelLayout.setAlpha(0f);
        }
        // A time of zero or less clears the date line. Otherwise type 1 uses medal_time and type 2
        // uses medal_out_time, with the date as yyyy-MM-dd; any other type leaves the line empty.
        if (detail.getTime() > 0) {
            String timeStr = "";
            if (medal.getType() == 1) {
                timeStr = context.getString(R.string.medal_time, DateTimeUtils.formatDate(detail.getTime(), "yyyy-MM-dd"));
            } else if (medal.getType() == 2) {
                timeStr = context.getString(R.string.medal_out_time, DateTimeUtils.formatDate(detail.getTime(), "yyyy-MM-dd"));
            }
            timeText.setText(timeStr);
        } else {
            timeText.setText("");
        }
        updateLevelBackgrounds();
    }

    /**
     * Highlights the level view that matches grade and resets the other two. Grade 0 highlights
     * level 1 just as grade 1 does; any other value, such as -1, leaves all three backgrounds
     * unchanged.
     */
    private void updateLevelBackgrounds() {
        switch (grade) {
            case 1:
            case 0:
                level1View.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level2View.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level3View.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
            case 2:
                level2View.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level1View.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level3View.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
            case 3:
                level3View.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level2View.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level1View.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
        }
    }

    /**
     * Must be called before show, or fetchDetail does nothing. It also resets grade to the medal's
     * own grade, so a later show starts at that level.
     */
    public void setMedal(Medal medal) {
        this.medal = medal;
        this.grade = medal.getGrade();
    }

    @Override
    public void dismiss() {
        // Cancelling first keeps a late response from writing into the views of a dismissed
        // dialog.
        disposables.clear();
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // A level tap highlights the level at once, before any response arrives; the reply then
        // rebinds the texts for that grade.
        switch (view.getId()) {
            case R.id.ll_level1:
                grade = 1;
                updateLevelBackgrounds();
                fetchDetail();
                break;
            case R.id.ll_level2:
                grade = 2;
                updateLevelBackgrounds();
                fetchDetail();
                break;
            case R.id.ll_level3:
                grade = 3;
                updateLevelBackgrounds();
                fetchDetail();
                break;
            case R.id.root_layout:
                dismiss();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medal_info);
        // root_layout fills the screen and a tap anywhere on it dismisses
        // through onClick.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        svgaImage = findViewById(R.id.dialog_medal_info_medal_image_view);
        levelLayout = findViewById(R.id.ll_level);
        level3View = findViewById(R.id.ll_level3);
        level2View = findViewById(R.id.ll_level2);
        level1View = findViewById(R.id.ll_level1);

        nickNameText = findViewById(R.id.nick_name_text_view);
        descText = findViewById(R.id.tv_des);
        timeText = findViewById(R.id.tv_time);

        level1View.setOnClickListener(this);
        level2View.setOnClickListener(this);
        level3View.setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);

        // The level row starts hidden unless the medal already has a grade above zero; bindDetail
        // sets it again from the fetched detail.
        if (medal != null && medal.getGrade() > 0) {
            levelLayout.setAlpha(1f);
        } else {
            levelLayout.setAlpha(0f);
        }
        nickNameText.setText("");
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops SVGA playback and clears the shown frame when the dialog leaves the window.
        svgaImage.clearAnimation();
        svgaImage.stopAnimation(true);

        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        // super.show runs onCreate the first time, so the views exist before the result of
        // fetchDetail can reach handleDetail.
        super.show();
        fetchDetail();
    }
}
