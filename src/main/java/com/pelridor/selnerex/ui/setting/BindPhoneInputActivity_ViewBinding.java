/*
 * Binds the phone-binding input screen onto a BindPhoneInputActivity. It fills five input and
 * label fields and routes taps on the confirm, code and country views to the activity's
 * onClickView. The constructor finds every view in the given source view, casts it and assigns it,
 * and keeps the three clickable views in private fields. unbind later uses those fields to detach
 * the listeners and clears every activity field, so it must run after the constructor and only
 * once.
 */
package com.pelridor.selnerex.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;

public class BindPhoneInputActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and clicks; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private BindPhoneInputActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners; the country background
     * has no matching field in the activity.
     */
    private View viewTvConfirm;
    private View viewTvCode;
    private View viewCountryBg;

    @UiThread
    public BindPhoneInputActivity_ViewBinding(final BindPhoneInputActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from source or the view has another type,
        // so a layout change fails here at bind time rather than later as a null field.
        target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
        target.mTvPhoneCountyCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_county_code, "field 'mTvPhoneCountyCode'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewTvConfirm = view;
        // All three listeners call the same onClickView, which must tell the views apart by the
        // view it is passed; the debouncing base class drops a repeat tap that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClickView'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.country_bg, "method 'onClickView'");
        viewCountryBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it so these bindings are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        BindPhoneInputActivity target = this.target;
        // Because the target is cleared first, any later unbind throws instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCountry = null;
        target.mTvPhoneCountyCode = null;
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mEtCode = null;
        target.mTvConfirm = null;
        target.tvCode = null;

        // The listeners are removed too, since each anonymous listener holds a reference to the
        // activity.
        this.viewTvConfirm.setOnClickListener(null);
        this.viewTvConfirm = null;
        this.viewTvCode.setOnClickListener(null);
        this.viewTvCode = null;
        this.viewCountryBg.setOnClickListener(null);
        this.viewCountryBg = null;
    }
}
