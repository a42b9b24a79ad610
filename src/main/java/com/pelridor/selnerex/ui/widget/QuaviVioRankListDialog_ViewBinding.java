/*
 * Wires the rank list dialog's fields to views found under a root view, and clears them on unbind.
 * The constructor looks up each id and assigns the view to the target, and unbind nulls the same
 * fields. unbind works once per binding; a second call throws.
 */
package com.pelridor.selnerex.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;

public class QuaviVioRankListDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private QuaviVioRankListDialog target;

    @UiThread
    public QuaviVioRankListDialog_ViewBinding(QuaviVioRankListDialog target, View source) {
        this.target = target;

        // The today tab field takes the bu_pay_tab view, and the yesterday tab field takes
        // bu_imcome_tab, so field names and ids do not match.
        target.buTodayTab = Utils.findRequiredViewAsType(source, R.id.bu_pay_tab, "field 'buTodayTab'", TextView.class);
        target.buYesterdayTab = Utils.findRequiredViewAsType(source, R.id.bu_imcome_tab, "field 'buYesterdayTab'", TextView.class);
        // Indicators are bound as plain View with no cast, so any view type with these ids is
        // accepted.
        target.viewIndicatorOne = Utils.findRequiredView(source, R.id.view_indicator_one, "field 'viewIndicatorOne'");
        target.viewIndicatorTwo = Utils.findRequiredView(source, R.id.view_indicator_two, "field 'viewIndicatorTwo'");
        target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
        target.rvPayIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_pay_income_list, "field 'rvPayIncomeList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled before the views are cleared, so repeated unbind calls fail at the
        // null check.
        QuaviVioRankListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buTodayTab = null;
        target.buYesterdayTab = null;
        target.viewIndicatorOne = null;
        target.viewIndicatorTwo = null;
        target.ivCloseDialog = null;
        target.rvPayIncomeList = null;
    }
}
