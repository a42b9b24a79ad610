// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.viewholder.MsgViewHolderContent): a card message with a
// title, a picture and a text, read from the attachment's data (title, desc, picUrl); tapping it
// opens its webUrl through the session listener.
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgViewHolderContent extends MsgViewHolderBase {
    private TextView title;
    private ImageView picture;
    private TextView desc;

    public MsgViewHolderContent(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        desc = new TextView(context);
        card.addView(title);
        card.addView(picture);
        card.addView(desc);
        contentContainer.addView(card);
    }

    @Override
    protected void bindContentView() {
        JSONObject data = data();
        title.setText(data.optString("title"));
        desc.setText(data.optString("desc"));
        String pic = data.optString("picUrl");
        if (!TextUtils.isEmpty(pic)) Glide.with(context).load(pic).into(picture);
        else picture.setImageDrawable(null);
        final String url = data.optString("webUrl");
        contentContainer.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url) && NimUIKit.getSessionListener() != null) {
                NimUIKit.getSessionListener().onEnterWebView(url);
            }
        });
    }

    /** The attachment's fields, found at the top of its JSON or under "data". */
    private JSONObject data() {
        if (message.getAttachment() == null) return new JSONObject();
        try {
            JSONObject json = new JSONObject(message.getAttachment().toJson(false));
            Object inner = json.opt("data");
            if (inner instanceof JSONObject) return (JSONObject) inner;
            if (inner instanceof String) return new JSONObject((String) inner);
            return json;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
