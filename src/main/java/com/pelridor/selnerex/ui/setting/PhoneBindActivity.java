/*
 * Shows whether the user has a phone number bound and leads to the bind or change screen. The
 * screen is opened with a uid and an optional optMode. On every onResume it asks the presenter for
 * the bind info, and the presenter answers through getBindPhone, which stores the info and redraws
 * the views. A tap on ll_bind chooses the page type by whether a phone is present and does nothing
 * until that info has arrived.
 */
package com.pelridor.selnerex.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.BindInfo;
import com.pelridor.xchat_core.user.presenter.PhoneBindPresenter;
import com.pelridor.xchat_core.user.view.IPhoneBindView;

@CreatePresenter(PhoneBindPresenter.class)
public class PhoneBindActivity extends BaseMvpActivity<IPhoneBindView, PhoneBindPresenter> implements IPhoneBindView {

    private TextView phoneText, bindTipText, bindActionText;
    private ImageView bindPhoneIcon, phoneIcon;
    private BindInfo bindInfo;
    /**
     * Stays null when the screen is opened through startPhoneBind.
     */
    private String optMode = null;
    /**
     * 0 when the intent carries no "uid" extra.
     */
    private long uid;

    private void initViews() {
        phoneText = findViewById(R.id.tv_phone);
        bindTipText = findViewById(R.id.tv_bind_tip);
        bindActionText = findViewById(R.id.tv_to_bind);
        bindPhoneIcon = findViewById(R.id.iv_bind_phone);
        phoneIcon = findViewById(R.id.iv_phone);
        findViewById(R.id.ll_bind).setOnClickListener(v -> onBindClick(v));
    }

    private void onBindClick(View view) {
        // Taps made before the first getBindPhone callback are ignored.
        if (bindInfo == null) {
            return;
        }
        // page type 1 binds a new phone, 3 changes the bound phone
        if (TextUtils.isEmpty(bindInfo.getPhone())) {
            BindPhoneInputActivity.start(this, bindInfo, 1, uid, optMode);
        } else {
            // When a number is being changed, this screen closes. When a phone is being bound, it
            // stays open and onResume fetches the new state on return.
            BindPhoneInputActivity.start(this, bindInfo, 3, uid, optMode);
            finish();
        }
    }

    private void onBackClick() {
       onLeftClickListener();
    }

    private void updateBindState(BindInfo bindInfo) {
        if (!TextUtils.isEmpty(bindInfo.getPhone())) {
            phoneText.setVisibility(View.VISIBLE);
            // Country code and number are joined with a plus sign and a space; country "1" and
            // phone "5550100" show as "+1 5550100".
            phoneText.setText("+" + bindInfo.getCountry() + " " + bindInfo.getPhone());
            bindTipText.setText(getString(R.string.bind_phone_tip));
            bindActionText.setText(getString(R.string.change_the_phone_number));
            bindPhoneIcon.setImageResource(R.drawable.setting_icon_phone);
            phoneIcon.setImageResource(R.drawable.setting_icon_unbundling);
        } else {
            phoneText.setVisibility(View.GONE);
            bindTipText.setText(getString(R.string.un_bind_phone_tip));
            bindActionText.setText(getString(R.string.to_bind));
            bindPhoneIcon.setImageResource(R.drawable.setting_pic_no_bind);
            phoneIcon.setImageResource(R.drawable.icon_phone);
        }
    }

    /**
     * Leaves optMode out, so it reads as null in onCreate.
     */
    public static void startPhoneBind(Activity context, long uid) {
        Intent intent = new Intent(context, PhoneBindActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    public static void startPhoneBindWithMode(Activity context, String optMode,long uid) {
        Intent intent = new Intent(context, PhoneBindActivity.class);
        intent.putExtra("optMode", optMode);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void getBindPhone(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
        updateBindState(bindInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        optMode = getIntent().getStringExtra("optMode");
        uid = getIntent().getLongExtra("uid",0L);
        AppToolBar actionBar = (AppToolBar) findViewById(R.id.app_tool_bar);
        actionBar.setOnLeftImgBtnClickListener(() -> onBackClick());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the state is refreshed after returning from
        // the bind screen.
        getMvpPresenter().getBindPhone(optMode, uid);
    }
}
