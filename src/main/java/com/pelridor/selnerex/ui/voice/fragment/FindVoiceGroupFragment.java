/*
 * Hosts the voice-group screen: three child fragments (newest, hot, attention) in a ViewPager
 * bound to a MagicIndicator, a publish button and a message badge. initView finds the views that
 * bindListeners and initData later use, and initData builds the pages and tabs and registers with
 * EventBus. The badge count arrives either as a HostPort EventBus event named FindVoiceRedNum or
 * through setRedNumber, and onResume asks the presenter to reload it. followRedPointPending, set
 * from config or a core event, makes the first later selection of the attention page clear its red
 * point and refresh LikeFragment.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import voicegroup.VoiceGroupView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.ui.voice.activity.FindVoiceMessageActivity;
import com.pelridor.selnerex.ui.voice.activity.PublishVoiceGroupActivity;
import com.pelridor.selnerex.ui.voice.activity.VoiceGroupWithTopicActivity;
import com.pelridor.selnerex.ui.voice.presenter.VoiceGroupPresenter;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.selnerex.utils.ClickThrottler;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import activitybanner.TabNavigatorAdapter;

import net.talribex.HostPort;

import pager.ChannelPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper;

/**
 * 声鉴圈，语音圈
 */
@CreatePresenter(VoiceGroupPresenter.class)
public class FindVoiceGroupFragment extends BaseMvpFragment<VoiceGroupView, VoiceGroupPresenter>
        implements VoiceGroupView, TabNavigatorAdapter.OnTabSelectListener {

    private ViewPager viewPager;
    private final int defaultTab = 2;
    private TabInfo attentionTab;
    private ImageView addMomentButton;
    private DynamicMessageTipsView dynamicMessageTips;
    protected TabNavigatorAdapter recyclerAdapter;
    public MagicIndicator magicIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_group;
    }

    @Override
    public void initView() {
        magicIndicator = rootView.findViewById(R.id.voice_indicator);
        viewPager = rootView.findViewById(R.id.voice_viewpager);
        addMomentButton = rootView.findViewById(R.id.iv_add_moment);
        dynamicMessageTips = rootView.findViewById(R.id.dynamic_message_tips_view);

        //设置顶部状态栏高度
        View mainContainer = rootView.findViewById(R.id.main_root_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
        // The container is pushed down by the status bar height so content starts below it.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context);
        mainContainer.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HostPort hostPort) {
        // Other HostPort events are ignored; for this one the port carries the count.
        if (hostPort.getBase().equals("FindVoiceRedNum")) {
            dynamicMessageTips.setNumber(hostPort.getPort());
        }
    }

    @Override
    public void setRedNumber(Object object) {
        // The value goes through its string form so numbers of any type, or numeric strings, are
        // accepted. For example 3.0 becomes "3.0", then 3. A non-numeric value or null makes
        // parseDouble throw NumberFormatException.
        dynamicMessageTips.setNumber(Double.valueOf(Double.parseDouble(String.valueOf(object))).intValue());
    }

    @Override
    public void onTabSelected(int index) {
        // Tab selection can arrive before viewPager is assigned; the guard ignores it then.
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    private void initTabs() {
        //顶部标签
        final List<TabInfo> voiceTabs = new ArrayList<>();
        voiceTabs.add(new TabInfo(0, getString(R.string.newest)));
        voiceTabs.add(new TabInfo(1, getString(R.string.hot_room)));
        attentionTab = new TabInfo(2, getString(R.string.attention));
        // Config can start the attention tab with its red point shown; setting the pending flag
        // makes the first visit to that page reload it.
        if (BasicConfig.INSTANCE.isShowFollowRedPointWhenInited()) {
            followRedPointPending = true;
            attentionTab.setShowRedPoint(true);
        }
        voiceTabs.add(attentionTab);

        FindVoiceGroupFragmentKt.observeThemeUpdates(this, voiceTabs);
    }

    private void onPublishClick(View view) {
        // Repeated taps, keyed by view id, are dropped by clickFilter.
        if (clickFilter.isThrottled(view.getId())) {
            return;
        }

        UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
        // Publishing needs a logged-in user; with none, a login toast is shown instead.
        if (userInfo == null) {
            ToastUtils2.showLong(getString(R.string.operator_error_please_login));
            return;
        }

        // A positive behaviour countdown blocks publishing, and the remaining time is shown
        // formatted as hours.
        if (userInfo.getBehaviorCountdown() > 0) {
            String time = DateTimeUtils.formatHours(userInfo.getBehaviorCountdown());
            toast(getResources().getString(R.string.user_block_behavior_time_tips, time));
            return;
        }

        PublishVoiceGroupActivity.Launcher.startFromFragment(this);
    }

    private void onMessageClick(View view) {
        // 跳转到 动态消息页面
        Intent intent = new Intent(context, FindVoiceMessageActivity.class);
        context.startActivity(intent);
        // The statistics event is sent after the message page is started.
        StatisticManager.get().onEvent("click_find_voice_message");
    }

    /**
     * Initialised when the fragment is built, so it is ready before any click listener fires.
     */
    private final ClickThrottler clickFilter = new ClickThrottler();

    @Override
    public void bindListeners() {
        addMomentButton.setOnClickListener(this::onPublishClick);
        dynamicMessageTips.setOnClickListener(this::onMessageClick);
    }

    private LikeFragment likeFragment;

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewestFragment());
        fragments.add(new RecommendFragment());
        likeFragment = new LikeFragment();
        fragments.add(likeFragment);
        initTabs();
        viewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager(), fragments));
        // The limit equals the page count (3), so all three fragments stay alive across page
        // switches.
        viewPager.setOffscreenPageLimit(fragments.size());
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // 设置滑动切换监听
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the attention tab and likeFragment, the third page added. The
                // reload runs only while the flag is pending, and the flag is then cleared so
                // later visits do not reload.
                if (position == 2 && followRedPointPending) {
                    if (attentionTab.isShowRedPoint()) {
                        attentionTab.setShowRedPoint(false);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    followRedPointPending = false;
                    likeFragment.showLoading();
                    // LikeFragment.refreshData also notifies showVoiceGroupRedPoint(false), which
                    // comes back to this fragment and clears the red point again.
                    likeFragment.refreshData();
                }
            }
        });

        UserInfo curUserInfo = getMvpPresenter().getCurrentUserInfo();
        if (curUserInfo != null) {
            StringUtils3.isNotEmpty(curUserInfo.getAvatar());
        }

        // EventBus throws if the same subscriber registers twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (getMvpPresenter().isMySelf(userInfo.getUid())) {
            StringUtils3.isNotEmpty(userInfo.getAvatar());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新动态消息数
        getMvpPresenter().loadVoiceMessageCount();
    }

    //选中话题后打开话题页
    @CoreEvent(coreClientClass = IVoiceGroupClient.class)
    public void openTopicVoiceGroup(VoiceGroupTopic topic) {
        // A null topic shows a data-error toast instead of opening the topic page.
        if (topic != null) {
            VoiceGroupWithTopicActivity.start(context, topic);
        } else {
            toast(R.string.return_data_error);
        }

    }

    /**
     * Set by config at init or by a showVoiceGroupRedPoint(true) event, and cleared only when page
     * 2 is selected. A false event hides the point but leaves the flag, so the next visit still
     * reloads.
     */
    private boolean followRedPointPending;

    @CoreEvent(coreClientClass = IVoiceGroupClient.class)
    public void showVoiceGroupRedPoint(boolean showRedPoint) {
        if (showRedPoint) {
            followRedPointPending = true;
            attentionTab.setShowRedPoint(true);
        } else {
            attentionTab.setShowRedPoint(false);
        }

        // The tab adapter is notified in both cases so the indicator redraws the red point.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // getActivity() is null while the fragment is detached; finish then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
