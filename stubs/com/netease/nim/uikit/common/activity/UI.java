// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.common.activity.UI): the base activity of the app's screens.
package com.netease.nim.uikit.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class UI extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }

    /** Styles the status bar; called once in onCreate. Screens override it. */
    protected void setStatusBar() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }
}
