/*
 * Shows one dialog at a time for an Activity context: progress spinners, single-button notices,
 * confirm/cancel prompts, a caller-supplied layout, and bottom sheets of ButtonItem rows. Each
 * full show method first checks the Activity through checkActivityValid and then hides or
 * dismisses whatever dialog mDialog holds. It then builds a fresh AlertDialog from the shared
 * mBuilder, or a CommonBottomSheetDialog, sets its cancel flags and shows it. AlertDialogs then
 * get their layout and their button clicks wired to the caller's listener. Shorter overloads fill
 * in default texts and flags and forward to a fuller one, while dismissDialog, isShowing and
 * getDialog act on the dialog shown last.
 */
package com.pelridor.xchat_core.libcommon.widget.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.List;

public class DialogManager {

    /**
     * Treated as an Activity by checkActivityValid and dismissDialog, which ask it whether it is
     * finishing or destroyed.
     */
    private Context mContext;
    /**
     * The single dialog slot: every show method overwrites it, so only the latest dialog can be
     * reached through dismissDialog, isShowing and getDialog.
     */
    private Dialog mDialog;
    /**
     * Reused to create every AlertDialog this manager shows; getBuilder hands out this same
     * builder, so changes made through it apply to later dialogs.
     */
    private AlertDialog.Builder mBuilder;
    /**
     * Default back-key cancelability, used by the overloads that take no explicit flag and by
     * every bottom sheet.
     */
    private boolean mCanceledOnClickBackKey = true;
    /**
     * Default outside-touch cancelability; setCanceledOnClickOutside changes it after
     * construction.
     */
    private boolean mCanceledOnClickOutside = true;
    private static final String TAG = "DialogManager";
    /**
     * Read only by showProgressDialog, and nothing in this class assigns it again, so each
     * progress call builds a new dialog.
     */
    private boolean mReCreate = true;//刷新,重建 对象

