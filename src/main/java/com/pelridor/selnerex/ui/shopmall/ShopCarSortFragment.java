/*
 * One shop page: it lists the commodities of one category (prizeParamsName) and one hornType in a
 * two-column grid, and runs the preview, buy-for-myself and give-to-someone flows. Loading goes
 * initData, requestData or onReloadData → presenter.loadCommodities(current page, shortUrl,
 * hornType) → onGoodsLoaded → showData. Adapter events open a preview, a popup or a give
 * confirmation. The buy path runs confirmBuy → doBuy (grade checks) → purchaseCommodity, and
 * onBuySuccess then leads to redeemCommodity. createAdapter reads userUid, prizeParamsName and
 * showVgg once when the adapter is built, so it reflects the arguments only if readArguments has
 * run first.
 */
package com.pelridor.selnerex.ui.shopmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.library_utils.log.LogUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewBubbleEffectsDelegate;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewBubbleEffectsDialog;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewBubbleEffectsUIModel;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsUIModel;
import com.pelridor.selnerex.ui.user.GiveGoodsActivity;
import com.pelridor.selnerex.ui.user.adapter.MallShopAdapter;
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager;
import com.pelridor.selnerex.ui.widget.HeadwearDialog;
import com.pelridor.selnerex.ui.widget.ButtonItemFactory;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.util.ArrayList;
import java.util.List;

import shop.ShopView;

/**
 * 商城的某一类家礼物Fragment
 */
@CreatePresenter(ShopPresenter.class)
public class ShopCarSortFragment extends BaseMvpListFragment<MallShopAdapter, ShopView, ShopPresenter> implements ShopView, PreviewBubbleEffectsDelegate {

    /**
     * These keys use the same strings as the parent ShopCarFragment, plus the hornType key.
     */
    private static final String ARG_HORN_TYPE = "hornType";
    private static final String ARG_SHOW_VGG = "showVgg";
    private static final String ARG_GIVE_NAME = "giveName";
    private static final String ARG_TAG_SHORT_URL = "shortUrl";
    private static final String ARG_USER_AVATAR = "user_avatar";
    private static final String ARG_USER_UID = "user_uid";
    private static final String ARG_PRIZE_PARAMS_NAME = "prizeParamsName";

    /**
     * Sent with every loadCommodities and redeemCommodity call to pick this page's slice of the
     * category.
     */
    private int hornType;
    private String giveName = "";
    private boolean showVgg;
    /**
     * Looked up in the host activity's layout, not this fragment's, so several pages can share one
     * view.
     */
    private SVGAImageView svgaImageView;
    //当前用户信息
    private UserInfo currentUser;
    //接收人的ID
    private long userUid;
    private String shortUrl = "";
    private String userAvatar = "";
    private String prizeParamsName = "";
    private boolean playing = false;
    //图像显示
    private HeadwearDialog headwearDialog;

