/*
 * Shows one category of shop goods as a two-column paged grid and drives buying and gifting from
 * it. Arguments fix the recipient, goods kind and hornType; refresh, loadMore and onReloadData ask
 * the presenter for a page, and onCommodityListLoaded hands the result to the list. Adapter
 * callbacks open a preview dialog, a popup with a buy entry and optionally a send entry, or a gift
 * confirmation, and confirmed actions go to the presenter. Its replies return as onBuySuccess,
 * which offers to request the bought goods, and onBalanceNotEnough, which offers the wallet; the
 * other view callbacks forward to FloatViewViewHelper.
 */
package com.pelridor.selnerex.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewSvgaEffect;
import com.pelridor.selnerex.ui.reusable.dialog.PreviewSvgaEffectsDialog;
import com.pelridor.selnerex.ui.user.GiveGoodsActivity;
import com.pelridor.selnerex.ui.user.adapter.MallShopAdapter;
import com.pelridor.selnerex.ui.user.presenter.FloatViewPresenter;
import com.pelridor.selnerex.ui.user.view.FloatViewView;
import com.pelridor.selnerex.ui.user.view.FloatViewViewHelper;
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity;
import com.pelridor.selnerex.ui.widget.ButtonItemFactory;
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager;
import com.pelridor.selnerex.ui.widget.HeadwearDialog;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(FloatViewPresenter.class)
public class ShopCarSortFragment extends BaseMvpListFragment<MallShopAdapter, FloatViewView, FloatViewPresenter> implements FloatViewView {
    /**
     * Current user, fetched once in onInitArguments; previewEffect uses its avatar as a fallback
     * and buyCommodity checks its VIP grade and experience level.
     */
    private UserInfo userInfo;
    @Nullable
    private SVGAImageView svgaImage;

    /**
     * Created on the first headwear preview and reused for every later one.
     */
    private HeadwearDialog headwearDialog;
    private long userUid;
    private String userAvatar = "";
    private String shortUrl = "";
    private String prizeParamsName = "";
    private boolean showVgg;
    /**
     * Page category, 1 to 4 from the parent tabs, sent with every list and goods request; 0 when
     * the argument is absent.
     */
    private int hornType;
    private String giveName = "";

    private boolean svgaPlaying;

    private void showBuyConfirm(String title, final String goodsId) {
        // The title is wrapped in a green font tag so Html.fromHtml renders it coloured between
        // the two localized phrases, with the recipient name appended after them.
        String content = getString(R.string.ensure_buy) + "<font color='#0BC998'>“" + title + "”</font>" + getString(R.string.and_give_it_to) + giveName + "？";
        Spanned msg = Html.fromHtml(content);
        getDialogManager().showOkCancelDialog(msg, "", mContext.getResources().getString(R.string.ensure),
            mContext.getResources().getString(R.string.cancel), true, new BaseActivity.ClickListener() {
                @Override
                public void onTitleClick() {
                }

                @Override
                public void onCancelClick() {
                }

                @Override
                public void onOkClick() {
                    // Only OK proceeds to the gift; the title and cancel handlers do nothing here.
                    buyGoodsForUser(goodsId);
                }
            });
    }

