/*
 * Connects ShopActivity's view fields to the views in its layout and releases them again. The
 * constructor finds each view by id under the given source view and assigns it to the matching
 * field. unbind clears the same fields. The stored target works as the binding state: it is
 * non-null while bound and null after unbind.
 */
package com.pelridor.selnerex.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class ShopActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ShopActivity target;

    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name goes into the message. A layout that drops one of these views therefore fails
        // at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
        target.shopIndicator = Utils.findRequiredViewAsType(source, R.id.shop_indicator, "field 'shopIndicator'", MagicIndicator.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
        target.svgaImageview = Utils.findRequiredViewAsType(source, R.id.svga_imageview, "field 'svgaImageview'", SVGAImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_shop_guide, "field 'relativeLayout'", RelativeLayout.class);
        target.rlMyShop = Utils.findRequiredViewAsType(source, R.id.rl_guide_myshop, "field 'rlMyShop'", RelativeLayout.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_guide_ok, "field 'btnOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because the target is cleared before the fields, a second unbind reaches the check above
        // and throws instead of running again.
        this.target = null;

        target.titleBar = null;
        target.vpShop = null;
        target.shopIndicator = null;
        target.ll = null;
        target.svgaImageview = null;
        target.relativeLayout = null;
        target.rlMyShop = null;
        target.btnOk = null;
    }
}
