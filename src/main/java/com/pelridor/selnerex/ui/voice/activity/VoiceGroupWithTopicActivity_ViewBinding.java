/*
 * Butter Knife binding that assigns VoiceGroupWithTopicActivity's header, toolbar and app-bar
 * fields from the root view. It also wires two click handlers, the back arrow and the join-topic
 * view, to the activity's methods. unbind nulls the fields and detaches both listeners, which is
 * why the two clickable views are kept in fields here.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.selnerex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * view binding for the voice group activity with topic
 */
public class VoiceGroupWithTopicActivity_ViewBinding implements Unbinder {
    private VoiceGroupWithTopicActivity target;

    /**
     * Held only so unbind can remove the click listeners, which capture target.
     */
    private View goBackView;
    private View joinTopicView;

    @UiThread
    public VoiceGroupWithTopicActivity_ViewBinding(final VoiceGroupWithTopicActivity target, View source) {
        this.target = target;

        target.voiceGroupTopicPic = Utils.findRequiredViewAsType(source, R.id.voice_group_topic_pic, "field 'voiceGroupTopicPic'", ImageView.class);
        target.voiceGroupTopic = Utils.findRequiredViewAsType(source, R.id.voice_group_topic, "field 'voiceGroupTopic'", TextView.class);
        target.voiceGroupTopicDescription = Utils.findRequiredViewAsType(source, R.id.voice_group_topic_description, "field 'voiceGroupTopicDescription'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        // One lookup serves both the ivGoBack field and the onIvGoBackClicked handler, hence the
        // combined description.
        View view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onIvGoBackClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        goBackView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvGoBackClicked();
            }
        });
        target.voiceGroupToolbarTopic = Utils.findRequiredViewAsType(source, R.id.voice_group_toolbar_topic, "field 'voiceGroupToolbarTopic'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // The join-topic view backs only a click method, so no activity field is assigned.
        View view2 = Utils.findRequiredView(source, R.id.voice_group_join_topic, "method 'onVoiceGroupJoinTopicClicked'");
        joinTopicView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVoiceGroupJoinTopicClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceGroupWithTopicActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.voiceGroupTopicPic = null;
        target.voiceGroupTopic = null;
        target.voiceGroupTopicDescription = null;
        target.headLayout = null;
        target.ivGoBack = null;
        target.voiceGroupToolbarTopic = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;

        // Removing the listeners drops their reference to the activity before the view fields are
        // cleared.
        goBackView.setOnClickListener(null);
        goBackView = null;
        joinTopicView.setOnClickListener(null);
        joinTopicView = null;
    }
}
