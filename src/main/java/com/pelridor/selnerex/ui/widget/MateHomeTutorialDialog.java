/*
 * Runs a full-screen tutorial of three pages with a single next button. An int step counter drives
 * it: updateStep sets the title, tip text and demo image for the current step. onClick either
 * advances the counter and redraws, or on the last step dismisses the dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

public class MateHomeTutorialDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView titleText;

    private TextView tipText;

    private TextView nextButton;

    private ImageView demoImage;

    /**
     * Views are built in the constructor, so the first page is already drawn when show is called.
     */
    public MateHomeTutorialDialog(@NonNull Context context) {
        super(context, R.style.mateDialogStyle);
        initViews();
    }

    /**
     * Current page, from 1 to 3; the field initializer runs before the constructor body, so
     * initViews draws page 1.
     */
    private int step = 1;

    private void initViews() {
        setContentView(R.layout.dialog_mate_home_strate);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        titleText = findViewById(R.id.title);
        tipText = findViewById(R.id.tip);
        nextButton = findViewById(R.id.tv_next);
        demoImage = findViewById(R.id.iv);

        nextButton.setOnClickListener(this);

        updateStep();
    }

    /**
     * Steps 1 and 2 share a title and differ only in tip and image; a step outside 1 to 3 leaves
     * every view unchanged.
     */
    private void updateStep() {
        switch (step) {
            case 1:
                titleText.setText(getContext().getString(R.string.mate_home_title));
                tipText.setText(getContext().getString(R.string.mate_home_right));
                demoImage.setImageResource(R.drawable.home_demonstrate11);
                break;
            case 2:
                titleText.setText(getContext().getString(R.string.mate_home_title));
                tipText.setText(getContext().getString(R.string.mate_home_left));
                demoImage.setImageResource(R.drawable.home_demonstrate22);
                break;
            case 3:
                // Only the last page relabels the button, because that click dismisses instead of
                // advancing; step never decreases, so the label needs no reset.
                nextButton.setText(getContext().getString(R.string.matcing_start));
                titleText.setText(getContext().getString(R.string.mate_home_title2));
                tipText.setText(getContext().getString(R.string.mate_home_tip));
                demoImage.setImageResource(R.drawable.home_demonstrate33);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // For example, a click on step 2 makes step 3 and draws the last page; a click on step 3
        // closes the dialog.
        if (step < 3) {
            step++;
            updateStep();
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
