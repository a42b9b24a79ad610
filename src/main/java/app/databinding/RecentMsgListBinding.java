/*
 * Abstract binding for a recent-messages list: a refreshable RecyclerView, an empty-state image, a
 * recommended-room view, and a menu container with pin, mute, delete and block entries. The
 * three-argument inflate fills in the default binding component. The deprecated four-argument form
 * inflates the fragment_recent_msg_list layout through ViewDataBinding.inflateInternal and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.session.widget.RecommendRoomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView;

public abstract class RecentMsgListBinding extends ViewDataBinding {
    @NonNull
    public final AppRecentNotificationMenuView pinMenu;
    @NonNull
    public final LinearLayoutCompat menuContainer;
    @NonNull
    public final AppRecentNotificationMenuView muteMenu;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final AppRecentNotificationMenuView deleteMenu;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final RecommendRoomView recommendRoom;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppRecentNotificationMenuView blockMenu;

    /**
     * Four parameters share the AppRecentNotificationMenuView type. A subclass that passes them
     * out of order compiles but binds pinMenu, muteMenu, deleteMenu and blockMenu to the wrong
     * views.
     */
    protected RecentMsgListBinding(Object bindingComponent, View root, int localFieldCount, AppRecentNotificationMenuView pinMenu, LinearLayoutCompat menuContainer, AppRecentNotificationMenuView muteMenu, ImageView emptyImage, AppRecentNotificationMenuView deleteMenu, RecyclerView recentList, RecommendRoomView recommendRoom, SmartRefreshLayout refreshLayout, AppRecentNotificationMenuView blockMenu) {
        super(bindingComponent, root, localFieldCount);
        this.pinMenu = pinMenu;
        this.menuContainer = menuContainer;
        this.muteMenu = muteMenu;
        this.emptyImage = emptyImage;
        this.deleteMenu = deleteMenu;
        this.recentList = recentList;
        this.recommendRoom = recommendRoom;
        this.refreshLayout = refreshLayout;
        this.blockMenu = blockMenu;
    }

    @NonNull
    public static RecentMsgListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component. attachToParent says whether the inflated root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentMsgListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inside a fragment's onCreateView, pass the container with attachToParent false, since
        // the fragment manager adds the returned root itself. With true, that later add fails
        // because the view already has a parent.
        return (RecentMsgListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_recent_msg_list, viewGroup, attachToParent, component);
    }
}
