/*
 * Gives typed access to the views of the activity_common_web_view layout: a title bar with back
 * and more icons, title and subtitle texts, a progress bar, a content layout and an AppWebView.
 * inflate builds an instance through ViewDataBinding.inflateInternal, and the protected
 * constructor only stores the views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppWebView;

public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final ImageView moreIcon;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout titleBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppWebView webView;

    /**
     * localFieldCount is passed on unchanged and sets how many observable fields the base class
     * tracks for this binding.
     */
    protected ActivityCommonWebViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView moreIcon, LinearLayout contentLayout, ProgressBar progressBar, RelativeLayout titleBar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @Deprecated
    public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns the root unattached, so the root's own
        // layout attributes take effect only once a caller adds it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_web_view, null, false, bindingComponent);
    }

    public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater) {

        // Uses the component registered through DataBindingUtil.setDefaultComponent; if none was
        // registered, this is null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
