/*
 * Shows the current user's owned decorations of one kind in a two-column grid and lets the user
 * preview, equip or renew them. The caller sets category, apiPath, listType, showLoading and
 * barrageKind before the view is built, because initData reads them to set up the adapter and to
 * request the list, and listType decides which array of the reply is shown. Adapter callbacks lead
 * to showPreview, showRenewDialog and, on a child click, usePurchasedItem with the adapter's
 * selected id. Equip and renew post to endpoints built from apiPath, and both refresh the user
 * info on success; a renewal also reloads the list.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.reusablelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewBubbleEffectsDialog;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewBubbleEffectsUIModel;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsUIModel;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewMicWaveEffectsDialog;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewMicWaveEffectsUIModel;
import com.pelridor.selnerex.ui.shopmall.BarragePreviewFragment;
import com.pelridor.selnerex.ui.widget.HeadwearDialog;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.List;
import java.util.Map;

public class PurchasedGoodsOfReusableListFragment extends BaseFragment {
    /**
     * Logged-in user taken from the cache in onCreate; the headwear preview uses its avatar and
     * the renewal uses its VIP grade and experience level.
     */
    private UserInfo userInfo;
    private PurchasedGoodsOfReusableListAdapter adapter;
    private RecyclerView recyclerView;
    private HeadwearDialog giftCarDialog;
    /**
     * Starts as an empty string. Its value chooses the preview dialog and forms the id parameter
     * name sent with equip and renew requests.
     */
    private String category = "";
    private String apiPath;
    /**
     * Chooses both the type sent to getMyDressup and the array read from the reply: 1 head, 2
     * giftCar, 5 bubbleList, 6 waveList, 7 barrageDecorationList. For any other value no array is
     * read and the list stays as it was.
     */
    private int listType;
    private boolean showLoading;
    /**
     * Only the value "barrage" matters: usePurchasedItem then posts a plain id to the barrage
     * decoration endpoint instead of apiPath + "/use".
     */
    private String barrageKind;

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_shop);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.shop_fragment;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new PurchasedGoodsOfReusableListAdapter(getContext());
        // The callback's svgaSceneTypeId arrives in showPreview as gemType, isSvga goes to
        // setPlaying, and bubbleMicroId goes to setLocalPath.
        adapter.setValueCallback((url, secondaryUrl, voiceUrl, svgaSceneTypeId, isSvga, bubbleMicroId) ->
                showPreview(url, secondaryUrl, voiceUrl, svgaSceneTypeId, isSvga, bubbleMicroId)
        );
        adapter.setPurchaseListener((type, carId, id, item) ->
                showRenewDialog(type, carId, id, item)
        );
        adapter.setType(getCategory());
        adapter.setEnabled(isShowLoading());
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onItemChildClicked(baseAdapter, view, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(-1);

        // The progress dialog opened here is dismissed by either loadGoods callback.
        if (isShowLoading()) {
            getDialogManager().showProgressDialog(getString(R.string.loading));
        }
        loadGoods(getListType());
    }

    /**
     * 展示预览弹框
     */
    private void showPreview(String url, String secondaryUrl, String voiceUrl, String gemType, boolean isSvga, String bubbleMicroId) {
        try {
            // Headwear previews use the one HeadwearDialog, which is created once
            // and reused.
            if ("headwear".equals(getCategory())) {
                if (giftCarDialog == null) {
                    giftCarDialog = new HeadwearDialog(mContext);
                }
                // A non-empty secondaryUrl is DES/Base64-decrypted with the gift-car key and
                // loaded with the flag true; otherwise the plain url is loaded with false.
                if (!TextUtils.isEmpty(secondaryUrl)) {
                    String giftUrl = DESUtils.DESAndBase64Decrypt(secondaryUrl, DESUtils.giftCarSecret);
                    giftCarDialog.loadHeadwear(userInfo.getAvatar(), giftUrl, true);
                } else {
                    giftCarDialog.loadHeadwear(userInfo.getAvatar(), url, false);
                }
                // The reused dialog may still be open from an earlier preview, so show is called
                // only when it is hidden.
                if (!giftCarDialog.isShowing()) {
                    giftCarDialog.show();
                }
            } else if ("wave".equals(category)) {
                // Wave previews are built from secondaryUrl alone and bubble previews from url
                // alone.
                new PreviewMicWaveEffectsDialog(requireContext(), PreviewMicWaveEffectsUIModel.Companion.create(secondaryUrl)).show();
            } else if ("bubble".equals(category)) {
                new PreviewBubbleEffectsDialog(requireContext(), null, PreviewBubbleEffectsUIModel.Companion.create(url, null)).show();
            } else if ("barrage".equals(category)) {
                // A barrage item without a url shows no preview.
                if (!TextUtils.isEmpty(url)) {
                    new BarragePreviewFragment(url).show(requireActivity().getSupportFragmentManager(), "barrage");
                }
            } else {
                // The generic preview picks voiceUrl with kind 2, else secondaryUrl with kind 1,
                // else url with kind 0; an item with both voiceUrl and secondaryUrl therefore
                // previews the voice.
                int kind = 0;
                String path = null;
                if (StringUtils3.isNotEmpty(voiceUrl)) {
                    kind = 2;
                    path = voiceUrl;
                } else if (StringUtils3.isNotEmpty(secondaryUrl)) {
                    kind = 1;
                    path = secondaryUrl;
                } else {
                    path = url;
                }
                PreviewEffectsUIModel previewEffectsUIModel = PreviewEffectsUIModel.Companion.createWithVoice(path, kind, gemType);
                previewEffectsUIModel.setPlaying(isSvga);
                previewEffectsUIModel.setLocalPath(bubbleMicroId);
                new PreviewEffectsDialog(requireContext(), previewEffectsUIModel).show();
            }
        } catch (Exception e) {
            // Any exception while building or showing a preview is printed and swallowed, so a
            // failed preview leaves the screen unchanged.
            e.printStackTrace();
        }
    }

    /**
     * The clicked view and position are ignored; the item used is whichever id the adapter reports
     * as selected.
     */
    private void onItemChildClicked(BaseQuickAdapter baseAdapter, View view, int position) {
        if (this.adapter != null) {
            usePurchasedItem(this.adapter.getSelectedId());
        }
    }

    /**
     * 使用已拥有的物品
     */
    public void usePurchasedItem(String id) {
        // An empty id returns before the progress dialog is opened, so there is nothing to
        // dismiss.
        if (TextUtils.isEmpty(id)) return;
        getDialogManager().showProgressDialog("");
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        String url = UriProvider.JAVA_WEB_URL + getApiPath() + "/use";
        if ("barrage".equals(barrageKind)) {
            param.put("id", id);
            url = UriProvider.JAVA_WEB_URL + "/barrage/decoration/use";
        } else {
            // The parameter name is category + "Id", except for bubble and wave, which send "id";
            // for category "headwear" the key is headwearId.
            param.put(!("bubble".equals(getCategory()) || "wave".equals(getCategory())) ? getCategory() + "Id" : "id",
                    TextUtils.isEmpty(id) ? "-1" : id);
        }
        OkHttpManager.getInstance().doPostRequest(url, param, new OkHttpManager.MyCallBack<SafeJson>() {

            @Override
            public void onError(Exception e) {
                getDialogManager().dismissDialog();
                toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_network_anomaly));
            }

            @Override
            public void onResponse(SafeJson response) {
                getDialogManager().dismissDialog();
                // A 200 code only refreshes the user info; any other code closes the dialog
                // without a message.
                if (response.getIntSafe("code") == 200) {
                    CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());

                }
            }
        });
    }

    /**
     * The request is sent with the type argument, but the reply is parsed by getListType(); every
     * caller here passes getListType(), so the two always match.
     */
    private void loadGoods(int type) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("type", "" + type);
        OkHttpManager.getInstance().getRequest(UriProvider.getMyDressup(), param, new OkHttpManager.MyCallBack<SafeJson>() {

            @Override
            public void onError(Exception e) {
                if (getDialogManager() != null) {
                    getDialogManager().dismissDialog();
                }
                toast(getString(R.string.room_network_anomaly));
            }


            @Override
            public void onResponse(SafeJson response) {
                // If dismissing the dialog throws, the response is dropped and the list stays as
                // it was.
                try {
                    if (getDialogManager() != null) {
                        getDialogManager().dismissDialog();
                    }
                } catch (Exception e) {
                    return;
                }
                if (response.getIntSafe("code") == 200) {
                    SafeJson data = response.getObjectOrEmpty("data");
                    List<SafeJson> datas = null;
                    if (getListType() == 1) {//漫画头像
                        datas = data.getObjectList("head");
                    } else if (getListType() == 2) {//座驾
                        datas = data.getObjectList("giftCar");
                    } else if (getListType() == 5) {//气泡
                        datas = data.getObjectList("bubbleList");
                    } else if (getListType() == 6) {//音浪
                        datas = data.getObjectList("waveList");
                    } else if (getListType() == 7) {//公屏道具
                        datas = data.getObjectList("barrageDecorationList");
                    }

                    // A missing or empty array skips setNewData, so the adapter keeps the items it
                    // showed before.
                    if (datas != null && !datas.isEmpty()) {
                        adapter.setNewData(datas);
                    }
                } else {
                    // Non-200 codes toast the server's message, falling back to the network error
                    // text.
                    toast(response.optString("message", getString(R.string.room_network_anomaly)));
                }
            }
        });
    }

    /**
     * Asks for confirmation using the name argument and the item's effectiveTime, then checks
     * eligibility before posting the renewal to apiPath + "/purse".
     */
    private void showRenewDialog(final int type, final String carId, final String name, SafeJson item) {
        getDialogManager().showOkCancelDialog(
                getString(R.string.ensure_renewal, name + "", item.getStringSafe("effectiveTime") + ""), true
                , new DialogManager.AbsOkDialogListener() {
                    @Override
                    public void onOk() {
                        // Items with hornType 3 need a real VIP grade of at least the item's
                        // grade, and hornType 4 needs an experience level of at least it. For
                        // example, a grade-5 item with hornType 3 and a VIP grade of 3 is refused
                        // with a toast and no request is sent.
                        if (item.getIntSafe("hornType") == 3 && userInfo.getRealVipGrade() < item.getIntSafe("grade")) {
                            toast(R.string.room_background_buy_vip_error);
                            return;
                        }
                        if (item.getIntSafe("hornType") == 4 && userInfo.getExperLevel() < item.getIntSafe("grade")) {
                            toast(R.string.room_background_buy_level_error);
                            return;
                        }

                        getDialogManager().showProgressDialog(getString(R.string.waiting_text));
                        Map<String, String> param = CommonParamUtil.getDefaultParam();
                        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
                        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
                        param.put("type", "" + type);
                        // Unlike usePurchasedItem, the id here is always keyed as category + "Id",
                        // also for bubble and wave.
                        param.put(getCategory() + "Id", carId);
                        OkHttpManager.getInstance().doPostRequest(UriProvider.JAVA_WEB_URL + getApiPath() + "/purse", param, new OkHttpManager.MyCallBack<SafeJson>() {

                            @Override
                            public void onError(Exception e) {
                                getDialogManager().dismissDialog();
                                toast(getString(R.string.room_network_anomaly));
                            }


                            @Override
                            public void onResponse(SafeJson response) {
                                getDialogManager().dismissDialog();
                                // On success it notifies IUserClient listeners, refreshes the user
                                // info and reloads the list so the renewal shows; code 10062 gets
                                // the not-enough-gold message.
                                if (response.getIntSafe("code") == 200) {
                                    CoreManager.notifyClients(IUserClient.class, "onRequestGift");
                                    toast(getString(R.string.black_renewal_success));
                                    CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
                                    loadGoods(getListType());

                                } else if (response.getIntSafe("code") == 10062) {
                                    toast(getString(R.string.gold_no_enough_recharge));

                                } else {
                                    toast(response.optString("message", getString(R.string.room_network_anomaly)));
                                }
                            }
                        });
                    }
                });
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getApiPath() {
        return apiPath;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, before initView and initData run; the preview and renewal code reuse
        // this value.
        userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    /**
     * Only the uid goes into the arguments; category, apiPath, listType, showLoading and
     * barrageKind are plain fields and must be set on the returned instance.
     */
    public static PurchasedGoodsOfReusableListFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("key", uid);
        PurchasedGoodsOfReusableListFragment fragment = new PurchasedGoodsOfReusableListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setBarrageKind(String kind) {
        barrageKind = kind;
    }
}
