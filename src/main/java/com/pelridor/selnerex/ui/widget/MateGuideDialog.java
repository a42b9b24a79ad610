/*
 * Full-screen guide dialog that steps through three pages, each with a tip string and an image.
 * The next button moves forward one page and closes the dialog on the last. The step counter is
 * the only state, and updateGuideContent redraws the views from it after each change.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

public class MateGuideDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Current guide page, kept in the range 1 to 3. It starts at 1 so the first page shows as soon
     * as initViews builds the views.
     */
    private int step = 1;

    private TextView tipText;
    private TextView nextButton;
    private ImageView guideImage;

    public MateGuideDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_mate_guide);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        tipText = (TextView) findViewById(R.id.tip);
        nextButton = (TextView) findViewById(R.id.tv_next);
        guideImage = (ImageView) findViewById(R.id.iv);
        nextButton.setOnClickListener(this);
        updateGuideContent();
    }

    @Override
    public void onClick(View v) {
        // Clicks on pages 1 and 2 advance one page, and a click on page 3 dismisses, so three
        // clicks close the guide.
        if (step < 3) {
            step++;
            updateGuideContent();
        } else {
            dismiss();
        }
    }

    private void updateGuideContent() {
        switch (step) {
            case 1:
                tipText.setText(getContext().getString(R.string.matcing_message_guide_1));
                guideImage.setImageResource(R.drawable.match_avatar1);
                break;
            case 2:
                tipText.setText(getContext().getString(R.string.matcing_message_guide_2));
                guideImage.setImageResource(R.drawable.match_avatar2);
                break;
            case 3:
                // Only the last page relabels the button with the ok string; earlier pages keep
                // the layout's label.
                nextButton.setText(getContext().getString(R.string.ok));
                tipText.setText(getContext().getString(R.string.matcing_message_guide_3));
                guideImage.setImageResource(R.drawable.match_avatar3);
                break;

        }
    }

    @Override
    public void show() {
        super.show();

    }
}
