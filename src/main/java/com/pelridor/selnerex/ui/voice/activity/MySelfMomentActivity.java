/*
 * Screen with a toolbar whose left button finishes it, hosting MyselfFragment in the fl_container
 * area. The annotation names RecommendPresenter as the presenter type for the base class.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.os.Bundle;

import contract.RecommendView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.voice.fragment.MyselfFragment;
import com.pelridor.selnerex.ui.voice.presenter.RecommendPresenter;
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter;

@CreatePresenter(RecommendPresenter.class)
public class MySelfMomentActivity extends BaseMvpActivity<RecommendView, RecommendPresenter> implements RecommendView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_moment);
        AppToolBar appToolBar = findViewById(R.id.toolbar);
        appToolBar.setOnLeftImgBtnClickListener(this::finish);
        // commitAllowingStateLoss commits even after the state has been saved, at the cost that
        // this transaction may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, MyselfFragment.newInstance()).commitAllowingStateLoss();
    }
}
