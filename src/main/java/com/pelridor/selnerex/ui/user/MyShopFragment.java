/*
 * Lists the user's owned dress-up items of one shop type in a two-column grid and lets them
 * preview, equip or renew each one. onCreate caches the logged-in user, onFindViews looks up the
 * list and an SVGA view in the host activity, and initiate wires the MyCarAdapter callbacks and
 * starts the first load. Shop type, item type, module path and the effects flag must be set
 * through the setters before initiate runs. The adapter copies two of them at that point, and the
 * request URLs and parameter names are built from the rest. A preview opens a reused
 * HeadwearDialog for "headwear" items and otherwise plays a decoded SVGA once. Renewal confirms
 * first, checks VIP or level limits locally, posts to the module's purchase path and reloads the
 * list.
 */
package com.pelridor.selnerex.ui.user;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.selnerex.ui.widget.HeadwearDialog;
import com.pelridor.selnerex.utils.SvgaLoader;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.DecodeUtil;
import com.pelridor.xchat_framework.util.util.ExtrasBundle;

import java.util.List;
import java.util.Map;

public class MyShopFragment extends BaseFragment {

    /**
     * Chooses which list the server returns and which response key is read: 1 reads "head" and 2
     * reads "giftCar".
     */
    private int shopType = 0;
    /**
     * Prefix of the id parameter name; for example, "headwear" gives "headwearId". The value
     * "headwear" also routes previews to the dialog instead of the animation.
     */
    private String itemType = "";
    /**
     * Lets playSvga run only one animation at a time. It is cleared when the animation finishes or
     * fails to load.
     */
    private boolean svgaPlaying = false;
    /**
     * When false, playSvga returns at once and no loading dialog appears at start. It is also
     * copied into the adapter's selectable flag.
     */
    private boolean enableEffects;
    /**
     * Path segment placed between the host URL and "/use" or "/purse".
     */
    private String modulePath;
    private RecyclerView recyclerView;
    private MyCarAdapter carAdapter;
    /**
     * Looked up in the host activity's layout rather than in this fragment's view.
     */
    private SVGAImageView caltaDor;
    /**
     * Created on the first headwear preview and reused for later ones.
     */
    private HeadwearDialog headwearDialog;
    /**
     * Cached in onCreate. Its avatar, VIP grade and experience level are read by the preview and
     * renewal code without a null check.
     */
    private UserInfo loginUser;
    public String getItemType() {
        return itemType;
    }
    public String getModulePath() {
        return modulePath;
    }
    public int getShopType() {
        return shopType;
    }
    public boolean getEnableEffects() {
        return enableEffects;
    }

