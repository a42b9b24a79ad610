/*
 * Topic screen with a collapsing app bar header showing the topic's picture, title and
 * description, and a VoiceGroupTopicFragment below it. The topic arrives as the Serializable extra
 * "VoiceGroupTopic". bindTopic fills the header, stores topicId and replaces the app bar offset
 * listener so that it captures the current topic. Scrolling fades the header text and moves the
 * title into the toolbar once the header is half collapsed. A new intent with a topic rebinds the
 * header and passes the new id to the existing fragment. The join button opens publishing for the
 * topic when the id is positive.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseActivity;
import com.pelridor.selnerex.ui.voice.fragment.VoiceGroupTopicFragment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.QMUI.QMUIStatusBarHelper;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_core.voice.IVoiceGroupClient;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.util.ScreenUtil2;

public class VoiceGroupWithTopicActivity extends BaseActivity {

    /**
     * Set only by bindTopic. It stays 0 until a topic is bound and is read both for the fragment
     * argument and by openPublishVoiceGroup.
     */
    private long topicId;
    private VoiceGroupTopicFragment topicFragment;
    /**
     * Kept so bindTopic can remove the old listener before adding one bound to the new topic.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    ImageView picView;
    TextView titleView;
    TextView descriptionView;
    LinearLayout headLayout;
    ImageView backView;
    TextView toolbarTitleView;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_group_with_topic_activity);

        picView = (ImageView) findViewById(R.id.voice_group_topic_pic);
        titleView = (TextView) findViewById(R.id.voice_group_topic);
        descriptionView = (TextView) findViewById(R.id.voice_group_topic_description);
        headLayout = (LinearLayout) findViewById(R.id.head_layout);
        backView = (ImageView) findViewById(R.id.iv_go_back);
        toolbarTitleView = (TextView) findViewById(R.id.voice_group_toolbar_topic);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        backView.setOnClickListener(this::onBackClick);
        findViewById(R.id.voice_group_join_topic).setOnClickListener(this::onJoinClick);

        // The extra must be present, because bindTopic dereferences the topic without a null
        // check.
        VoiceGroupTopic voiceGroupTopic = (VoiceGroupTopic) getIntent().getSerializableExtra("VoiceGroupTopic");
        bindTopic(voiceGroupTopic);

        topicFragment = new VoiceGroupTopicFragment();
        Bundle bundle = new Bundle();
        // bindTopic above has already set topicId, so this order is needed for the fragment to
        // receive the real id.
        bundle.putLong("topicId", topicId);
        topicFragment.setArguments(bundle);

        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        fts.replace(R.id.voice_group_content, topicFragment);
        try {
            // Any exception from the commit is printed and swallowed, so the screen stays open
            // without the fragment.
            fts.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            VoiceGroupTopic voiceGroupTopic = (VoiceGroupTopic) intent.getSerializableExtra("VoiceGroupTopic");
            // Only a non-null topic rebinds. The fragment already exists from onCreate and is told
            // the new id directly instead of being replaced.
            if (voiceGroupTopic != null) {
                bindTopic(voiceGroupTopic);
                topicFragment.setTopicId(voiceGroupTopic.getId());
            }
        }
    }

    private void onBackClick(View view) {
        finishPage();
    }

    private void onJoinClick(View view) {
        openPublishVoiceGroup();
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * Text alpha is (h/2 + offset)/(h/2): with a header height of 200, an offset of -50 gives (100
     * - 50)/100 = 0.5, and any offset of -100 or lower gives 0.
     */
    private void onOffsetChanged(VoiceGroupTopic voiceGroupTopic, AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            titleView.setAlpha(1);
            descriptionView.setAlpha(1);

        } else {
            if (verticalOffset > (-headLayout.getHeight()/2)) {
                int height = headLayout.getHeight();
                titleView.setAlpha(((height >> 1) + verticalOffset) * 1.0F / (headLayout.getHeight() >> 1));
                descriptionView.setAlpha(((headLayout.getHeight() >> 1) + verticalOffset) * 1.0F / (headLayout.getHeight() >> 1));
            } else {
                titleView.setAlpha(0);
                descriptionView.setAlpha(0);
            }
        }

        // At or beyond half collapse, the toolbar text view shows the topic title. The
        // CollapsingToolbarLayout title is cleared in both branches, so only the custom view ever
        // shows a title.
        if (verticalOffset <= (-headLayout.getHeight()/2)) {
            collapsingToolbar.setTitle("");
            toolbarTitleView.setText(voiceGroupTopic.getTitle());
        } else {
            toolbarTitleView.setText("");
            collapsingToolbar.setTitle("");
        }
        // The dark status bar and translucent mode are reapplied on every offset change.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        QMUIStatusBarHelper.translucent(this, 0);
    }

    private void bindTopic(VoiceGroupTopic voiceGroupTopic) {
        // Loads the picture into a 58 dp square using FILL resizing.
        ImageLoadUtils.loadImage(this,
                voiceGroupTopic.getPicUrl(),
                ResizeMode.FILL.INSTANCE,
                ScreenUtil2.INSTANCE.getDp58Px(),
                ScreenUtil2.INSTANCE.getDp58Px(),
                picView);
        titleView.setText(voiceGroupTopic.getTitle());
        descriptionView.setText(voiceGroupTopic.getDescription());
        topicId = voiceGroupTopic.getId();

        // Removing the previous listener keeps a single listener attached, bound to the latest
        // topic.
        if (offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        offsetListener = (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset)
                -> onOffsetChanged(voiceGroupTopic, appBarLayout, verticalOffset);
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    public static void start(Context context, VoiceGroupTopic voiceGroupTopic) {
        Intent intent = new Intent(context, VoiceGroupWithTopicActivity.class);
        // The key matches the one read in onCreate and onNewIntent, and the topic travels as a
        // Serializable.
        intent.putExtra("VoiceGroupTopic", voiceGroupTopic);
        context.startActivity(intent);
    }

    /**
     * Annotated as a handler for IVoiceGroupClient core events; when invoked, it closes the
     * screen.
     */
    @CoreEvent(coreClientClass = IVoiceGroupClient.class)
    public void closeTopicVoiceGroup() {
        finish();
    }


    public void finishPage() {
        finish();
    }

    public void openPublishVoiceGroup() {
        // A topicId of 0 or less means no usable topic, so the user gets an error toast instead.
        if (topicId > 0) {
            PublishVoiceGroupActivity.startWithTopic(this, topicId);
        } else {
            toast(getString(R.string.return_data_error));
        }
    }
}
