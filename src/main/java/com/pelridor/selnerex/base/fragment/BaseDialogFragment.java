/*
 * Base dialog fragment that builds its content from getCustomView or, when that is null, from
 * getLayoutId. After the view exists it runs initView, initEvents and initData3 in that order.
 * Each resume reapplies cancelability, window animation, transparent background, gravity and size,
 * all taken from overridable hooks. Arguments are passed to handleArguments in onCreate, and the
 * disposable set lives from onCreateDialog until onDestroy.
 */
package com.pelridor.selnerex.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pelridor.selnerex.R;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    protected Context context;
    /**
     * Created in onCreateDialog and disposed in onDestroy, so it is null before the dialog is
     * created.
     */
    protected CompositeDisposable disposables;

    /**
     * Always dismisses allowing state loss and only prints any exception, so calling it after the
     * host has saved its state does not crash.
     */
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen width minus the margin converted from dp; for example, 1080 px with a 32 dp margin at
     * density 3 gives 1080 - 96 = 984 px.
     */
    protected int getDialogWidth(float marginDp) {
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(marginDp);
    }

    protected View getCustomView() {
        return null;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected void handleArguments(Bundle args) {
    }

    protected void initData3() {
    }

    protected void initEvents() {
    }

    protected void initView(View view) {
    }

    protected boolean isCancelableDialog() {
        return false;
    }

    /**
     * A subclass must override this or getCustomView, since onCreateView inflates this id whenever
     * getCustomView returns null.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            handleArguments(getArguments());
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.disposables = new CompositeDisposable();
        return super.onCreateDialog(savedInstanceState);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window = getDialog().getWindow();
        // getCustomView is called twice, so an override should return the same instance each time.
        // The content frame is passed only to supply layout params.
        if (getCustomView() == null) {
            return layoutInflater.inflate(getLayoutId(), (ViewGroup) window.findViewById(android.R.id.content), false);
        }
        return getCustomView();
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.disposables != null) {
            this.disposables.dispose();
        }
    }

    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Runs on every resume, so a subclass may change isCancelableDialog or the window hooks
        // and have them applied the next time the dialog resumes.
        setCancelable(isCancelableDialog());
        setupWindow(window);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvents();
        initData3();
    }

    protected void setupWindow(Window window) {
        window.setWindowAnimations(getWindowAnimationStyle());
        // A transparent color, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(getGravity());
        setDialogLayout(window);
    }

    protected int getWindowAnimationStyle() {
        return R.style.SelnerexWindowAnimationStyle;
    }

    protected void setDialogLayout(Window dialogWindow) {
        // Wraps content by default; override with getDialogWidth for a fixed width.
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        transaction.add(this, tag);
        // Commits with state loss, so showing after the host has saved its state does not throw,
        // but the dialog may not come back after a restore.
        transaction.commitAllowingStateLoss();
    }
}
