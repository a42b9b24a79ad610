/*
 * Lets the user switch between a test and a product server environment and then ends the app so
 * the choice takes effect. onCreate reads the stored int to preselect a radio button and only then
 * attaches the listener. A change writes the new value, re-initialises Env and the network client,
 * logs out, closes the screen and kills the process.
 */
package com.pelridor.selnerex.ui.setting;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrovio.mobile.XChatApplication;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.xchat_core.Env;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import prefs.SpUtils;

public class LabActivity extends BaseActivity {
    private void switchEnvironment(RadioGroup radioGroup, int checkedId) {
        // 1 = test environment, 0 = product environment
        if (checkedId == R.id.test) {
            SpUtils.getInstance().putInt("enviroment", 1);
        } else {
            SpUtils.getInstance().putInt("enviroment", 0);
        }
        Env.instance().init();
        XChatApplication.initRxNet(UriProvider.JAVA_WEB_URL);
        //退出登录
        CoreManager.getCore(IAuthCore.class).logout();
        finish();
        // The process ends right after finish, so the next launch starts fresh and reads the new
        // environment value.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);

        int enviroment = SpUtils.getInstance().getInt("enviroment");
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        RadioButton product = (RadioButton) findViewById(R.id.product);
        RadioButton test = (RadioButton) findViewById(R.id.test);
        // Any stored value other than 0, including 1, preselects the test button.
        if (enviroment == 0) {
            product.setChecked(true);
        } else {
            test.setChecked(true);
        }
        // The listener is attached after the preselection, so the setChecked call above does not
        // run switchEnvironment and kill the app on open.
        radioGroup.setOnCheckedChangeListener(((group, checkedId) -> switchEnvironment(group, checkedId)));
    }
}
