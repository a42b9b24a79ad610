/*
 * Connects a shop screen to its ShopModel: commodity, float-view and room-background lists are
 * fetched, and purchases, gifts and use or renew actions are sent, with each asynchronous result
 * passed back to the attached ShopView. Each callback checks getMvpView() for null before touching
 * the view, so results that arrive after the view detaches are dropped for the view, though some
 * global notifications still fire. Purchases and renewals refresh wallet info through IPayCore.
 * Purchases and gifts broadcast "onRequestGift" to IUserClient listeners. Applying a room
 * background also updates the current room info and broadcasts to IBgClient.
 */
package com.pelridor.selnerex.ui.user.presenter;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.room.IBgClient;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.CommodityInfo;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

import shop.ShopView;
import shop.ShopModel;

public class ShopPresenter extends BaseMvpPresenter<ShopView> {

    /**
     * Created once in the constructor and shared by every request, so every method sends its call
     * through the same model instance.
     */
    private final ShopModel shopModel;

    public ShopPresenter() {
        shopModel = new ShopModel();
    }

    /**
     * Results are not merged or cached here; each response replaces what the view shows, so paging
     * is left to the view.
     */
    public void loadCommodities(int page, String type, int pageSize) {
        shopModel.getCommodityList(page, type, pageSize, new HttpRequestCallBack<List<CommodityInfo>>() {
            @Override
            public void onSuccess(String message, List<CommodityInfo> response) {
                // The view may have detached while the request was in flight, so every callback
                // guards against a null view before calling it.
                if (getMvpView() != null) {
                    getMvpView().showCommodities(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // Failure is reported as a null list, so showCommodities must accept null as
                    // well as an empty list.
                    getMvpView().showCommodities(null);
                }
            }
        });
    }

    /**
     * name is final because the success callback captures it and echoes it back to the view.
     */
    public void purchaseCommodity(int commodityId, String price, final String name, String type) {
        shopModel.buyCommodity(commodityId, price, name, type, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onCommodityPurchased(name);
                }
                // These two calls sit outside the view check, so listeners and the wallet refresh
                // still run when the screen has already closed.
                CoreManager.notifyClients(IUserClient.class, "onRequestGift");
                CoreManager.getCore(IPayCore.class).getWalletInfo(getCurrentUserId());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // Failure code 10062 is routed to onRenewalRequired instead of a toast;
                    // renewFloatView and renewRoomBackground branch on the same code.
                    if (code == 10062)
                        getMvpView().onRenewalRequired();
                    else
                        getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Mirrors loadCommodities: a failed request reaches the view as showFloatViews(null).
     */
    public void loadFloatViews(int page) {
        shopModel.getFloatViewList(page, new HttpRequestCallBack<List<FloatViewBean>>() {
            @Override
            public void onSuccess(String message, List<FloatViewBean> response) {
                if (getMvpView() != null) {
                    getMvpView().showFloatViews(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().showFloatViews(null);
                }
            }
        });
    }

    /**
     * Same pattern as loadFloatViews: on failure, showRoomBackgrounds receives null in place of a
     * list.
     */
    public void loadRoomBackgrounds(int page) {
        shopModel.getRoomBackgroundList(page, new HttpRequestCallBack<List<RoomBackground>>() {
            @Override
            public void onSuccess(String message, List<RoomBackground> response) {
                if (getMvpView() != null) {
                    getMvpView().showRoomBackgrounds(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().showRoomBackgrounds(null);
                }
            }
        });
    }

    /**
     * Unlike purchaseCommodity, a successful gift sends "onRequestGift" but does not request fresh
     * wallet info.
     */
    public void sendGift(String commodityPrice, String commodityType, long uid) {
        shopModel.giveDecoration(commodityPrice, commodityType, uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(getString(R.string.send_success));
                }
                CoreManager.notifyClients(IUserClient.class, "onRequestGift");
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * type and pageSize are final because the success path reuses them to reload the first page,
     * for example loadCommodities(1, type, 20) when pageSize is 20.
     */
    public void redeemCommodity(String commodityId, String reason, final String type, final int pageSize) {
        shopModel.useDecoration(commodityId, reason, type, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // The reload sits inside the view check, so the list is only refreshed while a
                // view is attached; this path also never calls dismissDialog.
                if (getMvpView() != null) {
                    getMvpView().onDecorationRedeemed();
                    // Refresh the commodity list
                    loadCommodities(1, type, pageSize);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * On success the view gets the FloatViewBean returned by the server, not a locally built one.
     */
    public void useFloatView(int floatViewId) {
        shopModel.useFloatView(floatViewId, new HttpRequestCallBack<FloatViewBean>() {
            @Override
            public void onSuccess(String message, FloatViewBean response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(getString(R.string.black_operate_success));
                    getMvpView().onFloatViewUsed(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * The view is told about the same FloatViewBean that was passed in, not the server response,
     * so it updates its own object.
     */
    public void renewFloatView(final FloatViewBean floatViewBean) {
        shopModel.buyFloatView(floatViewBean, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(getString(R.string.black_renewal_success));
                    getMvpView().onFloatViewRenewed(floatViewBean);
                    // Unlike purchaseCommodity, the wallet refresh here runs only while a view is
                    // attached.
                    CoreManager.getCore(IPayCore.class).getWalletInfo(getCurrentUserId());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    if (code == 10062) {
                        getMvpView().onRenewalRequired();
                    } else {
                        getMvpView().toast(msg);
                    }
                }
            }
        });
    }

    /**
     * On success the server's RoomBackground drives both the in-memory room state and the
     * broadcast.
     */
    public void applyRoomBackground(int backgroundId) {
        shopModel.useRoomBackground(backgroundId, new HttpRequestCallBack<RoomBackground>() {
            @Override
            public void onSuccess(String message, RoomBackground response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(getString(R.string.black_operate_success));

                    // If there is no current room, the room update is skipped, but the IBgClient
                    // broadcast below still happens.
                    RoomInfo roomInfo = getCurrentServiceRoomInfo();
                    if (roomInfo != null) {
                        // The image URL, the video flag and the video URL are copied together so
                        // the room info never mixes two backgrounds.
                        roomInfo.setBackground(response.getUrl());
                        roomInfo.setBackgroundIsVideo(response.isVideo());
                        roomInfo.setBackgroundVideoUrl(response.getVideoUrl());
                    }
                    // Listeners receive only the image URL; they can read the video fields from
                    // the room info updated above.
                    CoreManager.notifyClients(IBgClient.class, "bgModify", response.getUrl());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Works the same way as renewFloatView: the caller's RoomBackground is passed back to the
     * view, the wallet is refreshed only while a view is attached, and code 10062 leads to
     * onRenewalRequired.
     */
    public void renewRoomBackground(final RoomBackground roomBackground) {
        shopModel.buyRoomBackground(roomBackground, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(getString(R.string.black_renewal_success));
                    getMvpView().onRoomBackgroundRenewed(roomBackground);
                    CoreManager.getCore(IPayCore.class).getWalletInfo(getCurrentUserId());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    if (code == 10062) {
                        getMvpView().onRenewalRequired();
                    } else {
                        getMvpView().toast(msg);
                    }
                }
            }
        });
    }
}
