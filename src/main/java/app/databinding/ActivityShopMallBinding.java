/*
 * Holds typed references to the views of the activity_shop_mall layout, so callers can reach the
 * toolbar, tab strip, pager, wallet bar and other views without findViewById. A concrete subclass
 * passes each view into the protected constructor, which stores it in a final field. Callers get
 * an instance through inflate, which calls ViewDataBinding.inflateInternal with the layout id, no
 * parent and attaching turned off.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.shopmall.view.WalletBalanceBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class ActivityShopMallBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final SVGAImageView svgaImageView;

    public final RelativeLayout relativeLayout;

    public final AppCompatButton button;

    public final AppCompatTextView textView;

    public final RelativeLayout secondRelativeLayout;

    public final AppToolBar toolBar;

    public final RtlViewPager viewPager;

    public final SlidingTabLayout tabLayout;

    public final WalletBalanceBar walletBalanceBar;

    /**
     * The parameter order differs from the field order (toolBar comes first, svgaImageView near
     * the end), so a subclass must pass views by this signature, not by the field list;
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityShopMallBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolBar, ImageView imageView, RelativeLayout relativeLayout, AppCompatButton button, AppCompatTextView textView, RelativeLayout secondRelativeLayout, RtlViewPager viewPager, SlidingTabLayout tabLayout, SVGAImageView svgaImageView, WalletBalanceBar walletBalanceBar) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.button = button;
        this.textView = textView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.svgaImageView = svgaImageView;
        this.walletBalanceBar = walletBalanceBar;
    }

    /**
     * Uses whatever component DataBindingUtil holds as its default, which is null unless one was
     * set.
     */
    public static ActivityShopMallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopMallBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ActivityShopMallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_shop_mall, null, false, component);
    }
}
