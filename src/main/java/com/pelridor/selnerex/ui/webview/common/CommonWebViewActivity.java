/*
 * Hosts a web page in a WebView screen, links it to native code through a JavaScript bridge and
 * the page's own script functions, and runs a Google Play in-app purchase for the page. A purchase
 * starts in showMessage, which checks Play services and asks BillingManager for owned items. The
 * answer comes back in onPurchasesUpdated: unconsumed purchases are queued in pendingOrders and
 * checked one at a time with the server, then consumed; with none, a server order is created and
 * the Play purchase flow is launched. After a consume the page is told through getMessage. The
 * generatingOrder and presenterPending flags and the shared dialogManager keep these async
 * callbacks from running twice.
 */
package com.pelridor.selnerex.ui.webview.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonSyntaxException;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.pay.ChargePresenter;
import com.pelridor.selnerex.ui.reusable.AppWebView;
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2;
import com.pelridor.selnerex.ui.widget.ShareDialog2;
import com.pelridor.selnerex.ui.widget.ShareMenu;
import com.pelridor.selnerex.ui.widget.SharePreloadModel;
import com.pelridor.selnerex.utils.AppWebViewClient;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ActivityShareToThirdPlatform;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.count.IChargeClient;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil;
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken;
import com.pelridor.xchat_core.redpacket.WebViewInfo;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.share.IShareCoreClient;
import com.pelridor.xchat_core.share.Platform;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.LocaleUtils;
import com.pelridor.xchat_framework.util.util.NetworkUtils2;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.ToastUtils2;
import com.pelridor.xchat_framework.util.util.UiUtils;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.billing.BillingManager;
import app.billing.PayCallback;
import app.billing.PurchaseInfo;
import app.billing.PurchaseListener;
import app.billing.PurchaseRecord;
import app.gift.tips.ChargeView;
import app.room.utils.DeepLinkGenProxyImpl;
import json.JsonUtil;
import app.appsflyer.AppsFlyerTracker;

/**
 * The presenter is built from the annotation. The activity is its own share listener, billing
 * listener, pay callback and charge view, so every async result comes back to a method of this
 * class.
 */
