/*
 * Opens a screen that hosts one OverseasFindFragment, configured by a position and a game position
 * carried as intent extras. Callers go through start or startWithGamePosition, which store both
 * values under the POSITION and GAME_POSITION keys. onCreate sets the layout and then schedules
 * the fragment to be built from those extras.
 */
package com.pelridor.selnerex.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.ui.fragment.OverseasFindFragment;

public class RankActivity extends BaseActivity {

    private void addRankFragment() {
        // Posted so the fragment is added after the content view is in place
        ok.MainThreadHelper.handler().post(new Runnable() {
            @Override
            public void run() {
                // Missing extras read as 0, the same game position that start supplies.
                int position = getIntent().getIntExtra("POSITION", 0);
                int gamePosition = getIntent().getIntExtra("GAME_POSITION", 0);
                // Replace rather than add, so a recreated activity swaps any restored fragment for
                // a fresh one. commitAllowingStateLoss lets the commit run even if the posted task
                // executes after state was saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root_container, OverseasFindFragment.Companion.newInstance(position, gamePosition)).commitAllowingStateLoss();
            }
        });
    }

    /**
     * This is a shortcut for startWithGamePosition with a game position of 0.
     */
    public static void start(Context context, int position) {
        startWithGamePosition(context, position, 0);
    }

    public static void startWithGamePosition(Context context, int position, int gamePosition) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("GAME_POSITION", gamePosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        addRankFragment();
    }
}
