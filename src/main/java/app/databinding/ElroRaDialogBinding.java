/*
 * Declares the typed view holder for the dialog_gift_bomb layout: nine final view references, set
 * once by a subclass constructor, plus static helpers that inflate the layout and return the
 * binding the data binding library builds for it. Callers use inflate, which supplies the default
 * component and delegates to inflateWithComponent, which does the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.elrora.view.BombWinnersBannerView;
import com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar;

public abstract class ElroRaDialogBinding extends ViewDataBinding {

    public final RecyclerView tabListRecyclerView;
    public final AppCompatImageView rightImageView;
    public final PrimaryColorContentLoadingProgressBar progressBar;
    public final BombWinnersBannerView winnersBannerView;
    public final AppCompatImageView leftImageView;
    public final AppCompatTextView titleTextView;
    public final View dividerView;
    public final ViewPager2 viewPager;
    public final ConstraintLayout constraintLayout;

    /**
     * Arguments come in a different order from the field declarations, so a subclass must pass
     * views by parameter position. Each view is stored as given, including null.
     */
    protected ElroRaDialogBinding(Object component, View root, int localFieldCount,
            ConstraintLayout constraintLayout, BombWinnersBannerView winnersBannerView,
            PrimaryColorContentLoadingProgressBar progressBar, AppCompatImageView leftImageView,
            AppCompatImageView rightImageView, RecyclerView tabListRecyclerView,
            AppCompatTextView titleTextView, View dividerView, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.winnersBannerView = winnersBannerView;
        this.progressBar = progressBar;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.tabListRecyclerView = tabListRecyclerView;
        this.titleTextView = titleTextView;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    public static ElroRaDialogBinding inflate(LayoutInflater inflater) {
        // Always uses the default binding component, so a caller that needs another component must
        // call inflateWithComponent directly.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElroRaDialogBinding inflateWithComponent(LayoutInflater inflater,
            Object component) {
        // The layout is inflated with no parent and attachToRoot false, so the returned binding's
        // root is detached and the caller must attach it itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_bomb, null, false,
                component);
    }
}
