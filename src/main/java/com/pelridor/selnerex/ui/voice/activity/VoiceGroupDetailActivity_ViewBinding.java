/*
 * Butter Knife binding that fills VoiceGroupDetailActivity's toolbar, publish button, text field,
 * swipe-refresh layout and list fields from the given root view, and nulls them again on unbind.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.NestedScrollSwipeRefreshLayout;
import com.pelridor.selnerex.R;

import butterknife.internal.Utils;

/**
 * view binding for the voice group detail activity
 *
 */
public class VoiceGroupDetailActivity_ViewBinding implements Unbinder {
    private VoiceGroupDetailActivity target;

    @UiThread
    public VoiceGroupDetailActivity_ViewBinding(VoiceGroupDetailActivity target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field if the id is missing from source or
        // the view has a different type.
        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.app_tool_bar, "field 'appToolBar'", AppToolBar.class);
        target.btnPublishComment = Utils.findRequiredViewAsType(source, R.id.dt_publish_comment, "field 'btnPublishComment'", DrawableTextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", NestedScrollSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VoiceGroupDetailActivity target = this.target;
        // Clearing target first means a second unbind finds it null and throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appToolBar = null;
        target.btnPublishComment = null;
        target.etContent = null;
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
