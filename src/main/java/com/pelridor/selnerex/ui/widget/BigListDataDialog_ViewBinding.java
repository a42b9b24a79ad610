/*
 * Binds the seven annotated view fields of BigListDataDialog from an inflated layout and clears
 * them again. The constructor looks up each id in source, checks the view's type and stores it on
 * target; unbind nulls the same fields and drops target. findRequiredViewAsType throws
 * IllegalStateException when a view is missing or of another type, naming the field in the
 * message.
 */
package com.pelridor.selnerex.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;

import butterknife.internal.Utils;

public class BigListDataDialog_ViewBinding implements Unbinder {
  private BigListDataDialog target;

  @UiThread
  public BigListDataDialog_ViewBinding(BigListDataDialog target, View source) {
    this.target = target;

    target.buPayTab = Utils.findRequiredViewAsType(source, R.id.bu_pay_tab, "field 'buPayTab'", TextView.class);
    target.buImcomeTab = Utils.findRequiredViewAsType(source, R.id.bu_imcome_tab, "field 'buImcomeTab'", TextView.class);
    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.buTabDay = Utils.findRequiredViewAsType(source, R.id.bu_tab_day, "field 'buTabDay'", ButtonPayList.class);
    target.buTabWeek = Utils.findRequiredViewAsType(source, R.id.bu_tab_week, "field 'buTabWeek'", ButtonPayList.class);
    target.buTabAll = Utils.findRequiredViewAsType(source, R.id.bu_tab_all, "field 'buTabAll'", ButtonPayList.class);
    target.rvPayIncomeList = Utils.findRequiredViewAsType(source, R.id.rv_pay_income_list, "field 'rvPayIncomeList'", RecyclerView.class);
  }

  @Override
  @CallSuper

  public void unbind() {
    BigListDataDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buPayTab = null;
    target.buImcomeTab = null;
    target.ivCloseDialog = null;
    target.buTabDay = null;
    target.buTabWeek = null;
    target.buTabAll = null;
    target.rvPayIncomeList = null;
  }
}
