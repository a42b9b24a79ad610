/*
 * Shows one medal's details in a dialog. Each show() and each level tap sends a GET request with
 * the current uid, the medal id, the ticket and a grade when one is chosen. A successful reply
 * either plays an SVGA animation or loads a static image, then fills in the name, description,
 * level section and date. medal and the view fields must be set before show(): loadDetail does
 * nothing when medal is null, and bindDetail uses the views directly. level holds the chosen grade
 * across requests and drives which level button is highlighted.
 */
package com.pelridor.selnerex.ui.medalauthority.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.user.bean.MedalDetail;
import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.SVGUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.Dimens;
import com.pelridor.xchat_framework.util.util.ToastUtils2;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.Map;

public class MedalDialog extends AppCompatDialog implements View.OnClickListener {

    private SVGAImageView svgaImage;
    private TextView nameText;
    private TextView detailText;
    private TextView timeText;
    private Medal medal;
    private Context context;
    /**
     * A value of 0 means no grade has been picked; the level rows set it to 1, 2 or 3.
     */
    int level;

    private View level1Layout;
    private View level2Layout;
    private View level3Layout;
    private View detailLayout;

    protected MedalDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The dialog is made visible first and the request is started after, so every call to show()
     * fetches fresh details.
     */
    @Override
    public void show() {
        super.show();
        loadDetail();
    }

    private void loadDetail() {
        if (medal != null) {

            Map<String, String> params = CommonParamUtil.getDefaultParam();
            params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
            params.put("medalId", String.valueOf(medal.getId()));
            // Until a level row is tapped, the request carries no grade parameter.
            if (level > 0) {
                params.put("grade", String.valueOf(level));
            }
            params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

            OkHttpManager.getInstance().getRequest(UriProvider.getMedalDetail(), params, new OkHttpManager.MyCallBack<ServiceResult<MedalDetail>>() {

                @Override
                public void onError(Exception e) {
                    // A failed request only shows the exception's localized message as a toast;
                    // the views are left as they were.
                    ToastUtils2.showToast(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(ServiceResult<MedalDetail> response) {
                    // A reply that is not successful is ignored, and nothing is bound.
                    if (response.isSuccess()) {

                        if (response.getData().isHasVggPic()) {
                            String svgaUrl;
                            // The animation URL is first decrypted with DES and Base64 under the
                            // gift car secret. If decryption throws, the raw value is used as it
                            // is, so both encrypted and plain URLs play.
                            try {
                                svgaUrl = DESUtils.DESAndBase64Decrypt(response.getData().getVggUrl(),
                                        DESUtils.giftCarSecret);
                            } catch (Exception e) {
                                e.printStackTrace();
                                svgaUrl = response.getData().getVggUrl();
                            }
                            SVGUtil.INSTANCE.playSvg(svgaUrl, svgaImage);
                        } else {
                            if (!TextUtils.isEmpty(response.getData().getUrl())) {
                                // The static image is loaded into the same SVGA view as a square
                                // one third of the screen width wide, for example 360 by 360 on a
                                // screen 1080 wide. An empty URL skips the load.
                                ImageLoadUtils.loadImage(context, response.getData().getUrl(), Dimens.INSTANCE.getScreenWidth()/3, Dimens.INSTANCE.getScreenWidth()/3, svgaImage);
                            }
                        }
                        bindDetail(response.getData());
                    }
                }
            });
        }
    }

    /**
     * Level 1 and the default 0 highlight level3Layout, while level 3 highlights level1Layout. Any
     * other value leaves all three backgrounds unchanged.
     */
    private void updateLevelButtons() {

        switch (level) {
            case 1:
            case 0:
                level3Layout.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level2Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level1Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
            case 2:
                level2Layout.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level3Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level1Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
            case 3:
                level1Layout.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level2Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level3Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
        }
    }

    private void bindDetail(MedalDetail data) {
        // The name comes from the local medal; only the description, grade and time come from the
        // reply.
        nameText.setText(medal.getName());
        detailText.setText(data.getDetail());
        // The level section is shown only when the reply reports a grade above 0.
        if (medal != null && data.getGrade() > 0) {
            detailLayout.setVisibility(View.VISIBLE);
        } else {
            detailLayout.setVisibility(View.GONE);
        }

        // A time of 0 or less clears the date text. Otherwise type 1 uses medal_time, type 2 uses
        // medal_out_time, and any other type gets an empty string. The date is formatted as
        // yyyy-MM-dd.
        if (data.getTime() > 0) {
            String timeString = "";
            if (medal.getType() == 1) {
                timeString = context.getString(R.string.medal_time, DateTimeUtils.formatTime(data.getTime(), "yyyy-MM-dd"));
            } else if (medal.getType() == 2) {
                timeString = context.getString(R.string.medal_out_time, DateTimeUtils.formatTime(data.getTime(), "yyyy-MM-dd"));
            }
            timeText.setText(timeString);
        } else {
            timeText.setText("");
        }
        updateLevelButtons();
    }

    @Override
    public void onClick(View v) {
        // A level tap restyles the buttons at once, before the new request returns, and bindDetail
        // restyles them again when the reply arrives.
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            case R.id.ll_level1:
                level = 1;
                updateLevelButtons();
                loadDetail();
                break;
            case R.id.ll_level2:
                level = 2;
                updateLevelButtons();
                loadDetail();
                break;
            case R.id.ll_level3:
                level = 3;
                updateLevelButtons();
                loadDetail();
                break;
        }
    }
}
