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

/**
 * Typed holder for fragment_recent_msg_list: a refreshable list, an empty image, a recommendation
 * view and four menu entries.
 */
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
     * Four parameters share the AppRecentNotificationMenuView type and are interleaved with
     * others, so subclasses must keep this order exactly. A swap would attach pin, mute, delete or
     * block to the wrong entry with no error.
     */
    protected RecentMsgListBinding(Object obj, View view, int i, AppRecentNotificationMenuView appRecentNotificationMenuView, LinearLayoutCompat linearLayoutCompat, AppRecentNotificationMenuView appRecentNotificationMenuView2, ImageView imageView, AppRecentNotificationMenuView appRecentNotificationMenuView3, RecyclerView recyclerView, RecommendRoomView recommendRoomView, SmartRefreshLayout smartRefreshLayout, AppRecentNotificationMenuView appRecentNotificationMenuView4) {
        super(obj, view, i);
        this.pinMenu = appRecentNotificationMenuView;
        this.menuContainer = linearLayoutCompat;
        this.muteMenu = appRecentNotificationMenuView2;
        this.emptyImage = imageView;
        this.deleteMenu = appRecentNotificationMenuView3;
        this.recentList = recyclerView;
        this.recommendRoom = recommendRoomView;
        this.refreshLayout = smartRefreshLayout;
        this.blockMenu = appRecentNotificationMenuView4;
    }

    @NonNull
    public static RecentMsgListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. z says whether the inflated root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentMsgListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RecentMsgListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_recent_msg_list, viewGroup, z, obj);
    }
}
