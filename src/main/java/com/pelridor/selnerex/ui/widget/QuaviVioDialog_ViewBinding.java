/*
 * Wires the dialog's view fields to views found under a root view, then clears them again on
 * unbind. The constructor looks up each id in source and assigns the view to the matching field on
 * the target. unbind nulls every one of those fields. The constructor has to run on the UI thread
 * after the layout is inflated, and unbind can succeed only once per binding.
 */
package com.pelridor.selnerex.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;

/**
 * Binds QuaviVioDialog's view fields to the views in source. Each required lookup throws when its
 * id is missing from the layout, so every id below must exist in the inflated layout.
 */
public class QuaviVioDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; a null value marks the bindings as already cleared.
     */
    private QuaviVioDialog target;

    @UiThread
    public QuaviVioDialog_ViewBinding(QuaviVioDialog target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class, and the quoted field name appears
        // in the error raised when the lookup fails.
        target.buLotteryBoxOne = Utils.findRequiredViewAsType(source, R.id.bu_lottery_box_one, "field 'buLotteryBoxOne'", TextView.class);
        target.buLotteryBoxTen = Utils.findRequiredViewAsType(source, R.id.bu_lottery_box_ten, "field 'buLotteryBoxTen'", TextView.class);
        target.buLotteryBoxHundred = Utils.findRequiredViewAsType(source, R.id.bu_lottery_box_hundred, "field 'buLotteryBoxHundred'", TextView.class);
        target.ivHammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'ivHammer'", ImageView.class);
        target.ivCloss = Utils.findRequiredViewAsType(source, R.id.iv_pound_egg_closs, "field 'ivCloss'", ImageView.class);
        target.ivLotteryBoxBox = Utils.findRequiredViewAsType(source, R.id.iv_lottery_box, "field 'ivLotteryBoxBox'", ImageView.class);
        target.ivLotteryBoxGift = Utils.findRequiredViewAsType(source, R.id.iv_lottery_box_gift, "field 'ivLotteryBoxGift'", ImageView.class);
        target.tvLotteryBoxTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_box_title, "field 'tvLotteryBoxTitle'", TextView.class);
        target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
        target.tvLotteryBoxRecharge = Utils.findRequiredViewAsType(source, R.id.tv_lottery_box_recharge, "field 'tvLotteryBoxRecharge'", TextView.class);

        target.tvLotteryDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_dialog_title, "field 'tvLotteryDialogTitle'", TextView.class);
        target.rvLotteryDialog = Utils.findRequiredViewAsType(source, R.id.rv_lottery_dialog, "field 'rvLotteryDialog'", RecyclerView.class);
        target.buLotteryDialogOk = Utils.findRequiredViewAsType(source, R.id.bu_lottery_dialog_ok, "field 'buLotteryDialogOk'", Button.class);

        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.placeHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");

        // This field takes the view with id cl_rule_content, so the field name and the id differ
        // on purpose; renaming either side breaks the pairing.
        target.rlLotteryTenTimeDialog = Utils.findRequiredViewAsType(source, R.id.cl_rule_content, "field 'rlLotteryTenTimeDialog'", ConstraintLayout.class);

        target.ivLotteryRule = Utils.findRequiredViewAsType(source, R.id.iv_lottery_rule, "field 'ivLotteryRule'", ImageView.class);
        target.ivLotteryRank = Utils.findRequiredViewAsType(source, R.id.iv_lottery_rank, "field 'ivLotteryRank'", ImageView.class);
        target.tvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'tvLotteryRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before clearing, so a second
        // unbind call fails the null check and throws instead of clearing twice.
        QuaviVioDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here; a binding added above needs a
        // matching null here, or the dialog keeps a reference to its old view.
        target.buLotteryBoxOne = null;
        target.buLotteryBoxTen = null;
        target.buLotteryBoxHundred = null;
        target.ivHammer = null;
        target.ivCloss = null;
        target.ivLotteryBoxBox = null;
        target.ivLotteryBoxGift = null;
        target.tvLotteryBoxTitle = null;
        target.tvGoldCount = null;
        target.tvLotteryBoxRecharge = null;

        target.tvLotteryDialogTitle = null;
        target.rvLotteryDialog = null;
        target.buLotteryDialogOk = null;

        target.placeHolder = null;

        target.rlLotteryTenTimeDialog = null;

        target.ivLotteryRule = null;
        target.ivLotteryRank = null;
        target.tvLotteryRule = null;
    }
}
