/*
 * Shows a medal leaderboard above a header card with the current user's rank, name, score, gender,
 * worn medal and country flag. The presenter comes from the CreatePresenter annotation. initView
 * and pull-to-refresh both call loadData, and the presenter answers through getRankList or
 * getRankListFail from IMedalRandView. The rows are drawn from rankList, which the adapter
 * receives once in findViews and which getRankList refills in place. Tapping a row opens that
 * user's profile, and the rule label opens a reusable rule dialog.
 */
package com.pelridor.selnerex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.widget.MedalRuleDialog;
import com.pelridor.selnerex.utils.CountryUtils;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.CountryRegionInfo;
import com.pelridor.xchat_core.user.bean.MedalRankInfo;
import com.pelridor.xchat_core.user.bean.RankMedalListBean;
import com.pelridor.xchat_core.user.presenter.MedalRandPresenter;
import com.pelridor.xchat_core.user.view.IMedalRandView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(MedalRandPresenter.class)
public class MedalRankFragment extends BaseMvpFragment<IMedalRandView, MedalRandPresenter> implements IMedalRandView, View.OnClickListener {

    private RecyclerView rankRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private MedalRankingListAdapter rankAdapter;

    private ImageView   rankingIcon, avatarView, countryFlagView;
    private TextView    rankingText, nameText, heartNumText;
    private UserGenderView genderView;
    private LevelView levelView;

    /**
     * getRankList keeps this reference and swaps only its contents before notifying the adapter,
     * which was constructed with this list.
     */
    private List<RankMedalListBean> rankList = new ArrayList<>();
    private MedalRuleDialog ruleDialog;

    public static MedalRankFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        MedalRankFragment fragment = new MedalRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops the refresh spinner, swaps the row data, and then fills the header from the same
     * response.
     */
    @Override
    public void getRankList(MedalRankInfo medalRankInfo) {
        refreshLayout.setRefreshing(false);
        rankList.clear();
        rankList.addAll(medalRankInfo.getList());
        rankAdapter.notifyDataSetChanged();
        bindRankInfo(medalRankInfo);
    }

    /**
     * Only stops the spinner; the rows and header keep whatever the last successful load showed.
     */
    @Override
    public void getRankListFail() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal_rank;
    }

    @Override
    public void initView() {
        // First load; the list and header stay empty until the presenter calls getRankList.
        getMvpPresenter().loadData();
    }

    @Override
    public void findViews() {
        rankRecyclerView = (RecyclerView) rootView.findViewById(R.id.medal_rank_list);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        rankingIcon = (ImageView) rootView.findViewById(R.id.iv_ranking);
        // Hidden here and not touched again in this class, so the rank appears as text only.
        rankingIcon.setVisibility(View.GONE);
        avatarView = (ImageView) rootView.findViewById(R.id.riv_head);
        countryFlagView = (ImageView) rootView.findViewById(R.id.iv_country);
        rankingText = (TextView) rootView.findViewById(R.id.tv_ranking);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        heartNumText = (TextView) rootView.findViewById(R.id.tv_heart_num);
        genderView = (UserGenderView) rootView.findViewById(R.id.widget_gender);
        levelView = (LevelView)rootView.findViewById(R.id.lv);
        rootView.findViewById(R.id.tv_medal_rule).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rankRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created here rather than in initView because initListener attaches the
        // row click listener to it, so findViews must run before initListener.
        rankAdapter = new MedalRankingListAdapter(this, rankList);
        rankRecyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().loadData();
            }
        });
        rankAdapter.setRankingListClick(new MedalRankingListAdapter.RankingListClickListener() {
            @Override
            public void onRankingItemClick(View view, RankMedalListBean item) {
                // Opens the profile of the tapped row's user, not of the uid argument.
                UserInfoActivity.Companion.start(context, item.getUid());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_medal_rule) {
            // Built on the first tap and reused afterwards; the isShowing check keeps a second tap
            // from showing it twice.
            if (ruleDialog == null) {
                ruleDialog = new MedalRuleDialog(context);
            }
            if (!ruleDialog.isShowing()) {
                ruleDialog.show();
            }
        }
    }

    private void bindRankInfo(MedalRankInfo medalRankInfo) {
        nameText.setText(medalRankInfo.getNick());
        // Any rank of zero or less is shown as 99+. For example, rank 0 prints "99+" and rank 7
        // prints "7".
        if (medalRankInfo.getRank() > 0) {
            rankingText.setText(medalRankInfo.getRank()+"");
        } else {
            rankingText.setText("99+");
        }
        rankingText.setVisibility(View.VISIBLE);
        levelView.setMedal(medalRankInfo.getMyWear());
        genderView.setUserGender(medalRankInfo.getGender());
        genderView.setUserBirth(medalRankInfo.getBirth());
        // Turns a null country into an empty string before the lookup.
        String country = TextUtils.isEmpty(medalRankInfo.getCountry()) ? "" : medalRankInfo.getCountry();

        CountryRegionInfo regionInfo = CountryUtils.getCountryInfo(context, country);
        if (regionInfo != null) {
            // Finds the flag drawable by resource name among the mipmap resources; getIdentifier
            // returns 0 when no resource has that name. When regionInfo is null, the flag view
            // keeps its previous image.
            int flagRes = context.getResources().getIdentifier(regionInfo.getNationFlagStr(), "mipmap", context.getPackageName());
            countryFlagView.setImageResource(flagRes);
        }
        heartNumText.setText(medalRankInfo.getMyScore() + "");
        ImageLoadUtils.loadImage(context, medalRankInfo.getAvatar(), avatarView);
    }
}
