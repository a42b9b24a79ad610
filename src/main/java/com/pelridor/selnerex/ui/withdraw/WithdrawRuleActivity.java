/*
 * Opens a screen with a title bar and a WebView that loads a fixed path appended to
 * UriProvider.GAME_WEB_URL.
 */
package com.pelridor.selnerex.ui.withdraw;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.xchat_core.UriProvider;

public class WithdrawRuleActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_rule);
        initTitleBar("提现规则");

        webView = findViewById(R.id.wv_view);
        // No WebView settings are changed here, so the page loads with the default settings.
        webView.loadUrl(UriProvider.GAME_WEB_URL + "/modules/guide/withdraw.html");
    }
}