    public DialogManager(Context context) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        // The first dialog is built eagerly, so checkActivityValid's window check applies right
        // away.
        mDialog = mBuilder.create();
    }

    public DialogManager(Context context, boolean defer) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        // With defer true, mDialog stays null until the first show call; isShowing then returns
        // false and checkActivityValid skips its window check.
        if (!defer) {
            mDialog = mBuilder.create();
        }
    }

    public DialogManager(Context context, boolean canceledOnClickBackKey, boolean canceledOnClickOutside) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        mDialog = mBuilder.create();
        this.mCanceledOnClickBackKey = canceledOnClickBackKey;
        this.mCanceledOnClickOutside = canceledOnClickOutside;
    }

    public void showProgressDialog() {
        // The default "waiting" text is read through BasicConfig's application context rather than
        // through mContext.
        showProgressDialog(BasicConfig.INSTANCE.getAppContext().getString(com.pelridor.xchat_framework.R.string.waiting_text), mCanceledOnClickBackKey);
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, mCanceledOnClickBackKey);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        showProgressDialog(msg, cancelable, null);
    }

    public void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnDismissListener listener) {
        // The outside-touch flag comes from mCanceledOnClickOutside, while the earlier overloads
        // default cancelable to mCanceledOnClickBackKey.
        showProgressDialog(msg, cancelable, mCanceledOnClickOutside, listener);
    }

    public void showProgressDialog(String msg, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnDismissListener listener) {
        try {
            if (!checkActivityValid()) {
                LogUtil.i(TAG, "showProgressDialog ActivityInvalid");
                return;
            }
            if (mDialog != null && mDialog.isShowing()) {
                // hide() only makes the old window invisible; it is not dismissed, so its dismiss
                // listeners do not run before mDialog is replaced.
                mDialog.hide();
            }
            if (mReCreate) {
                mDialog = mBuilder.create();
            }
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (null != mContext) {
                // The layout is set only after show(): showing first lets AlertDialog install its
                // own content, which setContentView then replaces; set earlier, it would be
                // overwritten.
                mDialog.show();
            }
            mDialog.setContentView(R.layout.layout_progress_dialog);
            // Looked up on the dialog after the layout swap, so tv_tip must exist in
            // layout_progress_dialog.
            TextView tips = (TextView) mDialog.findViewById(R.id.tv_tip);
            tips.setText(msg);
            if (listener != null) {
                // The listener is attached only when one is given, so a listener from an earlier
                // progress call stays on a reused dialog.
                mDialog.setOnDismissListener(listener);
            }
        } catch (Exception e) {
            // Any failure while building or showing the progress dialog is only logged, so callers
            // get no signal that nothing appeared.
            LogUtil.e(e.getMessage());
        }
    }

    public void dismissDialog() {

        try {
            // Does nothing when there is no context, no dialog (the deferred constructor) or no
            // window.
            if (mContext != null && mDialog != null && mDialog.getWindow() != null) {
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    // Returns early only when the activity is both finishing and destroyed; a
                    // finishing but not yet destroyed activity still gets its dialog dismissed.
                    if (activity.isFinishing() && activity.isDestroyed()) {
                        return;
                    }
                }
                mDialog.dismiss();
            }
        } catch (Exception e) {
            // Exceptions from dismiss are reported to Bugly's crash reporting instead of being
            // thrown to the caller.
            CrashReport.postCatchedException(e);
            return;
        }
    }

    public boolean isShowing() {
        // Returns false while no dialog exists yet, e.g. after the deferred constructor before any
        // show call.
        return mDialog == null ? false : mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void showCommonPopupDialog(List<ButtonItem> list) {
        // Forwards with no title and an empty cancel text to the String/List/String overload.
        showCommonPopupDialog(null, list, "");
    }

    @TargetApi(17)
    public boolean checkActivityValid() {
        // The first check that fails decides the result and logs why, in this order: no context,
        // no window on the current dialog, activity finishing, activity destroyed.
        if (null == mContext) {
            LogUtil.w(TAG, "Fragment " + this + " not attached to Activity");
            return false;
        }
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window == null) {
                LogUtil.w(TAG, "window null");
                return false;
            }
        }
        // The context is cast to Activity here with no type check.
        if (((Activity) mContext).isFinishing()) {
            LogUtil.w(TAG, "activity is finishing");
            return false;
        }
        if (((Activity) mContext).isDestroyed()) {
            LogUtil.w(TAG, "activity is isDestroyed");
            return false;
        }
        return true;
    }

    public void showOkAndLabelDialog(String msg, String btnText, boolean cancelable, boolean canceledOnTouchOutside, boolean isHtml, boolean isMov, OkDialogListener listener) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkAndLabelDialog ActivityInvalid..");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // This method dismisses the old dialog, while the other show methods only hide it.
            mDialog.dismiss();
        }
        // Always built fresh, ignoring mReCreate.
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog);
        TextView message = (TextView) window.findViewById(R.id.tv_msg);
        if (isHtml) {
            // With isHtml true, msg is parsed as HTML; isMov separately enables link taps, so HTML
            // links stay inert unless both flags are set.
            message.setText(Html.fromHtml(msg));
        } else {
            message.setText(msg);
        }
        if (isMov) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
        // When StringUtils3.isEmpty reports true for btnText, the button keeps the text from
        // layout_ok_dialog.
        if (!StringUtils3.isEmpty(btnText)) {
            btnOk.setText(btnText);
        }
        // The lambda closes the dialog built here, even if onOk shows another one through this
        // manager. onOk runs before cancel(), so cancel and dismiss listeners fire after it.
        final Dialog dialog = mDialog;
        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOk();
            }
            dialog.cancel();
        });
    }


    /**
     * Always cancelable by back key and outside touch, and both buttons get fixed "ensure" and
     * "cancel" texts from the framework resources.
     */
    public void showOkCancelDialog(String msg, OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.hide();
            }
            mDialog = mBuilder.create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.layout_ok_cancel_dialog);
            TextView message = (TextView) window.findViewById(R.id.message);
            // Left-aligned message, unlike the custom-text overload below, which centers it
            // horizontally.
            message.setGravity(Gravity.START);
            message.setText(msg);
            TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
            btnOk.setText(mContext.getResources().getString(com.pelridor.xchat_framework.R.string.ensure));
            btnOk.setOnClickListener(v -> {
                // mDialog is read when the button is clicked, so this dismisses whichever dialog
                // the manager holds at that moment, and only then runs onOk.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            });
            TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);
            btnCancel.setText(mContext.getResources().getString(com.pelridor.xchat_framework.R.string.cancel));
            btnCancel.setOnClickListener(v -> {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Same flow as showOkCancelDialog, but the message and button texts all come from
     * layout_ok_cancel_invite_fans_dialog.
     */
    public void showInviteFansTipsDialog(OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.hide();
            }
            mDialog = mBuilder.create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.layout_ok_cancel_invite_fans_dialog);
            TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(v -> {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            });
            TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(v -> {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    public void showOkCancelDialog(String msg, boolean canceledOnTouchOutside, OkCancelDialogListener listener) {
        // Resolves to the six-argument CharSequence overload, with an empty tip so the tip view is
        // left as the layout defines it.
        showOkCancelDialog(msg, "", mContext.getResources().getString(com.pelridor.xchat_framework.R.string.ensure), mContext.getResources().getString(com.pelridor.xchat_framework.R.string.cancel), canceledOnTouchOutside, listener);
    }

    public void showOkCancelDialog(String msg, String tip, boolean canceledOnTouchOutside, OkCancelDialogListener listener) {
        showOkCancelDialog(msg, tip, mContext.getResources().getString(com.pelridor.xchat_framework.R.string.ensure), mContext.getResources().getString(com.pelridor.xchat_framework.R.string.cancel), canceledOnTouchOutside, listener);
    }

    public void showOkCancelDialog(Spanned msg, String tip, boolean canceledOnTouchOutside, OkCancelDialogListener listener) {
        // Passing a Spanned through the CharSequence overload keeps its styling in the message
        // view.
        showOkCancelDialog(msg, tip, mContext.getResources().getString(com.pelridor.xchat_framework.R.string.ensure), mContext.getResources().getString(com.pelridor.xchat_framework.R.string.cancel), canceledOnTouchOutside, listener);
    }

    public void showOkCancelDialog(String msg, String okText, String cancelText, OkCancelDialogListener listener) {
        // Resolves to the six-argument CharSequence overload, passing mCanceledOnClickBackKey in
        // its canceledOnTouchOutside slot; there that one flag sets both back-key and
        // outside-touch cancelability.
        showOkCancelDialog(msg, "", okText, cancelText, mCanceledOnClickBackKey, listener);
    }

    /**
     * Takes Strings for the button texts, which makes this overload distinct from the CharSequence
     * one below; unlike that one, it has no try/catch around the build.
     */
    public void showOkCancelDialog(String msg, String okText, String cancelText, boolean canceledOnTouchOutside, final OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkCancelDialog ActivityInvalid..");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog = mBuilder.create();
        // Back-key cancelability comes from the mCanceledOnClickBackKey field, while touches
        // outside use the canceledOnTouchOutside argument.
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_dialog);
        TextView message = (TextView) window.findViewById(R.id.message);
        message.setText(msg);
        // Centers the message horizontally, while the two-argument overload left-aligns it.
        message.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
        btnOk.setText(okText);
        // The listener runs before dismiss() here. dismiss() closes the dialog built here, even
        // if onOk opens another one through this manager.
        final Dialog dialog = mDialog;
        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOk();
            }
            dialog.dismiss();
        });

        TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);
        btnCancel.setText(cancelText);
        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            // onCancel runs first; the dismiss then reads mDialog at click time rather than using
            // the captured dialog.
            mDialog.dismiss();
        });
    }

    /**
     * The tip view is filled only for a non-empty tip; for null or "" it keeps whatever visibility
     * and text the layout gives it.
     */
    public void showOkCancelDialog(CharSequence msg, String tip, CharSequence okText, CharSequence cancelText, boolean canceledOnTouchOutside, final OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.hide();
            }
            mDialog = mBuilder.create();
            // The single flag sets both back-key and outside-touch cancelability, so e.g. false
            // makes the prompt closable only through its buttons.
            mDialog.setCancelable(canceledOnTouchOutside);
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.layout_ok_cancel_dialog);

            TextView message = (TextView) window.findViewById(R.id.message);
            message.setText(msg);

            TextView tv_tip = (TextView) window.findViewById(R.id.tip);
            if (!TextUtils.isEmpty(tip)) {
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(tip);
            }

            TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
            btnOk.setText(okText);
            btnOk.setOnClickListener(v -> {
                // Dismisses first, then calls onOk, so a dialog shown from onOk stays up; the same
                // order holds for the cancel button.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            });

            TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(v -> {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    public void showOkDialog(String msg, OkDialogListener listener) {
        // Defaults outside-touch cancelation to mCanceledOnClickOutside; showOkDialog(msg, flag,
        // listener) then turns HTML off.
        showOkDialog(msg, mCanceledOnClickOutside, listener);
    }

    public void showOkDialog(String msg, boolean canceledOnTouchOutside, OkDialogListener listener) {
        showOkDialog(msg, canceledOnTouchOutside, listener, false);
    }

    public void showOkDialog(String msg, boolean canceledOnTouchOutside, OkDialogListener listener, boolean isHtml) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkDialog ActivityInvalid....");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        // Back-key cancelability comes from the field, while outside touch uses the argument.
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog);
        TextView message = (TextView) window.findViewById(R.id.tv_msg);
        if (isHtml) {
            // In HTML mode links are made clickable as well, unlike showOkAndLabelDialog, where
            // isMov controls that separately.
            message.setText(Html.fromHtml(msg));
            message.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            message.setText(msg);
        }

        TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
        // Captured so the click cancels the dialog built here; cancel() runs any cancel listener
        // and then dismisses.
        final Dialog dialog = mDialog;
        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOk();
            }
            dialog.cancel();
        });
    }

    /**
     * Returns the dialog's window so the caller can find and bind views in its own layout; returns
     * null when the activity check fails, so callers must handle null.
     */
    public Window showOkDialog(@LayoutRes int layoutId, boolean canceledOnTouchOutside) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkDialog ActivityInvalid....");
            return null;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        // The same flag controls back-key and outside-touch cancelation.
        mDialog.setCancelable(canceledOnTouchOutside);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The dialog was just created, so this check passes and show() runs before the layout is
        // set.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        Window window = mDialog.getWindow();
        window.setContentView(layoutId);
        return window;
    }

    /**
     * Shows a message and a secondary tips line over a single OK button; one flag sets both cancel
     * behaviors.
     */
    public void showOkBigTips(String msg, String tips, boolean canceledOnTouchOutside, OkDialogListener listener) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showOkBigTips ActivityInvalid....");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(canceledOnTouchOutside);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog_big_tip);
        TextView message = (TextView) window.findViewById(R.id.message);
        message.setText(msg);
        TextView message_tips = (TextView) window.findViewById(R.id.message_tips);
        if (tips != null || tips != "") {
            message_tips.setText(tips);
        }
        TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> {
            // Dismisses the current mDialog before calling onOk.
            mDialog.dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
    }

    public void showCommonPopupDialog(String title, List<ButtonItem> lists) {
        showCommonPopupDialog(title, lists, "");
    }

    public void showCommonPopupDialog(List<ButtonItem> lists, String cancelText) {
        showCommonPopupDialog(null, lists, cancelText);
    }

    public void showCommonPopupDialog(String cancelText) {
        // Passes no title and no buttons, so the sheet receives only the cancel text.
        showCommonPopupDialog(null, null, cancelText);
    }

    /**
     * Bottom sheets take their content from a CommonBottomSheetUIModel; here the extra ButtonItem
     * slot is null and cancelText is passed in.
     */
    public void showCommonPopupDialog(String title, List<ButtonItem> lists, String cancelText) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        CommonBottomSheetUIModel commonBottomSheetUIModel = CommonBottomSheetUIModel.init(mContext, title, lists, null, cancelText);
        mDialog = new CommonBottomSheetDialog(commonBottomSheetUIModel);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        // Outside touch always cancels this sheet, whatever mCanceledOnClickOutside says.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void showCommonPopupDialog(List<ButtonItem> lists, String cancelText, boolean canceledOnTouchOutside) {
        showCommonPopupDialog(null, lists, cancelText, canceledOnTouchOutside);
    }

    /**
     * The canceledOnTouchOutside argument is not read; outside touch is set to true as in the
     * three-argument overload.
     */
    public void showCommonPopupDialog(String title, List<ButtonItem> lists, String cancelText, boolean canceledOnTouchOutside) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        CommonBottomSheetUIModel commonBottomSheetUIModel = CommonBottomSheetUIModel.init(mContext, title, lists, null, cancelText);
        mDialog = new CommonBottomSheetDialog(commonBottomSheetUIModel);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * The variant with a ButtonItem passes null for cancelText, and it is the only bottom-sheet
     * path whose outside-touch cancelation follows mCanceledOnClickOutside.
     */
    public void showCommonPopupDialog(String title, List<ButtonItem> lists, ButtonItem buttonItem) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showCommonPopupDialog ActivityInvalid.");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        CommonBottomSheetUIModel commonBottomSheetUIModel = CommonBottomSheetUIModel.init(mContext, title, lists, buttonItem, null);
        mDialog = new CommonBottomSheetDialog(commonBottomSheetUIModel);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
    }

    public void showCommonPopupDialog(List<ButtonItem> lists, ButtonItem buttonItem) {
        showCommonPopupDialog(null, lists, buttonItem);
    }

    public void showCommonPopupDialog(String title, int index, ButtonItem buttonItem) {
        // Forwards with a null button list, so the sheet gets only the title and buttonItem.
        showCommonPopupDialog(title, null, buttonItem);
    }

    public void showCommonPopupDialog(int index, String title, List<ButtonItem> lists, ButtonItem buttonItem) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showCommonPopupDialog ActivityInvalid....");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        CommonBottomSheetUIModel commonBottomSheetUIModel = CommonBottomSheetUIModel.init(mContext, title, lists, buttonItem, null);
        mDialog = new CommonBottomSheetDialog(commonBottomSheetUIModel);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
    }

    /**
     * Uses a model the caller has already built, skipping CommonBottomSheetUIModel.init.
     */
    public void showCommonPopupDialog(CommonBottomSheetUIModel commonBottomSheetUIModel) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new CommonBottomSheetDialog(commonBottomSheetUIModel);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void showCommonPopupDialog(CommonBottomSheetDialog commonBottomSheetDialog) {
        if (!checkActivityValid()) {
            LogUtil.i(TAG, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }
        // The caller's dialog becomes the managed one, so dismissDialog and isShowing act on it;
        // its cancel flags are overwritten by the next two calls.
        mDialog = commonBottomSheetDialog;
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void setCanceledOnClickOutside(boolean canceledOnClickOutside) {
        // Affects only later show calls that read the field; a dialog already shown keeps its
        // setting.
        this.mCanceledOnClickOutside = canceledOnClickOutside;
    }

    public Context getContext() {
        return mContext;
    }

    public AlertDialog.Builder getBuilder() {
        // Returns the live builder, not a copy of it.
        return mBuilder;
    }

    public interface OnClickListener {
        void onClick(View view, int parameter);
    }

    public interface OkCancelDialogListener {
        /**
         * onOk is the only abstract method, so callers can pass a lambda.
         */
        void onOk();

        /**
         * No-op by default, so listeners that care only about OK need not implement it.
         */
        default void onCancel() {
        }
    }

    public interface OkDialogListener {
        void onOk();
    }

    /**
     * Abstract base for anonymous listeners that care only about onOk; it restates onOk as
     * abstract and keeps onCancel empty.
     */
    public static abstract class AbsOkDialogListener implements OkCancelDialogListener {
        @Override
        public void onCancel() {
        }

        @Override
        public abstract void onOk();

    }

}