    /**
     * Stores the given value under "key" in the fragment arguments.
     */
    public static MyShopFragment newInstance(long shopType) {
        Bundle bundle = new Bundle();
        bundle.putLong("key", shopType);
        MyShopFragment fragment = new MyShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setEnableEffects(boolean enableEffects) {
        this.enableEffects = enableEffects;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setModulePath(String modulePath) {
        this.modulePath = modulePath;
    }

    @Override
    public void initiate() {
        // The animation view starts hidden, plays a single loop and clears its frame when stopped.
        caltaDor.setVisibility(View.GONE);
        caltaDor.setClearsAfterStop(true);
        caltaDor.setLoops(1);
        caltaDor.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void b() {

            }

            @Override
            public void onFinished() {
                // Resetting the flag here is what lets the next preview play; otherwise playSvga
                // would keep returning early.
                svgaPlaying = false;
                caltaDor.setVisibility(View.GONE);
                caltaDor.stopAnimation();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        carAdapter = new MyCarAdapter(getContext());
        carAdapter.setOnCarTypeListener(new MyCarAdapter.OnCarTypeListener() {
            @Override
            public void useMount(String picUrl, String svgaUrl) {
                // Any exception from decoding or showing is caught and printed, so a bad URL just
                // skips this preview.
                try {
                    if ("headwear".equals(getItemType())) {
                        if (headwearDialog == null) {
                            headwearDialog = new HeadwearDialog(mContext);
                        }
                        // A non-empty svgaUrl is decoded and shown animated over the user's
                        // avatar; otherwise the static picUrl is shown with the animation flag
                        // off.
                        if (!TextUtils.isEmpty(svgaUrl)) {
                            String decodePicUrl = DecodeUtil.decode(svgaUrl, DecodeUtil.KEY);
                            headwearDialog.setHeadwear(loginUser.getAvatar(), decodePicUrl, true);
                        }else {
                            headwearDialog.setHeadwear(loginUser.getAvatar(), picUrl, false);
                        }
                        // The dialog is reused, so show is called only when it is not already
                        // visible.
                        if (!headwearDialog.isShowing()) {
                            headwearDialog.show();
                        }
                    }else {
                        // Every non-headwear item takes the SVGA path, which does nothing when
                        // effects are off or an animation is already playing.
                        playSvga(DecodeUtil.decode(svgaUrl, DecodeUtil.KEY));
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        carAdapter.setOnPurchaseListener(new MyCarAdapter.OnPurchaseListener() {
            @Override
            public void onPurchase(int type,  String id, String name, ExtrasBundle item) {
                purchaseItem(type, id, name, item);
            }
        });
        // Both values are copied once here, so setter calls made after initiate do not reach the
        // adapter.
        carAdapter.carType = getItemType();
        carAdapter.selectable = getEnableEffects();
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click equips the adapter's selectedCarId rather than reading the
                // clicked position; useItem ignores an empty id.
                if (null != carAdapter) {
                    useItem(carAdapter.selectedCarId);
                }
            }
        });
        recyclerView.setAdapter(carAdapter);
        recyclerView.setItemViewCacheSize(-1);
        // The loading dialog appears only with effects on. Both load callbacks dismiss the dialog
        // manager's dialog either way.
        if (getEnableEffects()) {
            getDialogManager().showProgressDialog(getContext(), getString(R.string.loading));
        }
        // Uses the shop type set before initiate, which picks the response key read in onResponse.
        loadShopItems(getShopType());
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.shop_fragment;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.rv_shop);
        // The animation view comes from the activity, so getActivity() must be non-null when the
        // views are found.
        caltaDor = getActivity().findViewById(R.id.svga_views);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once from the user core's cache when the fragment is created.
        loginUser = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    /**
     * Fetches the owned items of the given type using uid and ticket. On code 200 it picks the
     * list by the current shop type: 1 reads "head", 2 reads "giftCar", and any other value leaves
     * the list null, which is then passed to the adapter.
     */
    private void loadShopItems(int shopType) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid",  ""+ CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("type", shopType + "");
        OkHttpManager.getInstance().getRequest(UriProvider.getMyDressup(), params, new OkHttpManager.MyCallBack<ExtrasBundle>() {
            @Override
            public void onError(Exception e) {
                if (getDialogManager() != null) {
                    getDialogManager().dismissDialog();
                }
                toast(getString(R.string.http_network_anomaly));
            }
            @Override
            public void onResponse(ExtrasBundle response) {
                // If dismissing the dialog throws, the response is dropped and the list is left
                // unchanged.
                try {
                    if (getDialogManager() != null) {
                        getDialogManager().dismissDialog();
                    }
                }catch (Exception e) {
                    return;
                }
                if (response.getInt("code") == 200) {
                    ExtrasBundle data1 = response.getBundle("data");
                    List<ExtrasBundle> data2 = null;
                    if (getShopType() == 1) {
                        data2 = data1.getBundleList("head");
                    }else if (getShopType() == 2) {
                        data2 = data1.getBundleList("giftCar");
                    }

                    carAdapter.setNewData(data2);
                } else {
                    // A non-200 code shows the server's "message", or the network error text when
                    // there is none.
                    toast(response.getString("message", getString(R.string.http_network_anomaly)));
                }
            }
        });
    }

    /**
     * Equips an item by posting "<itemType>Id" to "<modulePath>/use". For example, item type
     * "headwear" and id "12" send headwearId=12. An empty id returns before any dialog or request.
     */
    public void useItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        getDialogManager().showProgressDialog(mContext, "");
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid",  ""+ CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put(getItemType() + "Id", "" + (TextUtils.isEmpty(id) ? "-1" : id));
        OkHttpManager.getInstance().doPostRequest(UriProvider.JAVA_HOST_URL + getModulePath() + "/use", params, new OkHttpManager.MyCallBack<ExtrasBundle>() {
            @Override
            public void onError(Exception e) {
                getDialogManager().dismissDialog();
                toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.http_network_anomaly));
            }

            @Override
            public void onResponse(ExtrasBundle response) {
                // Only code 200 has an effect: it requests fresh user info. The grid is not
                // reloaded, and other codes show nothing.
                getDialogManager().dismissDialog();
                if (response.getInt("code") == 200) {
                    CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
                }
            }
        });
    }

    private void purchaseItem(int type, String id, String name, final ExtrasBundle item) {
        // The confirm text is filled with the item's name and its "effectiveTime" value. Nothing
        // is sent unless the user presses OK.
        getDialogManager().showOkCancelDialog(getString(R.string.ensure_renewal, "" + name, "" + item.getLong("effectiveTime")), true, new DialogManager.AbsOkDialogListener() {
            @Override
            public void onOk() {
                // Horn type 3 requires a VIP grade of at least the item's "grade", and horn type 4
                // requires that experience level. For example, grade 5 against VIP grade 3 shows a
                // toast and sends no request.
                if (item.getInt("hornType") == 3 && loginUser.getVipGrade() < item.getInt("grade")) {
                    toast(R.string.room_background_buy_vip_error);
                    return;
                } else if (item.getInt("hornType") == 4 && loginUser.getExperLevel() < item.getInt("grade")) {
                    toast(R.string.room_background_buy_level_error);
                    return;
                }

                getDialogManager().showProgressDialog(getContext(), getString(R.string.waiting_text));
                Map<String, String> params = CommonParamUtil.getDefaultParam();
                params.put("uid",  ""+ CoreManager.getCore(IAuthCore.class).getCurrentUid());
                params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
                params.put("type", "" + type);
                // The id parameter name follows the same "<itemType>Id" rule as useItem.
                params.put(getItemType() + "Id", id);
                OkHttpManager.getInstance().doPostRequest(UriProvider.JAVA_HOST_URL + getModulePath() + "/purse", params, new OkHttpManager.MyCallBack<ExtrasBundle>() {
                    @Override
                    public void onError(Exception e) {
                        getDialogManager().dismissDialog();
                        toast(getString(R.string.http_network_anomaly));
                    }

                    @Override
                    public void onResponse(ExtrasBundle response) {
                        getDialogManager().dismissDialog();
                        // On success, IUserClient listeners get "onRequestGift", user info is
                        // refreshed and the list reloads, so renewed days appear. Code 10062 shows
                        // the recharge prompt; other codes show the server message.
                        if (response.getInt("code") == 200) {
                            CoreManager.notifyClients(IUserClient.class, "onRequestGift");
                            toast(getString(R.string.black_renewal_success));
                            CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
                            loadShopItems(getShopType());
                        } else if (response.getInt("code") == 10062) {
                            toast(getString(R.string.gold_no_enough_recharge));
                        } else {
                            toast(response.getString("message", getString(R.string.http_network_anomaly)));
                        }
                    }
                });
            }
        });
    }

    public void onTypeChanged(String type) {

    }

    /**
     * Loads and plays an animation once. It returns early while another one is playing or when
     * effects are off. The flag is set before the asynchronous load, so repeated taps during
     * loading are ignored.
     */
    private void playSvga(String svgaUrl) throws Exception{
        if (svgaPlaying) {
            return;
        }
        if (!getEnableEffects()) {
            return;
        }
        svgaPlaying = true;

            SvgaLoader.load(getContext(), svgaUrl, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    caltaDor.setImageDrawable(drawable);
                    // The view is made visible only after the drawable is set and started, so it
                    // is never shown empty.
                    caltaDor.startAnimation();
                    caltaDor.setVisibility(View.VISIBLE);
                    // Animates alpha upward from 0 over 800 ms with an ease-in-out curve.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(caltaDor, "alpha", 0.f, 2.f).setDuration(800);
                    animator1.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator1.start();
                }
                @Override
                public void onError() {
                    // Clearing the flag on a failed load lets a later preview try again.
                    svgaPlaying = false;
                }
            });
    }
}
