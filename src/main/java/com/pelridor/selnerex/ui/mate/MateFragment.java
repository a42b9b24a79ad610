/*
 * Runs a swipeable deck of match candidates. onMatchingClicked is the entry point: it starts a
 * location lookup, then either shows a one-time dialog or plays a four-second pulsing-circle
 * animation before revealing the cards, and it requests candidates when the deck is empty.
 * loadMatchingUsers sends the stored coordinates and matchCount to the user core. The answers
 * arrive through the @CoreEvent callbacks, which refill mateUsers, the list shared with the
 * adapter. Swiping a card, or pressing the like and dislike buttons while AppConfig.residueDegree
 * is above zero, sends a love or unlove request for that user. Match settings, reporting and a
 * persisted new-like badge are driven by further dialogs and core events.
 */
package com.pelridor.selnerex.ui.mate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.ui.mate.flingswipe.SwipeFlingAdapterView;
import com.pelridor.selnerex.ui.user.MatchingUserActivity;
import com.pelridor.selnerex.ui.widget.MateHomeTutorialDialog;
import com.pelridor.selnerex.ui.widget.MateInfoDialog;
import com.pelridor.selnerex.ui.widget.MateSettingDialog;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ClientCountryV2Item;
import com.pelridor.xchat_core.im.notification.INotificationCoreClient;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.MateConfig;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;
import com.pelridor.xchat_framework.util.util.SafeJson;

import activitybanner.MateUserAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rankinglayout.AppConfig;

/**
 * Of the two listener interfaces, only onRefresh does work; onLoadMoreRequested is left empty.
 */
