/*
 * Exposes the thirteen views of the activity_share_fans2 layout. These include a toolbar, two
 * RecyclerViews, a SmartRefreshLayout, several text views, a footer, a share button, a divider and
 * containers. inflate supplies the default data binding component. inflateWithOptions then
 * inflates with no parent and without attaching, and casts the result to this type. The
 * constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class WelviRoBinding extends ViewDataBinding {

    public final AppCompatTextView emptyText;
    /**
     * fansList and rankList share the RecyclerView type, and the four AppCompatTextView fields
     * share theirs. The compiler therefore cannot catch a subclass that passes them in the wrong
     * positions.
     */
    public final RecyclerView fansList;
    public final FrameLayout listContainer;
    public final View divider;
    public final LinearLayout footerLayout;
    public final AppCompatTextView footerText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView rankList;
    public final SmartRefreshLayout refreshLayout;
    public final Button shareButton;
    public final AppCompatTextView shareText;
    public final AppToolBar toolBar;
    public final AppCompatTextView titleText;

    /**
     * Parameter order (toolbar, list container, fans list, refresh layout, and so on) differs from
     * field order. A subclass must follow the parameters.
     */
    protected WelviRoBinding(Object bindingComponent, View root, int localFieldCount, AppToolBar toolBar, FrameLayout listContainer, RecyclerView fansList, SmartRefreshLayout refreshLayout, AppCompatTextView emptyText, AppCompatTextView titleText, RecyclerView rankList, LinearLayout footerLayout, AppCompatTextView footerText, ConstraintLayout contentLayout, Button shareButton, AppCompatTextView shareText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.toolBar = toolBar;
        this.listContainer = listContainer;
        this.fansList = fansList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.rankList = rankList;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.shareButton = shareButton;
        this.shareText = shareText;
        this.divider = divider;
    }

    @Deprecated
    public static WelviRoBinding inflateWithOptions(LayoutInflater inflater, Object bindingComponent) {
        // Because the parent is null, the root's layout_ attributes produce no layout params until
        // the caller places the view in a container.
        return (WelviRoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_fans2, null, false, bindingComponent);
    }

    public static WelviRoBinding inflate(LayoutInflater inflater) {
        return inflateWithOptions(inflater, DataBindingUtil.getDefaultComponent());
    }
}