    private void previewEffect(String picUrl, String effectUrl) {
        try {

            // Headwear is previewed through setHeadwear on an avatar; every other goods kind plays
            // only its converted effect URL.
            if ("headwear".equals(prizeParamsName)) {
                if (headwearDialog == null) headwearDialog = new HeadwearDialog(mContext);
                // With an effect URL the converted path is passed with the flag true; otherwise
                // the static picUrl is used with false.
                if (!TextUtils.isEmpty(effectUrl)) {
                    String path = UrlUtils.convert(effectUrl, UrlUtils.DEFAULT_MODE);
                    // The avatar from the arguments wins; a blank one falls back to the current
                    // user's avatar.
                    if (StringUtils3.isBlank((CharSequence) userAvatar)) {
                        headwearDialog.setHeadwear(userInfo.getAvatar(), path, true);
                    } else {
                        headwearDialog.setHeadwear(userAvatar, path, true);
                    }
                } else {
                    if (StringUtils3.isBlank((CharSequence) userAvatar)) {
                        headwearDialog.setHeadwear(userInfo.getAvatar(), picUrl, false);
                    } else {
                        headwearDialog.setHeadwear(userAvatar, picUrl, false);
                    }
                }
                // Because one dialog is reused, a second preview only updates it and shows it if
                // it was closed.
                if (!headwearDialog.isShowing()) {
                    headwearDialog.show();
                }
            } else {
                String path = UrlUtils.convert(effectUrl, UrlUtils.DEFAULT_MODE);
                // An empty converted path shows nothing.
                if (!TextUtils.isEmpty(path)) {
                    new PreviewSvgaEffectsDialog(requireContext(), PreviewSvgaEffect.Companion.fromUrl(path)).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void buyGoodsForUser(String goodsId) {
        // Gifting needs a goods id and a positive recipient uid; the default uid 0 from a missing
        // bundle is rejected here with a toast.
        if (TextUtils.isEmpty(goodsId) || userUid <= 0) {
            toast(getString(R.string.param_error));
            return;
        }
        //给好友
        getDialogManager().showProgressDialog(mContext);
        getMvpPresenter().giveGoods(prizeParamsName, goodsId, userUid);
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new CustomGridLayoutManager(mContext, 2);
    }


    @Override
    protected void initRecyclerView() {
        if (getActivity() != null) {
            // The callback's no-argument a() clears svgaPlaying and hides and stops the view; the
            // other two callbacks do nothing.
            svgaImage = getActivity().findViewById(R.id.svgaImage);
            svgaImage.setClearsAfterStop(true);
            svgaImage.setLoops(1);
            svgaImage.setCallback(new com.opensource.svgaplayer.a() {
                @Override
                public void a() {
                    svgaPlaying = false;
                    if (svgaImage != null) {
                        svgaImage.setVisibility(View.GONE);
                        svgaImage.stopAnimation();
                    }
                }

                @Override
                public void a(int i, double v) {

                }

                @Override
                public void b() {
                }
            });
        }
        mRecyclerView.setItemViewCacheSize(-1);
    }

    @Override
    protected void loadMore() {
        // loadMore, refresh and onReloadData send the same request: which page arrives depends on
        // the base class's getCurrentPage, while shortUrl and hornType pick the goods list.
        getMvpPresenter().loadCommodityList(getCurrentPage(), shortUrl, hornType);
    }

    @Override
    public void refresh() {
        getMvpPresenter().loadCommodityList(getCurrentPage(), shortUrl, hornType);
    }

    public void openWallet() {
        MyWalletNewActivity.start(mContext);
    }

    /**
     * Entry used by onBuySuccess; it only delegates to giveGoodsRequest.
     */
    public void giveGoods(String goodsId) {
        giveGoodsRequest(goodsId);
    }

    public void buyGoods(String goodsId) {
        buyGoodsForUser(goodsId);
    }

    public void giveGoodsRequest(String goodsId) {
        // An empty id, such as an empty buy result, sends nothing.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        getMvpPresenter().requestGoods(prizeParamsName, goodsId, shortUrl, hornType);
    }

    @Override
    protected void onReloadData() {
        showLoading();
        getMvpPresenter().loadCommodityList(getCurrentPage(), shortUrl, hornType);
    }

    private void showGiveAndBuyPopup(int type, final String goodsId, final String title, final CommodityInfo commodityInfo) {
        List<ButtonItem> buttonItems = new ArrayList<>();
        buttonItems.add(createBuyItem(type, goodsId, title, commodityInfo));
        // The send entry hands off to GiveGoodsActivity instead of gifting here; the type extra is
        // 0 for "car" goods and 1 for any other kind.
        buttonItems.add(ButtonItemFactory.createItem(getString(R.string.send_to_ta), () -> {
            Intent intent = new Intent(mContext, GiveGoodsActivity.class);
            intent.putExtra("carName", title);
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("type", "car".equals(prizeParamsName) ? 0 : 1);
            mContext.startActivity(intent);
        }));
        getDialogManager().showCommonPopupDialog(buttonItems, getString(R.string.cancel));
    }

    @Override
    protected MallShopAdapter createAdapter() {
        // Uid, goods kind and showVgg are copied into the adapter at creation, so later
        // reassignment of these fields does not reach it.
        MallShopAdapter mAdapter = new MallShopAdapter(mContext);
        mAdapter.setUid(userUid);
        mAdapter.setOnPreviewListener((picUrl, effectUrl) -> previewEffect(picUrl, effectUrl));
        mAdapter.setOnGoodsClickListener(new MallShopAdapter.OnGoodsClickListener() {
            @Override
            public void onGiveAndBuy(int type, final String goodsId, final String title, final CommodityInfo commodityInfo) {
                showGiveAndBuyPopup(type, goodsId, title, commodityInfo);
            }

            @Override
            public void onBuy(int type, final String goodsId, final String title, final CommodityInfo commodityInfo) {
                showBuyPopup(type, goodsId, title, commodityInfo);
            }

            // Gift-to-friend skips the popup and goes straight to the confirmation; the uid
            // argument is unused and the recipient comes from userUid.
            @Override
            public void onGiveToFriend(final String goodsId, String title, long uid) {
                showBuyConfirm(title, goodsId);
            }
        });
        mAdapter.goodsType = prizeParamsName;
        mAdapter.showVgg = showVgg;

        return mAdapter;
    }

    private void showBuyPopup(int type, final String goodsId, final String title, final CommodityInfo commodityInfo) {
        List<ButtonItem> buttonItems = new ArrayList<>();
        buttonItems.add(createBuyItem(type, goodsId, title, commodityInfo));
        getDialogManager().showCommonPopupDialog(buttonItems, getString(R.string.cancel));
    }

    @Override
    protected void onInitArguments(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // userInfo is set only when a bundle is present; with a null bundle it stays null.
        userInfo = getMvpPresenter().getCurrentUserInfo();

        userUid = savedInstanceState.getLong("user_uid", 0);
        userAvatar = savedInstanceState.getString("user_avatar", "");
        shortUrl = savedInstanceState.getString("shortUrl", "");
        prizeParamsName = savedInstanceState.getString("prizeParamsName", "");
        showVgg = savedInstanceState.getBoolean("showVgg", false);
        giveName = savedInstanceState.getString("giveName", "");
        hornType = savedInstanceState.getInt("hornType", 0);
    }

    @Override
    public void refreshUserInfo() {
        CoreManager.getCore(IUserCore.class).requestUserInfo(getMvpPresenter().getCurrentUserId());
    }

    @Override
    public void onCommodityListLoaded(@Nullable List<CommodityInfo> commodityInfoList) {
        setListData(commodityInfoList);
    }

    private ButtonItem createBuyItem(final int type, final String goodsId, final String goodsName, final CommodityInfo commodityInfo) {
        // Tapping the buy entry shows a second confirmation naming the goods and its effective
        // time; only OK reaches buyCommodity.
        return ButtonItemFactory.createItem(getString(R.string.buy_for_myself), () -> getDialogManager().showOkCancelDialog(getString(R.string.ensure_buy_new, goodsName, String.valueOf(commodityInfo.getEffectiveTime())),
            true, new BaseActivity.ClickListener() {
                @Override
                public void onTitleClick() {

                }

                @Override
                public void onCancelClick() {

                }

                @Override
                public void onOkClick() {
                    buyCommodity(commodityInfo, type, goodsId);
                }
            }));
    }

    @Override
    public void onBuySuccess(final String result) {
        // The result string is treated as a goods id: OK passes it to giveGoods, which requests
        // the goods with this page's kind, short URL and hornType.
        getDialogManager().showOkCancelDialog(getString(R.string.my_goods_buy_success), true, new BaseActivity.ClickListener() {
            @Override
            public void onTitleClick() {
            }

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                giveGoods(result);
            }
        });

    }

    public void buyCommodity(CommodityInfo commodityInfo, int giveOrBuy, String goodsId) {
        // Grade requirements: 3 is checked against the VIP grade, 4 against the experience level
        if (commodityInfo.getHornType() == 3) {
            // The check uses the commodity's own hornType, not this page's. Example: grade 5 with
            // a VIP grade of 4 toasts the VIP error and sends nothing, while a VIP grade of 5
            // passes; any other hornType skips the check.
            if (userInfo.getVipGrade() < commodityInfo.getGrade()) {
                toast(R.string.room_background_buy_vip_error);
                return;
            }
        } else if (commodityInfo.getHornType() == 4) {
            if (userInfo.getExperLevel() < commodityInfo.getGrade()) {
                toast(R.string.room_background_buy_level_error);
                return;
            }
        }
        getDialogManager().showProgressDialog(mContext);
        // giveOrBuy is the type the adapter reported; the goods kind and short URL come from this
        // page's arguments.
        getMvpPresenter().buyGoods(giveOrBuy, prizeParamsName, goodsId, shortUrl);
    }

    @Override
    public void onBalanceNotEnough() {
        getDialogManager().showOkCancelDialog(getString(R.string.no_money_tip), true, new BaseActivity.ClickListener() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                // OK on the low-balance dialog opens the wallet screen.
                openWallet();
            }
        });
    }


    /**
     * Writes the keys onInitArguments reads, including hornType, which selects this page's
     * category.
     */
    public static ShopCarSortFragment newInstance(long uid, String userAvatar, String shortUrl, String prizeParamsName, boolean showVgg, String giveName, int hornType) {
        Bundle bundle = new Bundle();
        ShopCarSortFragment fragment = new ShopCarSortFragment();
        bundle.putLong("user_uid", uid);
        bundle.putString("user_avatar", userAvatar);
        bundle.putString("shortUrl", shortUrl);
        bundle.putString("prizeParamsName", prizeParamsName);
        bundle.putBoolean("showVgg", showVgg);
        bundle.putString("giveName", giveName);
        bundle.putInt("hornType", hornType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFloatViewLoaded(FloatViewBean floatViewConfig) {
        FloatViewViewHelper.onFloatViewLoaded(this, floatViewConfig);
    }

    @Override
    public void onRoomBackgroundListLoaded(@Nullable List<RoomBackground> roomBgList) {
        FloatViewViewHelper.onRoomBackgroundListLoaded(this, roomBgList);
    }

    @Override
    public void onRoomBackgroundLoaded(RoomBackground roomBg) {
        FloatViewViewHelper.onRoomBackgroundLoaded(this, roomBg);
    }


    @Override
    public void onFloatViewListLoaded(@Nullable List<FloatViewBean> floatViewConfig) {
        FloatViewViewHelper.onFloatViewListLoaded(this, floatViewConfig);
    }

    @Override
    public void onFloatViewChanged(FloatViewBean floatViewConfig) {

        FloatViewViewHelper.onFloatViewChanged(this, floatViewConfig);
    }
}
