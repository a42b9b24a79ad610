/*
 * Shows the medal ranking list and, above it, a header row with the current user's own rank,
 * nickname, gender, medal, country flag, score and avatar. Loading starts in initData, which goes
 * through reloadData to the presenter's loadData. The presenter answers through getRankList or
 * getRankListFail. getRankList refills the shared rankList in place, notifies the adapter and then
 * fills the header. Pull-to-refresh repeats the same load, and tapping a row opens that user's
 * profile. initListeners uses swipeRefresh and rankAdapter, so it needs initView to have run
 * first.
 */
package com.pelridor.selnerex.ui.medalauthority.fragment;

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
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.widget.MedalRuleDialog;
import com.pelridor.selnerex.utils.CountryLookup;
import com.pelridor.xchat_core.bean.ClientCountryV2Item;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.MedalRankInfo;
import com.pelridor.xchat_core.user.bean.RankMedalListBean;
import com.pelridor.xchat_core.user.presenter.MedalRandPresenter;
import com.pelridor.xchat_core.user.view.IMedalRandView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import java.util.ArrayList;
import java.util.List;

import app.medal.RankMedalAdapter;

/**
 *  Function:勋章排行
 */
@CreatePresenter(value = MedalRandPresenter.class)
public class MedalRankFragment extends BaseMvpFragment<IMedalRandView,MedalRandPresenter> implements IMedalRandView,View.OnClickListener{

    private RecyclerView rankRecycler;
    private RankMedalAdapter rankAdapter;
    /**
     * The adapter receives this same instance in initView, so getRankList clears and refills it
     * rather than assigning a new list.
     */
    private List<RankMedalListBean> rankList = new ArrayList<RankMedalListBean>();

    private SwipeRefreshLayout swipeRefresh;
    private ImageView rankIcon;
    private ImageView avatarView;
    private CountryIconTextView countryView;
    /**
     * Created on the first tap on the rule link and reused for later taps.
     */
    private MedalRuleDialog ruleDialog;
    private TextView rankText;
    private TextView nickNameView;
    private TextView heartNumText;
    private UserGenderView genderView;
    private LevelView levelView;

    private void loadRankData() {
        getMvpPresenter().loadData();
    }

    private void openUserInfo(View view, RankMedalListBean bean) {
        UserInfoActivity.Companion.start(context,bean.getUid());
    }

    /**
     * The uid is stored in the fragment arguments under the key "uid".
     */
    public static MedalRankFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid",uid);
        MedalRankFragment fragment = new MedalRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only a positive rank is shown as a number, for example 7 becomes "7". A rank of zero or
     * below is shown as "99+".
     */
    private void bindRankInfo(MedalRankInfo medalRankInfo){
        nickNameView.setText(medalRankInfo.getNick());
        if (medalRankInfo.getRank() > 0) {
            rankText.setText(medalRankInfo.getRank()+"");
        } else {
            rankText.setText("99+");
        }
        rankText.setVisibility(View.VISIBLE);
        levelView.setMedal(medalRankInfo.getMyWear());
        genderView.setUserGender(medalRankInfo.getGender());
        genderView.setUserBirth(medalRankInfo.getBirth());
        // TextUtils.isEmpty is true for both null and "", so a missing country code falls back to
        // "SA". If the lookup returns null, the country view keeps whatever it showed before.
        final ClientCountryV2Item countryByCode = CountryLookup.getCountryByCode(TextUtils.isEmpty(medalRankInfo.getCountry()) ? "SA" : medalRankInfo.getCountry());
        if (countryByCode != null) {
            countryView.showNameAndIcon("", countryByCode.getNationFlagStr());
        }
        heartNumText.setText("" + medalRankInfo.getMyScore());

        // The avatar is loaded as a square of 58dp on each side, in FILL resize mode.
        ImageLoadUtils.loadImage(context, medalRankInfo.getAvatar(), ResizeMode.FILL.INSTANCE,
                ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), avatarView);

    }

    @Override
    public void initView() {
        rankRecycler = rootView.findViewById(R.id.medal_rank_list);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        rankIcon = rootView.findViewById(R.id.iv_ranking);
        // The header shows the rank as text in rankText, so the rank image stays hidden.
        rankIcon.setVisibility(View.GONE);
        avatarView = rootView.findViewById(R.id.riv_head);
        countryView = rootView.findViewById(R.id.iv_country);
        rankText = rootView.findViewById(R.id.tv_ranking);
        nickNameView = rootView.findViewById(R.id.nick_name_text_view);
        heartNumText = rootView.findViewById(R.id.tv_heart_num);
        genderView = rootView.findViewById(R.id.user_gender_view);
        levelView=rootView.findViewById(R.id.lv);
        rootView.findViewById(R.id.tv_medal_rule).setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rankRecycler.setLayoutManager(manager);
        rankAdapter = new RankMedalAdapter(this,rankList);
        rankRecycler.setAdapter(rankAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal_authority_rank;
    }

    @Override
    public void getRankList(MedalRankInfo medalRankInfo) {
        // The refresh spinner is stopped on both success and failure, so a pull never leaves it
        // spinning.
        swipeRefresh.setRefreshing(false);
        rankList.clear();
        // addAll throws NullPointerException if getList returns null, so the presenter must always
        // supply a list, even an empty one.
        rankList.addAll(medalRankInfo.getList());
        rankAdapter.notifyDataSetChanged();
        bindRankInfo(medalRankInfo);
    }

    @Override
    public void getRankListFail() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void initListeners(){
        // A pull-to-refresh makes the same presenter call as the first load.
        swipeRefresh.setOnRefreshListener(()->loadRankData());
        rankAdapter.setRankingListClick((view,bean)-> openUserInfo(view,bean));
    }


    /** The first show loads the rank as a reload does (the base calls initData, not reloadData). */
    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    public void reloadData() {
        getMvpPresenter().loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_medal_rule:
                if (ruleDialog == null) {
                    ruleDialog = new MedalRuleDialog(context);
                }
                // The check stops a second tap from calling show on a dialog that is already on
                // screen.
                if (!ruleDialog.isShowing()) {
                    ruleDialog.show();
                }
                break;
        }
    }

}