@CreatePresenter(ChargePresenter.class)
public class CommonWebViewActivity extends BaseMvpActivity<ChargeView, ChargePresenter>
		implements ShareDialog2.ShareListener, PurchaseListener, PayCallback, ChargeView, ShareActivityView<CommonWebViewActivity> {

	private ProgressBar progressBar;
	private AppWebView webView;
	private View titleBar;
	private TextView titleView;
	private TextView subTitleView;
	private WebChromeClient chromeClient;
	private ValueCallback<android.net.Uri> uploadCallback;
	private String url, detailUrl;
	private ImageView backButton, shareButton;
	private WebViewInfo webViewInfo = null;
	private boolean hideTitle;

	private int position;
	/**
	 * Request code sent with the image chooser and matched again in onActivityResult and
	 * handleFileChooserResult.
	 */
	private int FILE_CHOOSER_REQUEST_CODE = 9090;
	private Handler handler = new Handler();
	private DialogManager dialogManager;
	/**
	 * Fake load progress that progressRunnable raises and onPageFinished sets to 100.
	 */
	private int progressValue;
	private ValueCallback<Uri[]> filePathCallback;
	/**
	 * Created in initPresenter and released in onDestroy; every Play Billing call goes through it.
	 */
	private BillingManager payPresenter;  // 支付的 Presenter
	private ChargeBean chargeBean;

	/**
	 * Last result from paySuccess; onConsumeFinished hands it to the purchase trackers.
	 */
	protected PurchaseInfo payResult; // 支付结果

	private String chargeProdId;
	private String orderNum;
	/**
	 * Set while a server order request is in flight and cleared by both generator result
	 * callbacks, so repeated calls to generateOrder send only one request.
	 */
	private boolean generatingOrder = false;
	/**
	 * FIFO queue of purchases awaiting server verification; startCheckOrder and nextCheckOrder
	 * always take index 0.
	 */
	private List<PurchaseRecord> pendingOrders = new ArrayList<>();
	/**
	 * True from initPresenter until showMessage queries inventory; while true, an empty purchase
	 * update does not create a new order.
	 */
	private boolean presenterPending = false;

	/**
	 * Only the url extra is set here, so hideTitle stays false and position stays 0.
	 */
	public static void start(Context context, String url) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read and the user locale applied before super.onCreate, so the layout
		// inflates with the user's language. Any exception during setup is reported to crash
		// reporting and closes the screen.
		try {
			Intent intent = getIntent();
			url = intent.getStringExtra("url");
			hideTitle = intent.getBooleanExtra("hideTitle", false);
			LocaleUtils.applyUserLocale(this);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_common_web_view);
			LogUtil.d("mylog", url);
			// The position extra is increased by one before it reaches the JS interface, so the
			// default 0 becomes 1.
			position = intent.getIntExtra("position", 0);
			position++;
			// initViews must run before loadUrlAndInit because initData uses the progress bar,
			// buttons and title views found there.
			initViews();
			initPresenter();
			loadUrlAndInit(url);
		} catch (Exception exception) {
			CrashReport.postCatchedException(exception);
			ToastUtils2.showLong("WEB INIT ERROR");
			finish();
		}
	}

	/**
	 * Adds 3 every 10 ms while the value is below 96. From 0 this takes 32 steps and stops at
	 * exactly 96, leaving the last jump to 100 for onPageFinished.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (progressValue < 96) {
				progressValue += 3;
				progressBar.setProgress(progressValue);
				handler.postDelayed(progressRunnable, 10);
			}
		}
	};

	private void initViews() {
		webView = (AppWebView) findViewById(R.id.webview);
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.title_text_view);
		titleBar = findViewById(R.id.rl_web_bar);
		subTitleView = (TextView) findViewById(R.id.tv_sub_title);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// Appends a fixed marker to the default user agent so pages can tell they run inside the
		// app.
		webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "miaomiaooeAppAndroid");
		// One-shot flag: when set elsewhere, the WebView cache is cleared once here and the flag
		// is reset.
		Boolean webViewClear = (Boolean) MmkvPrefs.get("webViewClear", false);
		if (webViewClear) {
			MmkvPrefs.putSafely("webViewClear", false);
			webView.clearCache(true);
		}
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptThirdPartyCookies(webView, true);
		// Only the newcomer guide start page shows the subtitle link, which points at the guide
		// detail page.
		if (url.equals(BaseUrl.NEWCOMER_GUIDE)) {
			subTitleView.setVisibility(View.VISIBLE);
			detailUrl = BaseUrl.NEWCOMER_GUIDE_DETAIL;
		}
		subTitleView.setOnClickListener(this::onDetailClicked);
		if (hideTitle) {
			titleBar.setVisibility(View.GONE);
		}
	}

	public static boolean isHttpsUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		if (url.length() > 5) {
			LogUtil.d("openImageChooser", url.substring(0, 5));
			return "https".equals(url.substring(0, 5));
		}
		return false;
	}

	/**
	 * Same back handling as the hardware back key in onKeyDown: step back in the page history, or
	 * close the screen when there is none.
	 */
	private void onBackClicked(View v) {
		if (webView.canGoBack()) {
			webView.goBack();
			updateTitleVisibility(webView.getUrl());
			LogUtil.d("webViewUrl3:", webView.getUrl());
		} else {
			finish();
		}
	}

	/**
	 * Loads detailUrl, which initViews sets only for the newcomer guide page.
	 */
	private void onDetailClicked(View v) {
		webView.loadUrl(detailUrl);
		subTitleView.setVisibility(View.GONE);
	}

	/**
	 * Calls the page's getMessage function with the openChargePage event and a success payload;
	 * the returned value is ignored.
	 */
	private void notifyChargePage() {
		webView.evaluateJavascript("getMessage('openChargePage','{success:true,error:null}')", value -> {
		});
	}

	/**
	 * Calls the page's onStart function each time the activity starts.
	 */
	private void notifyPageStart() {
		webView.evaluateJavascript("onStart()", value -> {
		});
	}

	private void onShareClicked(ActivityShareToThirdPlatform activityShareToThirdPlatform, View v) {
		shareToPlatform(v.getContext(), activityShareToThirdPlatform);
	}

	/**
	 * The Friends choice opens the in-app friend picker with the preload model and from-type 1.
	 * Any other platform is shared through the share core, with the title and description joined
	 * by a newline.
	 */
	private void shareToPlatformOrFriends(SharePreloadModel preloadModel, ActivityShareToThirdPlatform activity, Platform p) {
		if (Objects.equals(p.getName(), Platform.Friends)) {
			StatisticManager.get().onEvent("click_room_share_fr");
			Intent intent = WelviRoActivity2.Companion.createIntent(this);
			intent.putExtra("keyOfPreloadModel", preloadModel);
			intent.putExtra("keyOfFromType", 1);
			startActivity(intent);
		} else {
			CoreManager.getCore(IShareCore.class).shareToOverseasH5(this, p, activity.getTitle() + "\n" + activity.getDescription(), activity.getShareUrl(), activity.getImageUrl(), new DeepLinkGenProxyImpl()
					, false);
		}
	}

	/**
	 * Same branching as shareToPlatformOrFriends, but non-Friends platforms go through
	 * shareActToOverseasH5.
	 */
	private void shareActToPlatformOrFriends(SharePreloadModel preloadModel, ActivityShareToThirdPlatform activity, Platform p) {
		if (Objects.equals(p.getName(), Platform.Friends)) {
			StatisticManager.get().onEvent("click_room_share_fr");
			Intent intent = WelviRoActivity2.Companion.createIntent(this);
			intent.putExtra("keyOfPreloadModel", preloadModel);
			intent.putExtra("keyOfFromType", 1);
			startActivity(intent);
		} else {
			CoreManager.getCore(IShareCore.class).shareActToOverseasH5(this, p, activity.getTitle() + "\n" + activity.getDescription(), activity.getShareUrl(), activity.getImageUrl(), new DeepLinkGenProxyImpl(),
					false);
		}
	}

	@TargetApi(21)
	private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
		// Builds the Uri array for the Lollipop chooser callback. Multi-select results come from
		// ClipData; when a data string is present it replaces them with one Uri. Cancel or no
		// intent passes null. The callback is then cleared so one chooser result is delivered only
		// once.
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			if (filePathCallback == null) {
				return;
			}
			Uri[] results = null;
			if (resultCode == RESULT_OK) {
				if (intent != null) {
					String dataString = intent.getDataString();
					ClipData clipData = intent.getClipData();
					if (clipData != null) {
						results = new Uri[clipData.getItemCount()];
						for (int i = 0; i < clipData.getItemCount(); i++) {
							ClipData.Item item = clipData.getItemAt(i);
							results[i] = item.getUri();
						}
					}
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					}
				}
			}
			filePathCallback.onReceiveValue(results);
			filePathCallback = null;
		}
	}

	private void openImageChooser() {
		// Image-only GET_CONTENT picker shown through a system chooser; the result comes back in
		// onActivityResult.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
	}

	/**
	 * 加载数据
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initData() {
		// Starts the fake progress animation, which keeps running until it reaches 96 or onDestroy
		// removes it.
		handler.post(progressRunnable);
		registerForContextMenu(webView);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setTextZoom(100);
		// h5调用android
		WebCommonJsInterface webInterface = new WebCommonJsInterface(this);
		// The JS interface gets the incremented position and is exposed to page scripts as
		// androidJsObj.
		webInterface.setPosition(position);
		webView.addJavascriptInterface(webInterface, "androidJsObj");
		webView.setWebViewClient(new AppWebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// When a page finishes, the progress bar is filled and hidden. The page's
				// shareInfo() result is parsed into webViewInfo for onPlatformSelected, and
				// cookies are flushed so they persist.
				progressBar.setProgress(100);
				progressBar.setVisibility(View.GONE);
				try {
					webView.evaluateJavascript("shareInfo()", value -> {
						handleShareInfo(value);
					});
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.d("onReceiveValue11Exception", webViewInfo + "   " + e.toString());
				}
				CookieManager.getInstance().flush();
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// A URL containing "closeNav" hides the title bar. The share button is hidden at
				// every page start until the page calls share or showShareResult again.
				if (url.contains("closeNav")) {
					titleBar.setVisibility(View.GONE);
				}
				if (shareButton.getVisibility() == View.VISIBLE) {
					shareButton.setVisibility(View.GONE);
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Shows the subtitle only on the two newcomer guide URLs. Navigation itself is
				// left to the parent client's decision.
				if (String.valueOf(request.getUrl()).equals(BaseUrl.NEWCOMER_GUIDE)
						|| String.valueOf(request.getUrl()).equals(BaseUrl.NEWCOMER_GUIDE2)) {
					subTitleView.setVisibility(View.VISIBLE);
				} else {
					subTitleView.setVisibility(View.GONE);
				}
				LogUtil.d("webViewUrl1:", request.getUrl());
				return super.shouldOverrideUrlLoading(view, request);
			}

			private void handleShareInfo(String value){
				// evaluateJavascript returns a JSON-encoded value, or "null" when nothing is
				// returned. Removing backslashes and one outer quote pair turns
				// "{\"title\":\"A\"}" into {"title":"A"}. A parse failure leaves the old
				// webViewInfo in place.
				if (StringUtils3.isNotEmpty(value) && !value.equals("null")) {
					String info = value.replace("\\", "");
					if (info.indexOf("\"") == 0) {
						info = info.substring(1, info.length());
					}
					if (info.lastIndexOf("\"") == info.length() - 1) {
						info = info.substring(0, info.length() - 1);
					}
					try {
						webViewInfo = JsonUtil.gson.fromJson(info, WebViewInfo.class);
						LogUtil.d("onReceiveValue", webViewInfo + "");
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
				}
			}
		});
		chromeClient = new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Page titles that begin with https are treated as bare URLs and not shown.
				if (!isHttpsUrl(title)) {
					if (titleView != null) {
						titleView.setText(title);
					}
				}
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// Stores the WebView callback for handleFileChooserResult. Returning true tells
				// WebView the app will deliver the result.
				CommonWebViewActivity.this.filePathCallback = filePathCallback;
				openImageChooser();
				return true;
			}


		};
		webView.setWebChromeClient(chromeClient);
		backButton.setOnClickListener(this::onBackClicked);
	}


	/**
	 * Loads the URL first, then runs initData, which installs the clients and the JS bridge; the
	 * refresh event calls this again with the original url.
	 */
	public void loadUrlAndInit(String url) {
		webView.loadUrl(url);
		initData();
	}

	@Override
	public void onPlatformSelected(Platform plat) {
		// Uses the share data parsed from the page's shareInfo(); before any page has supplied it,
		// selecting a platform does nothing.
		if (webViewInfo != null) {
			CoreManager.getCore(IShareCore.class).shareToOverseasH5(this, plat, webViewInfo.getTitle() + "\n" + webViewInfo.getDesc(), null, webViewInfo.getShowUrl());
		}
	}

	@CoreEvent(coreClientClass = IChargeClient.class)
	public void chargeAction(String value) {
		try {
			// Only the "web" value is handled. It is posted to the main-thread handler because
			// evaluateJavascript must run on the UI thread.
			if ("web".equals(value)) {
				handler.post(this::notifyChargePage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The share platform sees every result first; then file chooser results go to the Uri[]
		// callback if present, otherwise to the single-Uri callback.
		Platform.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			if (uploadCallback != null || filePathCallback != null) {
				Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
				if (filePathCallback != null) {
					handleFileChooserResult(requestCode, resultCode, intent);
				} else if (uploadCallback != null) {
					uploadCallback.onReceiveValue(result);
					uploadCallback = null;
				}
			}
		}
	}

	@CoreEvent(coreClientClass = IShareCoreClient.class)
	public void onShareH5(String url) {
		toast(getString(R.string.common_share_success));
	}

	@CoreEvent(coreClientClass = IShareCoreClient.class)
	public void onShareH5Cancel() {
		toast(getString(R.string.common_share_cancel));
	}

	@CoreEvent(coreClientClass = IShareCoreClient.class)
	public void onShareH5Fail() {
		toast(getString(R.string.common_share_failed));
	}

	@CoreEvent(coreClientClass = IShareCoreClient.class)
	public void onShareReport() {

	}

	@Override
	public void onDestroy() {
		// Pending progress steps are removed before destruction so the runnable cannot touch the
		// views afterwards. The billing manager is then released, the locale reapplied and the
		// current user's info requested again.
		if (handler != null) {
			handler.removeCallbacks(progressRunnable);
			progressRunnable = null;
			handler = null;
		}
		super.onDestroy();
		if (payPresenter != null) {
			payPresenter.destroy();
			payPresenter = null;
		}
		LocaleUtils.applyUserLocale(this);
		CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Posted rather than called directly so the page's onStart() runs after the current
			// lifecycle callback returns.
			handler.post(CommonWebViewActivity.this::notifyPageStart);
		} catch (Exception e) {
			LogUtil.e("CommonWebViewActivity", e.getLocalizedMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 初始化支付的Presenter
	 */
	private void initPresenter() {
		// The activity serves as both the purchase listener and the pay callback. presenterPending
		// is set so the first empty purchase update, before showMessage, does not create an order.
		payPresenter = new BillingManager(this, this);
		presenterPending = true;
	}

	private void updateTitleVisibility(String url) {
		// Guide detail and history pages show the subtitle and the guide start pages hide it; any
		// other URL leaves its visibility unchanged.
		if (url.equals(BaseUrl.NEWCOMER_GUIDE_DETAIL)
			|| url.equals(BaseUrl.NEWCOMER_GUIDE_HISTORY)
			|| url.equals(BaseUrl.NEWCOMER_GUIDE_HISTORY2)) {
			subTitleView.setVisibility(View.VISIBLE);
		} else if (url.equals(BaseUrl.NEWCOMER_GUIDE) || url.equals(BaseUrl.NEWCOMER_GUIDE2)) {
			subTitleView.setVisibility(View.GONE);
		}
	}

	@Override
	public ImageView getShareImage() {
		return null;
	}

	@Override
	public AppCompatActivity getActivity() {
		return this;
	}

	@Override
	public void shareToPlatform(Context context, ActivityShareToThirdPlatform activity) {
		SharePreloadModel preloadModel = SharePreloadModel.Companion.fromActivityShare(activity, false);
		ShareDialog2 dialog = new ShareDialog2(context, preloadModel);
		dialog.setDirectShare(true);
		dialog.setShareMenus(ShareMenu.values());
		dialog.setShareListener(p -> {
			shareActToPlatformOrFriends(preloadModel, activity, p);
		});
		dialog.setFromType(1);
		dialog.show();
	}

	@Override
	public ShareDialog2.ShareListener getShareDialog() {
		return this;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void share(ActivityShareToThirdPlatform activity) {
		subTitleView.setVisibility(View.GONE);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener((v) -> {
			onShareClicked(activity, v);
		});
	}

	@Override
	public void showShareResult(ActivityShareToThirdPlatform activity) {
		subTitleView.setVisibility(View.GONE);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener((v) -> {
			showShareMenu(activity, v);
		});
	}

	private void showShareMenu(ActivityShareToThirdPlatform activity, View v) {
		SharePreloadModel preloadModel = SharePreloadModel.Companion.fromActivityShare(activity, false);
		ShareDialog2 dialog = new ShareDialog2(v.getContext(), preloadModel);
		dialog.setDirectShare(true);
		dialog.setShareMenus(ShareMenu.values());
		dialog.setShareListener(p -> {
			shareToPlatformOrFriends(preloadModel, activity, p);
		});
		dialog.setFromType(1);
		dialog.show();
	}

	@Override
	public void showMessage(String chargeProdId) {
		this.chargeProdId = chargeProdId;
		chargeBean = new ChargeBean(0);
		chargeBean.setChargeProdId(chargeProdId);

		GoogleApiAvailability instance = GoogleApiAvailability.getInstance();

		int result = instance.isGooglePlayServicesAvailable(this);

		switch (result) {
			case ConnectionResult.SUCCESS: // 连接服务器成功, 执行支付流程
			{
				if (payPresenter != null && chargeBean != null) {
					presenterPending = false;
					payPresenter.queryInventory(null);
				}
			}
			break;
			case ConnectionResult.SERVICE_INVALID: // 当前手机谷歌支付服务不可用
			{
				toast(getResources().getString(R.string.google_play_service_not_available));
			}
			break;
			default: {
				toast(getResources().getString(R.string.pay_exception));
			}
			break;
		}
	}

	@Override
	public void paySuccess(String orderId, PurchaseInfo payResult) {
		this.payResult = payResult;
	}

	@Override
	public void checkOrderResultSuccess(PurchaseRecord purchaseRecord, String msg) {
		LogUtil.d("CommonWebViewActivity", "orderInfo >> " + purchaseRecord.getPurchase().toString());
		payPresenter.consume(purchaseRecord.getPurchase());
	}

	@Override
	public void checkOrderResultFail(PurchaseRecord purchaseRecord, String msg) {
		// 无网络时保留订单以便重试
		if (NetworkUtils2.isNetworkConnected(this)) {
			toast(msg);
		} else {
			addCheckErrorOrder(purchaseRecord);
		}
		nextCheckOrder();
	}

	@Override
	public void currentDeviceNotSupport() {
		toast(getString(R.string.google_play_service_not_available));
	}

	@Override
	public void itemAlreadyOwned() {
	}

	@Override
	public void itemNotOwned() {
		toast(getString(R.string.consume_failue));
	}


	@Override
	public void onBillingClientSetupFinished(BillingClient billingResult) {
	}

	@Override
	public void onPurchasesUpdated(List<Purchase> purchases) {
		if (UiUtils.isTopActivity(this)) {
			if (purchases != null && !purchases.isEmpty()) {
				for (Purchase purchase : purchases) {
					addOrderCache(purchase);
				}
				startCheckOrder();
			} else {
				if (!presenterPending) {
					if (chargeBean != null && !TextUtils.isEmpty(chargeBean.getChargeProdId())) {
						// 再次下单操作
						generateOrder(chargeBean.getChargeProdId());
					} else {
						toast(getString(R.string.pay_exception));
					}
				}
			}
		}
	}

	/**
	 * 发起订单
	 *
	 * @param chargeProdId 商品ID
	 */
	public synchronized void generateOrder(String chargeProdId) {
		// Drops calls while an order request is in flight; both generator callbacks reset the
		// flag.
		if (generatingOrder) {
			return;
		}
		generatingOrder = true;
		// A wait dialog is created only when none exists yet; the generator callbacks dismiss it.
		if (dialogManager == null) {
			dialogManager = new DialogManager(this);
			dialogManager.showProgressDialog(getString(R.string.waiting_text), false);
		}
		// The presenter's answer arrives in onGeneratorOrderResultSuccess or
		// onGeneratorOrderResultFail.
		getMvpPresenter().generateOrder(chargeProdId);
	}

	@Override
	public void onConsumeFinished(String purchaseToken, BillingResult result, Purchase purchase) {
		// The queue advances before the result is checked. An empty token means failure. Otherwise
		// the page is notified through getMessage, and analytics and the trackers get payResult.
		if (dialogManager != null) {
			dialogManager.dismissDialog();
		}
		nextCheckOrder();
		if (TextUtils.isEmpty(purchaseToken)) {
			toast(getString(R.string.pay_exception));
		} else {
			// notify h5
			notifyChargePage();
			toast(getString(R.string.pay_success));
			StatisticManager.get().onEvent("wallet_on_purchases");
			AppsFlyerTracker.Companion.logPurchase(this, payResult, purchase);
			BillingBranchReporter.reportPurchaseDiamond(this, payResult);
		}
	}

	/**
	 * 校验谷歌订单
	 *
	 * @param purchaseInfo 谷歌订单信息
	 */
	public void verifyOrder(PurchaseRecord purchaseInfo) {
		// orderNum is set to an empty string when absent before it is logged.
		if (TextUtils.isEmpty(orderNum)) {
			orderNum = "";
		}
		LogUtil.e("CommonWebViewActivity", "订单校验 orderNum = " + orderNum + " googleOrderId = " + purchaseInfo.getPurchase());
		// Only PURCHASED purchases are sent to the server check; any other state just shows a wait
		// message.
		if (purchaseInfo.getPurchase().getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			getMvpPresenter().checkOrder(purchaseInfo, 0);
		} else {
			toast(getString(R.string.pending_wait));
		}
	}

	@Override
	public void onGeneratorOrderResultSuccess(String orderId, GoogleOrderToken orderInfo, String productId) {
		// Both the charge record id and the id token are required. They go to launchPurchaseFlow
		// as the account identifier and the order reference, in that argument order; if either is
		// missing, only an error toast is shown.
		generatingOrder = false;
		if (dialogManager != null) {
			dialogManager.dismissDialog();
		}
		String realOrderId = orderInfo == null ? "" : orderInfo.getChargeRecordId();
		String obfuscatedAccountId = orderInfo == null ? "" : orderInfo.getIdToken();
		orderNum = realOrderId;
		LogUtil.e("CommonWebViewActivity", "后台下单成功 订单 = " + realOrderId + " productId = " + productId);
		if (!(StringUtils3.isNotEmpty(realOrderId) && StringUtils3.isNotEmpty(obfuscatedAccountId))) {
			toast(getString(R.string.pay_exception));
			return;
		}
		payPresenter.launchPurchaseFlow("inapp",
				productId, obfuscatedAccountId,
				realOrderId, this);
	}

	@Override
	public void onGeneratorOrderResultFail(String msg) {
		// Resets the in-flight flag so the next request can create an order, then reports failure
		// and closes the wait dialog.
		generatingOrder = false;
		toast(getString(R.string.pay_failed));
		if (dialogManager != null) {
			dialogManager.dismissDialog();
		}
	}

	@Override
	public void payError() {
		toast(getString(R.string.pay_exception));
	}

	private void addOrderCache(Purchase purchase) {
		// Deduplicates by Google order id: a matching record gets the new Purchase and keeps its
		// retry count, and otherwise a new record is appended. Null purchases are never matched,
		// so a null is always appended as a new record.
		for (PurchaseRecord purchaseInfo : pendingOrders) {
			Purchase oldPurchase = purchaseInfo.getPurchase();
			if (oldPurchase == null || purchase == null) {
				continue;
			}
			if (Objects.equals(oldPurchase.getOrderId(), purchase.getOrderId())) {
				purchaseInfo.setPurchase(purchase);
				return;
			}
		}
		PurchaseRecord purchaseInfo = new PurchaseRecord(purchase);
		pendingOrders.add(purchaseInfo);
	}

	private void addCheckErrorOrder(PurchaseRecord purchaseInfo) {
		// Decrements first and requeues at the tail only while the count stays above zero. A count
		// of 3 becomes 2 and is requeued; a count of 1 becomes 0 and is dropped.
		purchaseInfo.setRetryCount(purchaseInfo.getRetryCount() - 1);
		if (purchaseInfo.getRetryCount() > 0) {
			pendingOrders.add(purchaseInfo);
		}
	}

	private void startCheckOrder() {
		// Opens a fresh check dialog and verifies the head of the queue; an empty queue does
		// nothing.
		if (!ListUtils.isListEmpty(pendingOrders)) {
			dialogManager = new DialogManager(this);
			dialogManager.showProgressDialog(getString(R.string.order_check), false);
			PurchaseRecord purchaseInfo = pendingOrders.get(0);
			pendingOrders.remove(0);
			verifyOrder(purchaseInfo);
		}
	}

	private void nextCheckOrder() {
		// Continues with the next queued order, or closes the dialog once the queue is empty.
		if (!ListUtils.isListEmpty(pendingOrders)) {
			PurchaseRecord purchaseInfo = pendingOrders.get(0);
			pendingOrders.remove(0);
			verifyOrder(purchaseInfo);
		} else {
			if (dialogManager != null) {
				dialogManager.dismissDialog();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the window's layout direction whenever it differs from the current language's RTL
		// setting.
		boolean isRtl = LanguageUtils.isRtl();
		if (getWindow().getDecorView().getLayoutDirection() != (isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR))
		{
			getWindow().getDecorView().setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history and consumes the event; only when there is no
		// history does the default handling close the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				updateTitleVisibility(webView.getUrl());
				LogUtil.d("webViewUrl2:", webView.getUrl());
			} else {
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setStatusBar() {
		// A URL containing "hideTopBar" keeps the base status bar; any other URL gets a
		// translucent white bar.
		if (!StringUtils.isEmpty(url) && url.contains("hideTopBar")) {
			super.setStatusBar();
		} else {
			StatusBarUtil.setTranslucent(this);
			StatusBarUtil.setColor(this, ContextCompat.getColor(getApplicationContext(), R.color.white));
		}
	}

	@CoreEvent(coreClientClass = ICommonClient.class)
	public void onRecieveNeedRefreshWebView() {
		// Reloads the original URL and reruns initData, which reinstalls the clients and restarts
		// the progress animation.
		if (StringUtils3.isNotEmpty(url)) {
			loadUrlAndInit(url);
		}
	}
}