public class MateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    private static final String TAG = "MateFragment";

    private SwipeFlingAdapterView flingContainer;
    private ImageView dislikeView;
    private ImageView likeView;
    private ImageView userHeadView;
    /**
     * This is the list instance handed to the adapter in initiate. The code only clears and
     * refills it, then calls notifyDataSetChanged, so the instance stays the same.
     */
    private ArrayList<MateUserInfo> mateUsers;
    private MateUserAdapter mateAdapter;
    private int page = 1;
    private Activity activity;

    private MateConfig mateConfig;

    MateSettingDialog matchSettingsDialog;
    private ImageView largeCircleView,largeCircleView2, purpleLargeCircleView,purpleLargeCircleView2, greenLargeCircleView,greenLargeCircleView2, ashLargeCircleView, ashLargeCircleView2;
    Animation smallCircleAnim,smallCircleAnim2, largeCircleAnim, largeCircleAnim2;
    AlphaAnimation fadeAnim,fadeAnim2;

    private View loadView, bottomLayout, newMessageView;
    MateInfoDialog userInfoDialog;

    /**
     * Latitude and longitude stay at 0.0 until handleLocation receives a fix, and
     * loadMatchingUsers sends whatever values they hold at that moment, for example "0.0".
     */
    private double latitude = 0.0; // 维度
    private double longitude = 0.0; // 经度
    /**
     * Passed to getMatchingUser as the number of candidates asked for in each request.
     */
    int matchCount = 30;
    /**
     * Set false by an empty result or a failed request, and set true again in onResume. When the
     * deck runs out, this decides between fetching again and showing the no-data state.
     */
    boolean canLoadMore = true;
    /**
     * Set in loadMatchingUsers and cleared in both result callbacks. While it is true, further
     * load calls return at once, so only one request is in flight.
     */
    private boolean isLoading = false;
    /**
     * Makes checkGpsAndLocate run once per fragment instance. Nothing shown here sets it back to
     * false, even when GPS was off.
     */
    private boolean locationRequested = false;
    /**
     * The first non-tutorial tap plays the loading animation. Later taps go straight to the cards.
     */
    private boolean animationStarted = false;
    MateHomeTutorialDialog loadingDialog;
    /**
     * Assigned in checkGpsAndLocate. onDestroy uses it together with locationListener to cancel
     * pending updates.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Binds the adapter to the fling container and routes the adapter's report action to
     * showReportDialog. It reads flingContainer and the two button views, so onFindViews must have
     * found them first.
     */
    @Override
    public void initiate() {
        mateUsers = new ArrayList<>();
        mateAdapter = new MateUserAdapter(activity, mateUsers);
        flingContainer.setAdapter(mateAdapter);
        mateAdapter.setOnReportListener(this::showReportDialog);

        // In right-to-left layouts the two button images are swapped. onClick swaps the swipe
        // directions to match, so each image still triggers the swipe it shows.
        if (LanguageUtils.isRtl()) {
            dislikeView.setImageResource(R.drawable.matching_like);
            likeView.setImageResource(R.drawable.matching_dislike);
        }
    }
    @Override
    public void onFindViews() {
        flingContainer = mView.findViewById(R.id.frame);
        dislikeView = mView.findViewById(R.id.iv_dislike);
        likeView = mView.findViewById(R.id.iv_like);
        loadView = mView.findViewById(R.id.rl_load);
        bottomLayout = mView.findViewById(R.id.ll_bottom);
        userHeadView = mView.findViewById(R.id.iv_user_head);
        largeCircleView = mView.findViewById(R.id.iv_load_large_circle);
        largeCircleView2 = mView.findViewById(R.id.iv_load_large_circle2);
        purpleLargeCircleView = mView.findViewById(R.id.iv_load_purple_large_circle);
        purpleLargeCircleView2 = mView.findViewById(R.id.iv_load_purple_large_circle2);
        greenLargeCircleView = mView.findViewById(R.id.iv_load_green_large_circle);
        greenLargeCircleView2 = mView.findViewById(R.id.iv_load_green_large_circle2);
        ashLargeCircleView = mView.findViewById(R.id.iv_load_ash_large_circle);
        ashLargeCircleView2 = mView.findViewById(R.id.iv_load_ash_large_circle2);
        mView.findViewById(R.id.mate_setting).setOnClickListener(this);
        mView.findViewById(R.id.heart).setOnClickListener(this);
        dislikeView.setOnClickListener(this);
        likeView.setOnClickListener(this);

        newMessageView = mView.findViewById(R.id.new_message);
        // smallCircleAnim and smallCircleAnim2 are separate instances. Views that share one
        // Animation instance pulse on one clock, and the second trio is started 800 ms later on
        // its own.
        smallCircleAnim = new ScaleAnimation(0, 1f, 0, 1f,
                Animation.ABSOLUTE, SizeUtils.dp2px(18),
                Animation.ABSOLUTE, SizeUtils.dp2px(18));
        smallCircleAnim.setDuration(1000);
        smallCircleAnim.setRepeatCount(Animation.INFINITE);
        smallCircleAnim2 = new ScaleAnimation(0, 1f, 0, 1f,
                Animation.ABSOLUTE, SizeUtils.dp2px(18),
                Animation.ABSOLUTE, SizeUtils.dp2px(18));
        smallCircleAnim2.setRepeatCount(Animation.INFINITE);
        smallCircleAnim2.setDuration(1000);
        largeCircleAnim = new ScaleAnimation(0, 1f, 0, 1f,
                Animation.ABSOLUTE, SizeUtils.dp2px(142),
                Animation.ABSOLUTE, SizeUtils.dp2px(142));
        largeCircleAnim.setDuration(1000);
        largeCircleAnim.setRepeatCount(Animation.INFINITE);

        largeCircleAnim2 = new ScaleAnimation(0, 1f, 0, 1f,
                Animation.ABSOLUTE, SizeUtils.dp2px(142),
                Animation.ABSOLUTE, SizeUtils.dp2px(142));
        largeCircleAnim2.setDuration(1000);
        largeCircleAnim2.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_mate_user;
    }

    /**
     * Reloads the deck when a login event arrives. loadMatchingUsers still does nothing until the
     * cached user exists and has a nickname.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        loadMatchingUsers();
    }

    @Override
    public void onSetListener() {
        flingContainer.setFlingListener(new SwipeFlingAdapterView.OnFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                Log.d("LIST", "removed object!");
                if (getUsers(MateFragment.this).size() > 0) {
                    getUsers(MateFragment.this).remove(0);
                }
                getMateAdapter(MateFragment.this).notifyDataSetChanged();
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                Log.d("flingContainer", "onAdapterAboutToEmpty itemsInAdapter = " + itemsInAdapter);
                if (itemsInAdapter == 0) {
                    if (canLoadMore) {
                        MateFragment.reloadUsers(MateFragment.this);
                    } else {

                        if (getUsers(MateFragment.this).size() == 0 && !isLoadingOf(MateFragment.this)) {
                            showNoData(getString(R.string.mate_no_data));
                        }
                    }
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                View view = MateFragment.getFlingContainer(MateFragment.this).getSelectedView();
                Log.d(TAG, "scrollProgressPercent = " + scrollProgressPercent);
                if (view != null) {
                    View rightIndicator = view.findViewById(R.id.item_swipe_right_indicator);
                    View leftIndicator = view.findViewById(R.id.item_swipe_left_indicator);
                    if (scrollProgressPercent < 0) {
                        rightIndicator.findViewById(R.id.item_swipe_right_indicator).setAlpha(-scrollProgressPercent);
                        leftIndicator.findViewById(R.id.item_swipe_left_indicator).setAlpha(0);
                    } else {
                        rightIndicator.findViewById(R.id.item_swipe_right_indicator).setAlpha(0);
                        leftIndicator.findViewById(R.id.item_swipe_left_indicator).setAlpha(scrollProgressPercent);
                    }
                }
            }

            @Override
            public void onRightCardExit(Object object) {
                if (object != null) {
                    MateUserInfo mateUserInfo = (MateUserInfo) object;
                    CoreManager.getCore(IUserCore.class).requestMatchingLove(CoreManager.getCore(IAuthCore.class).getCurrentUid(),
                            mateUserInfo.getUid(), 1);
                    if(mateUserInfo.isLove()){
                        MateFragment.showUserInfo(MateFragment.this, mateUserInfo);
                    }
                }

            }

            @Override
            public void onLeftCardExit(Object object) {
                if (object != null) {
                    MateUserInfo mateUserInfo = (MateUserInfo) object;
                    CoreManager.getCore(IUserCore.class).requestMatchingUnLove(CoreManager.getCore(IAuthCore.class).getCurrentUid(),
                            mateUserInfo.getUid(), 1);
                }
            }
        });
        flingContainer.setOnItemClickListener((itemPosition, dataObject) -> {
        });
    }

    /**
     * Hides the loading panel, shows the deck and the buttons, and stops all eight circle
     * animations. It is reached from the first-run path, from later taps and from the 4000 ms
     * timer in startLoadingAnimation.
     */
    private void showCards() {
        loadView.setVisibility(View.GONE);
        flingContainer.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        largeCircleView.clearAnimation();
        largeCircleView2.clearAnimation();
        purpleLargeCircleView.clearAnimation();
        purpleLargeCircleView2.clearAnimation();
        greenLargeCircleView.clearAnimation();
        greenLargeCircleView2.clearAnimation();
        ashLargeCircleView.clearAnimation();
        ashLargeCircleView2.clearAnimation();
    }

    /**
     * Starts the second trio of small circles on the shared smallCircleAnim2.
     * startLoadingAnimation posts this 800 ms after the first trio starts.
     */
    private void startSmallCircleAnim(){
        ashLargeCircleView2.startAnimation(smallCircleAnim2);
        greenLargeCircleView2.startAnimation(smallCircleAnim2);
        purpleLargeCircleView2.startAnimation(smallCircleAnim2);
    }

    /**
     * Starts largeCircleAnim2 on the second large circle and makes that circle visible. It is
     * posted 300 ms after the first large circle starts.
     */
    private void startLargeCircleAnim2(){
        AnimationSet set2 = new AnimationSet(true);
        set2.addAnimation(largeCircleAnim2);
        set2.addAnimation(fadeAnim2);
        largeCircleView2.startAnimation(largeCircleAnim2);
        largeCircleView2.setVisibility(View.VISIBLE);
    }

    /**
     * The four report helpers each call reportUser with type 1 and a reportType from 1 to 4.
     * showReportDialog binds each menu label to one of them.
     */
    private void reportPolitical(long reportUid) {
        reportUser(activity, 1, 1, reportUid);
    }

    private void reportVulgar(long reportUid) {
        reportUser(activity, 1, 2, reportUid);
    }

    private void reportAdvertising(long reportUid) {
        reportUser(activity, 1, 3, reportUid);
    }

    private void reportAttack(long reportUid) {
        reportUser(activity, 1, 4, reportUid);
    }

    /**
     * These static helpers take the fragment explicitly and forward to its fields or methods. The
     * anonymous listeners call them with MateFragment.this.
     */
    private static void reloadUsers(MateFragment mateFragment) {
        mateFragment.loadMatchingUsers();
    }

    private static ArrayList getUsers(MateFragment mateFragment) {
        return mateFragment.mateUsers;
    }

    private static boolean isLoadingOf(MateFragment mateFragment) {
        return mateFragment.isLoading;
    }

    private static SwipeFlingAdapterView getFlingContainer(MateFragment mateFragment) {
        return mateFragment.flingContainer;
    }

    private static void onLocationFound(MateFragment mateFragment, Location location) {
        mateFragment.handleLocation(location);
    }

    private static MateUserAdapter getMateAdapter(MateFragment mateFragment) {
        return mateFragment.mateAdapter;
    }

    private static void showUserInfo(MateFragment mateFragment, MateUserInfo userInfo) {
        mateFragment.showUserInfoDialog(userInfo);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Pull-to-refresh resets page to 1 and reloads. The reload is skipped if a request is already
     * running.
     */
    @Override
    public void onRefresh() {
        setPage(1);
        loadMatchingUsers();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMatchUser(List<MateUserInfo> mateUserInfoList) {
        isLoading = false;
        hideStatus();
        if (ListUtils.isListEmpty(mateUserInfoList)) {
            canLoadMore = false;
            showNoData(getString(R.string.mate_no_data));
            return;
        }
        dislikeView.setVisibility(View.VISIBLE);
        likeView.setVisibility(View.VISIBLE);
        mateUsers.clear();
        AppConfig.residueDegree = mateUserInfoList.get(0).getResidueDegree();
        mateUsers.addAll(mateUserInfoList);
        mateAdapter.notifyDataSetChanged();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMatchUserFail(int code, String message) {
        canLoadMore = false;
        isLoading = false;
        hideStatus();
        if (code == -1) {
            showNetworkErr();
        } else {
            toast(message);
        }
    }

    /**
     * When the location is null, the previous coordinates stay, 0.0 at first, and the load still
     * goes ahead, so a missing fix does not block matching. If a request is already in flight, the
     * isLoading guard skips this load, and the new coordinates are used by the next one.
     */
    private void handleLocation(Location location) {
        hideStatus();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.e(TAG, "维度：" + latitude + "\n" + "经度" + longitude);
        } else {
            Log.e(TAG, "无法获取到位置信息");
        }
        loadMatchingUsers();
    }
    /**
     * Picks the best enabled provider for coarse, low-power criteria. It returns without doing
     * anything when neither location permission is held. A last known location is handled at once.
     * Otherwise a listener is registered with a minimum of 1000 ms and 10 m between updates, and
     * it unregisters itself after its first fix.
     */
    private void requestLocationUpdate() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE); // 设置为大致坐标精度
        criteria.setAltitudeRequired(false); // 设置是否需要海拔信息
        criteria.setBearingRequired(false); // 设置是否需要方位信息
        criteria.setCostAllowed(true); // 设置是否允许运营商收费
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 设置对电源的需求
        String provider = locationManager.getBestProvider(criteria, true);
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        if (location == null) {
            // 如果无法获取到最后一次已知位置，则请求位置更新并设置监听器来响应更新
            locationManager.requestLocationUpdates(provider, 1000, 10, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        // 位置已更新，处理位置信息
                        MateFragment.onLocationFound(MateFragment.this, location);
                        // 结束位置更新请求
                        locationManager.removeUpdates(this);
                    }
                }
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {}
                @Override
                public void onProviderEnabled(String provider) {}
                @Override
                public void onProviderDisabled(String provider) {}
            });
        } else {
            // 已获取到最后一次已知位置，直接处理
            handleLocation(location);
        }
    }

    /**
     * Needs a cached user with a nickname and no running request. Before the request goes out, it
     * clears the deck and hides both buttons, so stale cards are not shown while waiting.
     * Longitude is passed before latitude, both as strings, and the results return through
     * onRequestMatchUser or onRequestMatchUserFail.
     */
    private void loadMatchingUsers() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (isLoading || userInfo == null || TextUtils.isEmpty(userInfo.getNick())) {
            return;
        }
        showLoading();
        isLoading = true;
        mateUsers.clear();
        dislikeView.setVisibility(View.GONE);
        likeView.setVisibility(View.GONE);
        mateAdapter.notifyDataSetChanged();
        CoreManager.getCore(IUserCore.class).getMatchingUser(String.valueOf(longitude),
                String.valueOf(latitude), CoreManager.getCore(IAuthCore.class).getCurrentUid(), matchCount);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.heart:
                newMessageView.setVisibility(View.GONE);
                MmkvPrefs.putSafely(NEW_LIKE_MSG, false);
                MatchingUserActivity.start(getActivity());
                break;
            case R.id.iv_dislike:
                if(AppConfig.residueDegree<=0){
                    getDialogManager().showOkDialog(BasicConfig.INSTANCE.getAppContext().getString(R.string.mate_out_size), () -> {
                    });
                    return;
                }
                if (flingContainer != null && flingContainer.getFlingCardListener() != null) {
                    if (LanguageUtils.isRtl()) {
                        flingContainer.getTopCardListener().selectRight();
                    } else {
                        flingContainer.getTopCardListener().selectLeft();
                    }
                }

                break;
            case R.id.iv_like:
                if(AppConfig.residueDegree<=0){
                    getDialogManager().showOkDialog(BasicConfig.INSTANCE.getAppContext().getString(R.string.mate_out_size), () -> {
                    });
                    return;
                }
                if (flingContainer != null && flingContainer.getFlingCardListener() != null) {
                    if (LanguageUtils.isRtl()) {
                        flingContainer.getTopCardListener().selectLeft();
                    } else {
                        flingContainer.getTopCardListener().selectRight();
                    }
                }

                break;
            case R.id.mate_setting:
                showLoading();
                CoreManager.getCore(IUserCore.class).requestMatchingConfig(CoreManager.getCore(IAuthCore.class).getCurrentUid());
                break;
            default:
                break;
        }
    }

    private void setPage(int pageNo) {
        page = pageNo;
    }

    /**
     * Creates the dialog on first use, then reuses it and shows it only if it is not already
     * visible.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MateHomeTutorialDialog(activity);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * The single dialog gets the newest user's info every time. If it is already open, its content
     * is replaced and it is not shown a second time.
     */
    private void showUserInfoDialog(MateUserInfo mateUserInfo) {
        if (userInfoDialog == null) {
            userInfoDialog = new MateInfoDialog(activity);
        }
        userInfoDialog.setMateInfo(mateUserInfo);
        if (!userInfoDialog.isShowing()) userInfoDialog.show();
    }

    /**
     * The success toast appears before the request is sent and whatever its result. The response
     * callbacks do nothing, so the toast is the only feedback. phoneNo is empty when there is no
     * cached user, and uid is "0" when there is no current room; otherwise it is that room's uid.
     */
    private static void reportUser(Context context, int type, int reportType, long reportUid) {
        if (context != null) {
            if (context instanceof BaseMvpActivity) {
                ((BaseMvpActivity) context).toast(context.getResources().getString(R.string.report_success_tip));
            } else if (context instanceof BaseActivity) {
                ((BaseActivity) context).toast(context.getResources().getString(R.string.report_success_tip));
            }
        }

        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("reportType", "" + reportType);
        param.put("type", "" + type);
        param.put("phoneNo", CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() == null ? "" : CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().getPhone());
        param.put("reportUid", String.valueOf(reportUid));
        param.put("uid", AvRoomDataManager.get().getCurrentRoomInfo() == null ? "0" : "" + AvRoomDataManager.get().getCurrentRoomInfo().getUid());
        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), param, new OkHttpManager.MyCallBack<SafeJson>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(SafeJson response) {

            }
        });
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMatchConfig(MateConfig mateConfig) {
        hideStatus();
        this.mateConfig = mateConfig;
        showSettingsDialog();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestMatchConfigFail(String error) {
        hideStatus();
        toast(error);
    }

    /**
     * The dialog is created once and kept. The config is applied only when the dialog is newly
     * shown, so an open dialog keeps its current values.
     */
    private void showSettingsDialog() {
        if (matchSettingsDialog == null) {
            matchSettingsDialog = new MateSettingDialog(activity, this);
        }

        if (!matchSettingsDialog.isShowing()) {
            matchSettingsDialog.show();
            matchSettingsDialog.setConfig(mateConfig);
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onSaveMatchConfig(MateConfig mateConfig) {
        toast(activity.getString(R.string.save_success));
        matchSettingsDialog.dismiss();
        loadMatchingUsers();
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onSaveMatchConfigFail(String error) {
        toast(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        canLoadMore = true;
        updateView();
    }

    /**
     * Loads the cached user's avatar into a 58dp square, and does nothing when there is no cached
     * user.
     */
    private void updateView() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo != null) {
            ImageLoadUtils.loadImage(activity, userInfo.getAvatar(), ResizeMode.FILL.INSTANCE,
                    ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), userHeadView);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            ClientCountryV2Item selectedCountryItem = data.getParcelableExtra("selectedCountry");

            if ("all".equals(selectedCountryItem.getAbbreviation())) {
                mateConfig.setRegion("");
            } else {
                mateConfig.setRegion(selectedCountryItem.getAbbreviation());
            }
            matchSettingsDialog.setConfig(mateConfig);
        }
    }

    /**
     * Only the GPS provider is checked. If it is off, a toast appears, and because
     * locationRequested is already true, later calls will not retry. Without fine permission, both
     * location permissions are requested with code 100, which onRequestPermissionsResult checks.
     */
    public void checkGpsAndLocate() {
        if (locationRequested) {
            return;
        }
        locationRequested = true;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            } else {
                requestLocationUpdate();
            }
        } else {
            Toast.makeText(activity, getString(R.string.gps_close), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Request code 100 is the one checkGpsAndLocate passes, and either the first or second
            // grant result must be granted before the location lookup starts.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                requestLocationUpdate();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * A single-method callback that receives the uid of the user to report.
     */
    public interface ReportCallback {
        void onReport(long uid);
    }

    /**
     * It falls back to getActivity when onAttach has not yet set the field, and it stops if there
     * is still none. Tracing the taps: while the persisted "mate" flag is still true, a tap shows
     * the dialog, reveals the cards at once and clears the flag. The next tap in this instance
     * plays the four-second animation, and later taps show the cards directly. In every case,
     * candidates load only when the deck is empty.
     */
    public void onMatchingClicked() {
        if (activity == null) {
            activity = getActivity();
        }
        if(activity == null)return;

        StatisticManager.get().onEvent("home_click_matching");
        boolean showTutorialDialog =   (Boolean) MmkvPrefs.get("mate", Boolean.TRUE);
         checkGpsAndLocate();
        if(showTutorialDialog){
            showLoadingDialog();
            showCards();
            MmkvPrefs.putSafely("mate", Boolean.FALSE);
        }else {
            if(!animationStarted) {
                animationStarted = true;
                startLoadingAnimation();
            }else {
                showCards();
            }
        }
        if ( ListUtils.isListEmpty( mateUsers)) {
            loadMatchingUsers();
        }
    }
    /**
     * Hides the deck and buttons behind the loading panel. The timeline runs like this: at 0 ms
     * the first large circle and the first trio start, at 300 ms the second large circle starts,
     * at 800 ms the second trio starts, and at 4000 ms showCards clears every animation.
     */
    private void startLoadingAnimation() {
        loadView.setVisibility(View.VISIBLE);
        flingContainer.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        fadeAnim = new AlphaAnimation(1, 0);
        fadeAnim.setDuration(1000);
        fadeAnim.setRepeatCount(Animation.INFINITE);

        fadeAnim2 = new AlphaAnimation(1, 0);
        fadeAnim2.setDuration(1000);
        fadeAnim2.setRepeatCount(Animation.INFINITE);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(largeCircleAnim);
        set.addAnimation(fadeAnim);

        largeCircleView.startAnimation(largeCircleAnim);
        purpleLargeCircleView.startAnimation(smallCircleAnim);
        greenLargeCircleView.startAnimation(smallCircleAnim);
        ashLargeCircleView.startAnimation(smallCircleAnim);
        largeCircleView.setVisibility(View.VISIBLE);
        loadView.postDelayed(() -> {
        startSmallCircleAnim();},800);

        largeCircleView2.postDelayed(() -> {
            startLargeCircleAnim2();},300);
        loadView.postDelayed(()->{
            showCards();//4s 后显示卡片界面
        },4000);
    }

    /**
     * Each of the four items captures the uid, so picking one reports that user. The dialog
     * manager comes from whichever base activity hosts the fragment; with neither, no menu is
     * shown.
     */
    public void showReportDialog(long uid) {
        List<ButtonItem> buttonItemList = new ArrayList<>();
        ButtonItem buttonItem1 = new ButtonItem(activity.getResources().getString(R.string.report_rule_political), () -> reportPolitical(uid));
        ButtonItem buttonItem2 = new ButtonItem(activity.getResources().getString(R.string.report_rule_vulgar), () -> reportVulgar(uid));
        ButtonItem buttonItem3 = new ButtonItem(activity.getResources().getString(R.string.report_rule_adv), () -> reportAdvertising(uid));
        ButtonItem buttonItem4 = new ButtonItem(activity.getResources().getString(R.string.report_rule_attack), () -> reportAttack(uid));
        buttonItemList.add(buttonItem1);
        buttonItemList.add(buttonItem2);
        buttonItemList.add(buttonItem3);
        buttonItemList.add(buttonItem4);
        DialogManager dialogManager = null;
        if (activity instanceof BaseMvpActivity) {
            dialogManager = ((BaseMvpActivity) activity).getDialogManager();
        } else if (activity instanceof BaseActivity) {
            dialogManager = ((BaseActivity) activity).getDialogManager();
        }

        if (dialogManager != null) {
            dialogManager.showCommonPopupDialog(buttonItemList, activity.getResources().getString(R.string.cancel));
        }

    }

    @CoreEvent(coreClientClass = INotificationCoreClient.class)
    public void onReceivedCustomNotification(JSONObject msgJsonObj) {
        int msgType = msgJsonObj.getIntValue("first");
        int msgSubType = msgJsonObj.getIntValue("second");
        if (msgType == 25){
            if (1 == msgSubType) {
                MmkvPrefs.putSafely(NEW_LIKE_MSG, true);
                updateNewLikeBadge();
            }
        }
    }

    /**
     * The key is shared by the heart click, which writes false, and the notification handler,
     * which writes true, both through MmkvPrefs.
     */
    private static final String NEW_LIKE_MSG = "NEW_LIKE_MSG";

    /**
     * Reads the flag, false by default, and shows or hides the badge to match it.
     */
    private void updateNewLikeBadge() {
        Boolean hasNewLikeMsg = (Boolean) MmkvPrefs.get(NEW_LIKE_MSG, false);
        if (hasNewLikeMsg) {
            newMessageView.setVisibility(View.VISIBLE);
        } else {
            newMessageView.setVisibility(View.GONE);
        }
    }
}
