/*
 * Binds two views of PublishVoiceGroupActivity for ButterKnife. The constructor looks up the topic
 * tag layout and the publish text view by id in the source view and assigns them to the activity's
 * fields. unbind sets those fields back to null.
 */
package com.pelridor.selnerex.ui.voice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.tag.RtlTagFlowLayout;

public class PublishVoiceGroupActivity_ViewBinding implements Unbinder {
    private PublishVoiceGroupActivity target;

    @UiThread
    public PublishVoiceGroupActivity_ViewBinding(PublishVoiceGroupActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name goes into that error.
        target.publishVoiceGroupTopicLayout = Utils.findRequiredViewAsType(source, R.id.publish_voice_group_label,
                "field 'publishVoiceGroupTopicLayout'", RtlTagFlowLayout.class);
        target.dtPushMoment = Utils.findRequiredViewAsType(source, R.id.dt_push_moment,
                "field 'dtPushMoment'", DrawableTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishVoiceGroupActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publishVoiceGroupTopicLayout = null;
        target.dtPushMoment = null;
    }
}
