/*
 * A compound view that inflates the user_family layout into itself and shows a family name next to
 * a badge icon. The icon image, the text colour and the name background all follow an integer
 * type. bind and setName store the name and re-apply the style, while setType changes only the
 * style. Only bind installs a click handler, which opens the family web page for the given uid in
 * the common web view activity. type starts at 0, so the default look applies until setType is
 * called.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity;
import com.pelridor.xchat_core.common.BaseUrl;

public class FamilyView extends LinearLayout {
    private View rootView;
    private TextView nameView;
    private ImageView headView;
    private String name;

    private Context context;

    private int type;

    public FamilyView(Context context) {
        this(context, null);
    }

    public FamilyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = inflate(context, R.layout.user_family, this);
        nameView = rootView.findViewById(R.id.family_name_text_view);
        headView = rootView.findViewById(R.id.tv_family_head);
    }

    /**
     * Picks the icon, text colour and background from type. Values 0 to 3 each have a full set,
     * and any other value leaves the views as they were, since there is no default branch.
     */
    private void updateStyle() {
        switch (type) {
            case 0:
                headView.setImageResource(R.drawable.icon_family_defaut);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFEB9));
                nameView.setBackgroundResource(R.drawable.shape_family_default_8);
                break;
            case 1:
                headView.setImageResource(R.drawable.icon_family_first);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFE92B));
                nameView.setBackgroundResource(R.drawable.shape_family_first_8);
                break;
            case 2:
                headView.setImageResource(R.drawable.icon_family_second);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_F2F2F2));
                nameView.setBackgroundResource(R.drawable.shape_family_second_8);
                break;
            case 3:
                headView.setImageResource(R.drawable.icon_family_third);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_FFF6A13A));
                nameView.setBackgroundResource(R.drawable.shape_family_third_8);
                break;
        }
    }

    /**
     * Sets the name and the click target together. The uid is captured in the lambda, and a later
     * bind replaces the listener, so each view opens the page for the last uid bound.
     */
    public void bind(String name, long uid) {
        nameView.setText(name);
        this.name = name;
        updateStyle();
        setOnClickListener((v) -> openFamilyPage(uid, v));
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Same as bind for the text and style, but leaves any existing click handler unchanged.
     */
    public void setName(String name) {
        nameView.setText(name);
        this.name = name;
        updateStyle();
    }

    public void setType(int type) {
        this.type = type;
        updateStyle();
    }

    /**
     * Builds the page address from the uid's decimal text, e.g. uid 1024 becomes "1024", and
     * starts the web activity from this view's context.
     */
    private void openFamilyPage(long uid, View v) {
        CommonWebViewActivity.start(getContext(), BaseUrl.myFamilyPage(String.valueOf(uid)));
    }
}
