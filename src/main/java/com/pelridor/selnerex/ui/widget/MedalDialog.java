/*
 * Shows a full-screen dialog with the details of one medal. `setMedal` stores the medal and its
 * starting grade. `show()` displays the dialog and fetches the detail over HTTP, and a successful
 * response fills the name, description, date, image and level highlight. Tapping one of the three
 * level rows sets `grade`, re-highlights the rows and fetches again for that grade, while tapping
 * `root_layout` dismisses the dialog. `medal`, `grade` and `targetUid` are the state each request
 * reads, so `setMedal` must run before `show`, or `requestMedalDetail` finds no medal and sends
 * nothing.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.user.bean.MedalDetail;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.Map;

/**
 * 勋章详情dialog
 */
public class MedalDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private ImageView medalImage;
    private View levelContainer;
    private View level3Layout;
    private View level2Layout;
    private View level1Layout;
    private TextView nameView;
    private TextView descView;
    private TextView timeView;
    private Medal medal;
    /**
     * Starts at -1 until `setMedal` copies the medal's grade. Values of 0 or below are left out of
     * the request, and 0 highlights the first row just as 1 does.
     */
    int grade = -1;//1：1级，2：2级，3：3级

    /**
     * Views are built and wired here, so every view field is set before any other call.
     * `targetUid` stays 0, so no `operationUid` is sent.
     */
    public MedalDialog(Context ctx) {
        super(ctx, R.style.mateDialogStyle);
        initViews(ctx);
    }

    /** The medal's owner; 0 when opened without one. */
    private long targetUid;
    private UserInfo userInfo;

    /**
     * `targetUid` is assigned after `initViews` has run through `this(ctx)`. Any value above 0
     * adds `operationUid` to every detail request.
     */
    public MedalDialog(Context ctx, long targetUid) {
        this(ctx);
        this.targetUid = targetUid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The query is the default params plus the current uid and ticket, the medal id, and
     * optionally `operationUid` and `grade`. For example, medal id 7 at grade 2 for owner 42 sends
     * medalId=7, grade=2, operationUid=42. Only a successful ServiceResult updates the views; an
     * error or a failed result leaves the previous content on screen.
     */
    private void requestMedalDetail() {
        if (medal != null) {
            Map<String, String> param = CommonParamUtil.getDefaultParam();
            param.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
            if (targetUid > 0) {
                param.put("operationUid", targetUid + "");
            }
            param.put("medalId", medal.getId() + "");
            if (grade > 0) {
                param.put("grade", grade + "");
            }
            param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
            OkHttpManager.getInstance().getRequest(UriProvider.getMedalDetail(), param,
                    new OkHttpManager.MyCallBack<ServiceResult<MedalDetail>>() {

                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onResponse(ServiceResult<MedalDetail> response) {
                            if (response.isSuccess()) {
                                showMedalDetail(response.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Gives the row for the current grade the selected drawable and resets the other two. A grade
     * outside 0–3, such as the initial -1, changes no background.
     */
    private void updateLevelBackgrounds() {
        switch (grade) {
            case 0:
            case 1:
                level1Layout.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level2Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level3Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
            case 2:
                level2Layout.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level1Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level3Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
            case 3:
                level3Layout.setBackgroundResource(R.drawable.shape_black_round_line_select_10);
                level2Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                level1Layout.setBackgroundResource(R.drawable.shape_black_round_line_10);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A level row is highlighted locally before the new request, so the selection shows at
        // once and the content follows when the response arrives.
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            case R.id.ll_level1:
                grade = 1;
                updateLevelBackgrounds();
                requestMedalDetail();
                break;
            case R.id.ll_level2:
                grade = 2;
                updateLevelBackgrounds();
                requestMedalDetail();
                break;
            case R.id.ll_level3:
                grade = 3;
                updateLevelBackgrounds();
                requestMedalDetail();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // The request is sent after `super.show()`, so the dialog is visible while the detail
        // loads. Each call to `show()` sends a new request.
        requestMedalDetail();
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_medal_info);
        // The window is stretched to match its parent both ways, so `root_layout` covers the
        // screen and a tap anywhere on it that no row consumes dismisses the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        medalImage = (ImageView) findViewById(R.id.iv_medal);
        ImageView chapterImage1 = (ImageView) findViewById(R.id.iv_level1);
        ImageView chapterImage2 = (ImageView) findViewById(R.id.iv_level2);
        ImageView chapterImage3= (ImageView) findViewById(R.id.iv_level3);
        levelContainer= findViewById(R.id.ll_level);
        level3Layout = findViewById(R.id.ll_level3);
        level2Layout = findViewById(R.id.ll_level2);
        level1Layout = findViewById(R.id.ll_level1);
        nameView = (TextView) findViewById(R.id.tv_name);
        descView = (TextView) findViewById(R.id.tv_des);
        timeView = (TextView) findViewById(R.id.tv_time);
        level1Layout.setOnClickListener(this);
        level2Layout.setOnClickListener(this);
        level3Layout.setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);

    }

    private void showMedalDetail(MedalDetail medalDetail) {
        nameView.setText(medal.getName());
        descView.setText(medalDetail.getDetail());
        // Medals of type 2 hide the level row; all other types show it.
        if(medal!=null && medal.getType()==2){
            levelContainer.setVisibility(View.GONE);
        }else {
            levelContainer.setVisibility(View.VISIBLE);
        }
        // A time of 0 or less clears the date text. Otherwise type 1 uses `medal_time`, type 2
        // uses `medal_out_time`, and any other type gets an empty string, with the date formatted
        // as yyyy-MM-dd.
        if (medalDetail.getTime() > 0) {
            String time = "";
            if (medal.getType() == 1) {
                time = context.getString(R.string.medal_time, DateTimeUtils.formatTime(medalDetail.getTime(), "yyyy-MM-dd"));
            } else if (medal.getType() == 2) {
                time = context.getString(R.string.medal_out_time, DateTimeUtils.formatTime(medalDetail.getTime(), "yyyy-MM-dd"));
            }
            timeView.setText(time);
        } else {
            timeView.setText("");
        }
        // Applied again here so the highlight matches `grade` after every response.
        updateLevelBackgrounds();
        ImageLoadUtils.loadImage(context, medalDetail.getUrl(), medalImage);
    }

    /**
     * This also resets `grade` to the medal's own grade, so any level picked earlier is dropped.
     * Call `show()` after this.
     */
    public void setMedal(Medal medal) {
        this.medal = medal;
        grade = medal.getGrade();
    }
}
