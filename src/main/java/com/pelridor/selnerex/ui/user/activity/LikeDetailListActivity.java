/*
 * Lists, page by page, the users who liked the current user, with a total count on screen and a
 * title-bar link to a ranking web page. Loading goes through MePresenter.loadUserLikes with the
 * base list's current page. Results come back through the RoomView callback onUserLikeListLoaded,
 * which hands them to the base class's setData. Tapping a row opens that user's profile, and
 * tapping a row's like animation passes that user's uid to the presenter's refreshData.
 */
package com.pelridor.selnerex.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpListActivity;
import com.pelridor.selnerex.ui.me.presenter.MePresenter;
import com.pelridor.selnerex.ui.user.adapter.LikeDetailAdapter;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.UserLikeItemInfo;
import app.room.RoomView;

import java.util.List;

@CreatePresenter(MePresenter.class)
public class LikeDetailListActivity extends BaseMvpListActivity<LikeDetailAdapter, RoomView, MePresenter> implements RoomView, LikeDetailAdapter.OnLikeClickListener {
    private TextView totalCountView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LikeDetailListActivity.class));
    }

    @Override
    protected void loadInitialData() {
        // Only this first load turns on the refresh spinner; later pages come through
        // requestPageData without it.
        swipeRefreshLayout.setRefreshing(true);
        getMvpPresenter().loadUserLikes(getCurrentPage());
    }

    @Override
    public void requestPageData() {
        getMvpPresenter().loadUserLikes(getCurrentPage());
    }

    @Override
    protected LikeDetailAdapter createAdapter() {
        LikeDetailAdapter likeDetailAdapter = new LikeDetailAdapter();
        likeDetailAdapter.setLikeClickListener(this);
        return likeDetailAdapter;
    }

    @Override
    public void onUserLikeListLoaded(List<UserLikeItemInfo> list, Integer play_total) {
        // The total is written only for page 1, so loading further pages leaves it unchanged; a
        // null total is shown as 0.
        if (getCurrentPage() == 1) {
            totalCountView.setText(play_total == null ? "0" : String.valueOf(play_total));
        }
        setData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_base_list_full;
    }

    @Override
    public int getTitleResId() {
        return R.string.like;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when the adapter has no data, so get(position) is never called on an empty
        // list.
        if (isAdapterEmpty()) return;
        UserLikeItemInfo item = this.adapter.getData().get(position);
        UserInfoActivity.Companion.start(this, item.getUid());
    }

    @Override
    protected void onInitViews() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onPreSetup() {
        titleBar.setLeftImageResource(R.drawable.uilib_arrow_left);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setCommonBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // A white 13 dp text label is added to the title bar's action area; tapping it opens the
        // like-rank web page.
        TextView rewardView = new TextView(this);
        rewardView.setTextColor(ContextCompat.getColor(this, R.color.white));
        rewardView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        rewardView.setText(getString(R.string.reward_description));
        titleBar.actionLayout.addView(rewardView);
        rewardView.setOnClickListener((v)-> onRewardClick(v));
        // totalCountView is assigned here, and onUserLikeListLoaded needs it set before the first
        // page arrives.
        totalCountView = findViewById(R.id.tv_total_count);
    }

    @Override
    public void onLikeClick(UserLikeItemInfo item) {
        // LikeDetailAdapter calls this as soon as the like animation starts playing, not when it
        // ends.
        getMvpPresenter().refreshData(item.getUid());
    }

    private void onRewardClick(View v) {
        CommonWebViewActivity.start(this, BaseUrl.USER_LIKE_RANK);
    }
}
