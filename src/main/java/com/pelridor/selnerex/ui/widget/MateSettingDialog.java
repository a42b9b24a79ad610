/*
 * Edits a MateConfig in a full-screen dialog with three gender options (0, 1, 2), a matching
 * on/off switch, a country row and an OK button. setConfig keeps a reference to the caller's
 * config and redraws it. Each option or switch tap changes that same object in place and calls
 * refreshGender, which highlights the chosen option and picks the switch icon. The country row
 * opens SelectCountryActivity through the given fragment, and OK sends the current values to
 * IUserCore without closing the dialog. Views are found in onCreate, so setConfig must come after
 * show, and config must be set before any option is tapped.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.MateConfig;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

public class MateSettingDialog extends AppCompatDialog implements View.OnClickListener {

    private View allLayout;

    private View womanLayout;

    private View manLayout;

    private TextView allText;

    private TextView womanText;

    private TextView manText;

    private ImageView closeIcon;

    /**
     * The context given to the constructor, used for colors, drawables, the window service and the
     * country Intent.
     */
    private Context context;

    /**
     * The country activity is started through this fragment, so its result goes to the fragment
     * and not to the dialog.
     */
    private Fragment fragment;

    /**
     * The caller's object, changed in place by every option tap; it must be set before
     * refreshGender or any option tap runs.
     */
    private MateConfig config;

    public MateSettingDialog(@NonNull Context context, Fragment fragment) {

        super(context, R.style.SelnerexBottomSheetDialog);
        this.fragment = fragment;
        attachContext(context);
    }

    private void attachContext(Context context) {
        this.context = context;
    }

    /**
     * Redraws the selection from config.gender: the chosen option gets white text, its selected
     * icon and a highlight background, while the other two get grey text, plain icons and no
     * background. Icons sit on the right in right-to-left layouts and on the left otherwise, and
     * setCompoundDrawables needs drawables whose bounds are already set. A gender other than 0, 1
     * or 2 leaves the options as they were; the switch icon is updated in every case.
     */
    private void refreshGender() {
        switch (config.getGender()) {
            case 0://不限
                manLayout.setBackground(null);
                womanLayout.setBackground(null);
                allText.setTextColor(ContextCompat.getColor(context, R.color.white));
                manText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                womanText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                if (LanguageUtils.isRtl()) {
                    manText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_male66), null);
                    womanText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_woman66), null);
                    allText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.unlimited77), null);

                    // The highlight drawable for the all option differs by direction, as does the
                    // man option's below, with the two drawables swapped between the cases.
                    allLayout.setBackgroundResource(R.drawable.shape_white_green_round_20_2);
                } else {
                    manText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_male66), null, null, null);
                    womanText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_woman66), null, null, null);
                    allText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.unlimited77), null, null, null);

                    allLayout.setBackgroundResource(R.drawable.shape_white_green_round_20_3);
                }


                break;
            case 1://男生
                allLayout.setBackground(null);
                womanLayout.setBackground(null);
                allText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                manText.setTextColor(ContextCompat.getColor(context, R.color.white));
                womanText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                if (LanguageUtils.isRtl()) {
                    manText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_male77), null);
                    womanText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_woman66), null);
                    allText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.unlimited66), null);

                    manLayout.setBackgroundResource(R.drawable.shape_white_green_round_20_3);
                } else {
                    manText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_male77), null, null, null);
                    womanText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_woman66), null, null, null);
                    allText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.unlimited66), null, null, null);

                    manLayout.setBackgroundResource(R.drawable.shape_white_green_round_20_2);
                }

                break;
            case 2://女生
                manLayout.setBackground(null);
                allLayout.setBackground(null);
                allText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                manText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                womanText.setTextColor(ContextCompat.getColor(context, R.color.white));
                // The woman option is highlighted with a plain color rather than a drawable, so
                // its background is the same in both directions.
                womanLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_14DC9A));

                if (LanguageUtils.isRtl()) {
                    manText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_male66), null);
                    womanText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_woman77), null);
                    allText.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.unlimited66), null);
                } else {
                    manText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_male66), null, null, null);
                    womanText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.mate_woman77), null, null, null);
                    allText.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.unlimited66), null, null, null);
                }

                break;
        }

        // An inMatch of 0 shows mate_switch2; any other value shows mate_switch1.
        closeIcon.setImageResource(config.getInMatch() == 0 ? R.drawable.mate_switch2 : R.drawable.mate_switch1);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_select_country:
                Intent intent = new Intent(context, SelectCountryActivity.class);
                intent.putExtra("showAll", true);
                // Request code 11 comes back to the fragment's onActivityResult; the dialog itself
                // receives nothing.
                fragment.startActivityForResult(intent, 11);
                break;
            // A tap on fl_root closes the dialog; ll_content also has this listener but no case
            // here, so taps inside the panel stay with it and do nothing.
            case R.id.fl_root:
                dismiss();
                break;
            case R.id.iv_mate_close:
                // Toggles between 0 and 1: 0 becomes 1, and 1 or any other value becomes 0, then
                // the icon is redrawn.
                config.setInMatch(config.getInMatch() == 0 ? 1 : 0);
                refreshGender();
                break;
            case R.id.btn_ok:
                // Saving does not dismiss the dialog.
                saveConfig();
                break;
            case R.id.ll_man:
                config.setGender(1);
                refreshGender();
                break;
            case R.id.ll_woman:
                config.setGender(2);
                refreshGender();
                break;
            case R.id.ll_all:
                config.setGender(0);
                refreshGender();
                break;
        }
    }

    /**
     * Sends the current user id with gender and inMatch as decimal strings, e.g. gender 2 and
     * inMatch 1 give "2" and "1"; region is passed as stored in config, since no control here
     * changes it.
     */
    private void saveConfig() {
        CoreManager.getCore(IUserCore.class).saveMatchingConfig(CoreManager.getCore(IAuthCore.class).getCurrentUid(), String.valueOf(config.getGender()),
                String.valueOf(config.getInMatch()), config.getRegion());
    }

    /**
     * Runs when the dialog is first shown or created, so the view fields stay null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mate_setting_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        closeIcon = findViewById(R.id.iv_mate_close);
        manText = findViewById(R.id.tv_man);
        womanText = findViewById(R.id.tv_woman);
        allText = findViewById(R.id.tv_all);
        allLayout = findViewById(R.id.ll_all);
        womanLayout = findViewById(R.id.ll_woman);
        manLayout = findViewById(R.id.ll_man);

        findViewById(R.id.rl_select_country).setOnClickListener(this);
        findViewById(R.id.iv_mate_close).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.ll_man).setOnClickListener(this);
        findViewById(R.id.ll_woman).setOnClickListener(this);
        findViewById(R.id.ll_all).setOnClickListener(this);
        findViewById(R.id.fl_root).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);

        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is stretched to MATCH_PARENT in both directions before the enter and exit
        // animation style is applied.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle);
    }

    @Override
    public void show() {

        super.show();
    }

    /**
     * Must be called after show, because refreshGender writes to views found in onCreate; the
     * config object is kept, not copied, so later taps change the caller's instance.
     */
    public void setConfig(MateConfig config) {
        this.config = config;
        refreshGender();
    }

}