    public static ShopCarSortFragment newInstance(long uId, String userAvatar, String shortUrl, String prizeParamsName, boolean showVgg, String giveName, int hornType) {
        Bundle bundle = new Bundle();
        ShopCarSortFragment fragment = new ShopCarSortFragment();
        bundle.putLong(ARG_USER_UID, uId);
        bundle.putString(ARG_USER_AVATAR, userAvatar);
        bundle.putString(ARG_TAG_SHORT_URL, shortUrl);
        bundle.putString(ARG_PRIZE_PARAMS_NAME, prizeParamsName);
        bundle.putBoolean(ARG_SHOW_VGG, showVgg);
        bundle.putString(ARG_GIVE_NAME, giveName);
        bundle.putInt(ARG_HORN_TYPE, hornType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 发送
     */
    private void sendGift(final String headwearId) {
        // An empty id, or a uid of 0 or less (for example, the default when no uid was passed),
        // shows param_error and sends nothing. Otherwise a progress dialog is shown before the
        // presenter request.
        if (TextUtils.isEmpty(headwearId) || userUid <= 0) {
            toast(getString(R.string.param_error));
        } else {
            getDialogManager().showProgressDialog();
            getMvpPresenter().sendGift(prizeParamsName, headwearId, userUid);
        }
    }

    @Override
    protected MallShopAdapter createAdapter() {
        MallShopAdapter adapter = new MallShopAdapter(context);
        // The recipient uid, the category (setType) and the clickable flag are fixed when the
        // adapter is created, so later changes to these fields do not reach it.
        adapter.setGiftUserId(userUid);
        // Taps on items open previewGoods. onPurchase offers both buy and give, onGiftSend asks
        // for confirmation before sending to userUid, and onNoPay offers buying only.
        adapter.setItemClickListener((item) -> previewGoods(item));
        adapter.setPurchaseListener(new MallShopAdapter.PurchaseListener() {
            @Override
            public void onPurchase(int type, String giftId, String carName, CommodityInfo commodityInfo) {
                showGoodsActionPopup(type, giftId, carName, commodityInfo);
            }

            @Override
            public void onGiftSend(String carId, String carName, long giftUserId) {
                confirmGiveDialog(carName, carId);
            }

            @Override
            public void onNoPay(int type, String giftId, String carName, CommodityInfo commodityInfo) {
                showBuyPopup(type, giftId, carName, commodityInfo);
            }
        });
        adapter.setType(prizeParamsName);
        adapter.setClickable(showVgg);
        return adapter;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // currentUser is a snapshot taken here, and only when arguments exist. The VIP and level
        // checks in doBuy and the fallback avatar in previewGoods use this snapshot.
        currentUser = getMvpPresenter().getCurrentUserInfo();

        userUid = arguments.getLong(ARG_USER_UID, 0);
        userAvatar = arguments.getString(ARG_USER_AVATAR, "");
        shortUrl = arguments.getString(ARG_TAG_SHORT_URL, "");
        prizeParamsName = arguments.getString(ARG_PRIZE_PARAMS_NAME, "");
        showVgg = arguments.getBoolean(ARG_SHOW_VGG, false);
        giveName = arguments.getString(ARG_GIVE_NAME, "");
        hornType = arguments.getInt(ARG_HORN_TYPE, 0);
    }

    @Override
    public void initData() {
        // The refresh indicator is shown before the request; the list arrives through
        // onGoodsLoaded.
        showRefreshing();
        getMvpPresenter().loadCommodities(getCurrentPage(), shortUrl, hornType);
    }

    @Override
    public void onGoodsLoaded(final List<? extends CommodityInfo> shopMallBeans) {
        showData(shopMallBeans);
    }

    @Override
    public void onBuySuccess(final String prizeId) {
        // Pressing OK on the success dialog passes the same prizeId on through onBuyConfirmed to
        // purchaseGoods.
        getDialogManager().showOkCancelDialog(getString(R.string.my_goods_buy_success), true, () -> onBuyConfirmed(prizeId));
    }

    public void purchaseGoods(String giftId) {
        // An empty id returns silently, with no request and no message.
        if (TextUtils.isEmpty(giftId)) {
            return;
        }
        // This is a different presenter call from the purchaseCommodity made in doBuy. It runs
        // only after the buy succeeds and the user confirms the success dialog.
        getMvpPresenter().redeemCommodity(prizeParamsName, giftId, shortUrl, hornType);
    }

    @Override
    public void onConfirmed(PreviewBubbleEffectsUIModel effectsModel) {
        // Confirming in the bubble preview opens the same buy/give popup as onPurchase. The
        // numeric car id is turned into a String by concatenation.
        showGoodsActionPopup(effectsModel.getType(), effectsModel.getCarId() + "", effectsModel.getCarName(), effectsModel.getItem());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomGridLayoutManager(context, 2);
    }

    @Override
    protected void onSetupRecyclerView() {
        // Without a host activity the SVGA view is never looked up or set up, but the recycler
        // view cache is still set below.
        if (getActivity() != null) {
            svgaImageView = getActivity().findViewById(R.id.svga_image_view);
            // The animation plays once and clears its frames on stop. onFinished then hides the
            // view and clears the playing flag.
            svgaImageView.setClearsAfterStop(true);
            svgaImageView.setLoops(1);
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onResume() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFinished() {
                    playing = false;
                    if (svgaImageView != null) {
                        svgaImageView.setVisibility(View.GONE);
                        svgaImageView.stopAnimation();
                    }
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }
        recyclerView.setItemViewCacheSize(-1);
    }

    @Override
    protected void onReloadData() {
        // Same request as initData, but without showing the refresh indicator first.
        getMvpPresenter().loadCommodities(getCurrentPage(), shortUrl, hornType);
    }

    @Override
    public void requestData() {
        getMvpPresenter().loadCommodities(getCurrentPage(), shortUrl, hornType);
    }

    // The shop pages close together with the shop screen.
    @Override
    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    public void refreshUserInfo() {
        // This asks IUserCore for the current user's info by id; it does not assign currentUser
        // itself.
        CoreManager.getCore(IUserCore.class).requestUserInfo(getMvpPresenter().getCurrentUserId());
    }

    @Override
    public void showNoMoneyDialog() {
        // OK opens the wallet screen through openWallet.
        getDialogManager().showOkCancelDialog(getString(R.string.no_money_tip), true, this::openWallet);
    }

    private void openWallet() {
        MyWalletNewActivity.start(context);
    }

    private void giveGoods(String carId) {
        sendGift(carId);
    }

    private void confirmGiveDialog(String carName, String carId) {
        // The title is HTML: ensure_buy, then carName in quotes coloured #0BC998, then
        // and_give_it_to, giveName and "？". For example, carName "A" and giveName "B" show A in
        // colour, followed by B.
        final Spanned spannedTitle = Html.fromHtml(getString(R.string.ensure_buy) + "<font color='#0BC998'>“" + carName + "”</font>" + getString(R.string.and_give_it_to) + giveName + "？");
        getDialogManager().showOkCancelDialog(spannedTitle, "", context.getResources().getString(R.string.ensure), context.getResources().getString(R.string.cancel), true, () -> {
            giveGoods(carId);
        });
    }

    private ButtonItem buildBuyForMeItem(final int itemType, final String carId, final String carName, final CommodityInfo commodityInfo) {
        return ButtonItemFactory.createButtonItem(getString(R.string.buy_for_myself), () -> {
            confirmBuy(carName, commodityInfo, itemType, carId);
        });
    }

    private void confirmBuy(String carName, CommodityInfo commodityInfo, final int itemType, final String carId) {
        // ensure_buy_new is formatted with the car name and the commodity's effective time as a
        // string. Pressing OK runs doBuy.
        getDialogManager().showOkCancelDialog(getString(R.string.ensure_buy_new, carName, String.valueOf(commodityInfo.getEffectiveTime())), true, () -> doBuy(commodityInfo, itemType, carId));
    }

    private void doBuy(CommodityInfo commodityInfo, int itemType, String carId) {
        // The checks use the commodity's own hornType: 3 compares the user's real VIP grade and 4
        // the experience level against the commodity's grade. For example, grade 5 with VIP grade
        // 3 shows the VIP error and buys nothing. The progress dialog appears only when both
        // checks pass.
        if (commodityInfo.getHornType() == 3 && currentUser.getRealVipGrade() < commodityInfo.getGrade()) {
            toast(R.string.room_background_buy_vip_error);
            return;
        }

        if (commodityInfo.getHornType() == 4 && currentUser.getExperLevel() < commodityInfo.getGrade()) {
            toast(R.string.room_background_buy_level_error);
            return;
        }
        getDialogManager().showProgressDialog();
        getMvpPresenter().purchaseCommodity(itemType, prizeParamsName, carId, shortUrl);
    }

    private void onBuyConfirmed(final String carId) {
        purchaseGoods(carId);
    }

    private void showGoodsActionPopup(final int type, final String carId, final String carName, final CommodityInfo commodityInfo) {
        // Two options: buy for myself (confirmBuy) and send to someone (openGiveGoods). Cancel
        // closes the popup.
        List<ButtonItem> popupOptions = new ArrayList<>();
        popupOptions.add(
                buildBuyForMeItem(type, carId, carName, commodityInfo));
        popupOptions.add(ButtonItemFactory.createButtonItem(getString(R.string.send_to_ta), () -> openGiveGoods(carId, carName)));
        getDialogManager().showCommonPopupDialog(popupOptions, getString(R.string.cancel));
    }

    private void showBuyPopup(final int type, final String carId, final String carName, final CommodityInfo commodityInfo) {
        // Used for onNoPay, so it offers only the buy-for-myself option, with no give option.
        List<ButtonItem> popupOptions = new ArrayList<>();
        popupOptions.add(
                buildBuyForMeItem(type, carId, carName, commodityInfo));
        getDialogManager().showCommonPopupDialog(popupOptions, getString(R.string.cancel));
    }

    private void openGiveGoods(String carId, String carName) {
        int fromType;
        // The category is mapped to a type code for GiveGoodsActivity: car 0, bubble 5, wave 6,
        // barrage 7, and any other value (such as headwear) 1. The code is sent as the "type"
        // extra with the name and id.
        if ("car".equals(prizeParamsName)) {
            fromType = 0;
        } else if ("bubble".equals(prizeParamsName)) {
            fromType = 5;
        } else if ("wave".equals(prizeParamsName)) {
            fromType = 6;
        } else if ("barrage".equals(prizeParamsName)) {
            fromType = 7;
        } else {
            fromType = 1;
        }
        Intent intent = new Intent(context, GiveGoodsActivity.class);
        intent.putExtra("carName", carName);
        intent.putExtra("goodsId", carId);
        intent.putExtra("type", fromType);
        context.startActivity(intent);

    }

    /**
     * The preview is chosen by category. Wave or headwear uses a reused HeadwearDialog; bubble
     * uses PreviewBubbleEffectsDialog, with this fragment as delegate so its confirm returns to
     * onConfirmed; barrage shows a fragment only when picUrl is set. Anything else uses
     * PreviewEffectsDialog with a video, a decrypted animation or a static picture.
     */
    private void previewGoods(CommodityInfo info) {
        String picUrl = info.getPicUrl();
        String vggUrl = info.getVggUrl();
        try {
            if ("wave".equals(prizeParamsName) || "headwear".equals(prizeParamsName)) {
                // The dialog is created once and reused. It is shown only when not already
                // showing, so repeated taps just reload its content.
                if (null == headwearDialog) {
                    headwearDialog = new HeadwearDialog(context);
                }
                // With an animation URL, it is decrypted and shown as an animation.
                // Otherwise, the static picUrl is shown without customization.
                if (!TextUtils.isEmpty(vggUrl)) {
                    String data = DESUtils.DESAndBase64Decrypt(vggUrl, DESUtils.giftCarSecret);
                    // The recipient's avatar is used when given, otherwise the current user's. The
                    // last argument is true for decrypted animation data and false for the static
                    // picUrl.
                    if (StringUtils3.isEmpty(userAvatar)) {
                        headwearDialog.loadHeadwear(currentUser.getAvatar(), data, true);
                    } else {
                        headwearDialog.loadHeadwear(userAvatar, data, true);
                    }
                } else {
                    if (StringUtils3.isEmpty(userAvatar)) {
                        headwearDialog.loadHeadwear(currentUser.getAvatar(), picUrl, false);
                    } else {
                        headwearDialog.loadHeadwear(userAvatar, picUrl, false);
                    }
                }
                if (!headwearDialog.isShowing()) {
                    headwearDialog.show();
                }
            } else if("bubble".equals(prizeParamsName)){
                // requireContext and requireActivity throw when the fragment is detached; the
                // catch at the end absorbs that.
                PreviewBubbleEffectsDialog bubbleEffectsDialog = new PreviewBubbleEffectsDialog(requireContext(), this, PreviewBubbleEffectsUIModel.Companion.create(picUrl, info));
                bubbleEffectsDialog.show();
            } else if ("barrage".equals(prizeParamsName)) {
                if (!TextUtils.isEmpty(info.getPicUrl())) {
                    new BarragePreviewFragment(picUrl)
                            .show(requireActivity().getSupportFragmentManager(), "BarragePreviewFragment");
                }
            }  else {
                //播放
                if (info.isVideo()){
                    //VAP
                    String vap = info.getVideoUrl();
                    // The commodity's customize flag becomes the model's playing state, and its
                    // customize content becomes the local path.
                    boolean isPlaying = info.getCustomize();
                    String localPath = info.getCustomizeContent();
                    // The second argument is the media kind: 2 for the video URL here, 1 for the
                    // decrypted SVGA URL, 0 for the static picture. The voice URL is passed in all
                    // three cases.
                    PreviewEffectsUIModel uiModel = PreviewEffectsUIModel.Companion.createWithVoice(vap, 2, info.getVoiceUrl());
                    uiModel.setPlaying(isPlaying);
                    uiModel.setLocalPath(localPath);
                    LogUtil.d(ShopCarSortFragment.class.getSimpleName(), "-------> vap:" + uiModel.getUrl());
                    PreviewEffectsDialog previewEffectsDialog = new PreviewEffectsDialog(requireContext(),uiModel);
                    previewEffectsDialog.show();
                }else {
                    //显示
                    String svgUrl = DESUtils.DESAndBase64Decrypt(vggUrl, DESUtils.giftCarSecret);
                    LogUtil.d(ShopCarSortFragment.class.getSimpleName(), "-------> svga:" + svgUrl);
                    boolean isPlaying = info.getCustomize();
                    String localPath = info.getCustomizeContent();
                    if (!TextUtils.isEmpty(svgUrl)) {
                        PreviewEffectsUIModel uiModel = PreviewEffectsUIModel.Companion.createWithVoice(svgUrl, 1, info.getVoiceUrl());
                        uiModel.setPlaying(isPlaying);
                        uiModel.setLocalPath(localPath);
                        PreviewEffectsDialog previewEffectsDialog = new PreviewEffectsDialog(requireContext(),uiModel);
                        previewEffectsDialog.show();
                    }else {
                        if (StringUtils3.isNotEmpty(picUrl)){
                            PreviewEffectsUIModel uiModel = PreviewEffectsUIModel.Companion.createWithVoice(picUrl, 0, info.getVoiceUrl());
                            uiModel.setPlaying(isPlaying);
                            uiModel.setLocalPath(localPath);
                            PreviewEffectsDialog previewEffectsDialog = new PreviewEffectsDialog(requireContext(),uiModel);
                            previewEffectsDialog.show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in a preview is only printed, so the tap shows nothing and the page
            // keeps running.
            e.printStackTrace();
        }
    }
}
