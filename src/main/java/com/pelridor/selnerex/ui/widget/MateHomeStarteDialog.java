/*
 * Three-page guide to the home matching screen, stepping through pages with a single next button.
 * step starts at 1, and the constructor draws page 1 through initView. Each tap advances step and
 * redraws until page 3, where the next tap closes the dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

public class MateHomeStarteDialog extends AppCompatDialog implements View.OnClickListener {
    private ImageView demonstrateImageView;
    private TextView nextButton, tipText, titleText;

    /**
     * Stays within 1 to 3, because onClick only increments below 3; the default case of showStep
     * is never reached from here.
     */
    private int step = 1;

    public MateHomeStarteDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_mate_home_strate);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        titleText = findViewById(R.id.title);
        tipText = findViewById(R.id.tip);
        nextButton = findViewById(R.id.tv_next);
        demonstrateImageView = findViewById(R.id.iv);
        nextButton.setOnClickListener(this);
        showStep();
    }

    private void showStep() {
        switch (step) {
            case 1:
                titleText.setText(getContext().getString(R.string.mate_home_title));
                tipText.setText(getContext().getString(R.string.mate_home_right));
                demonstrateImageView.setImageResource(R.drawable.home_demonstrate11);
                break;
            case 2:
                titleText.setText(getContext().getString(R.string.mate_home_title));
                tipText.setText(getContext().getString(R.string.mate_home_left));
                demonstrateImageView.setImageResource(R.drawable.home_demonstrate22);
                break;
            case 3:
                // Only page 3 relabels the next button. Since step never goes back, the label is
                // never restored.
                nextButton.setText(getContext().getString(R.string.matcing_start));
                titleText.setText(getContext().getString(R.string.mate_home_title2));
                tipText.setText(getContext().getString(R.string.mate_home_tip));
                demonstrateImageView.setImageResource(R.drawable.home_demonstrate33);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Example: the first tap moves to page 2, the second to page 3, and the third dismisses.
        if (step < 3) {
            step++;
            showStep();
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        // step is not reset on dismiss, so showing the same instance again reopens on page 3.
        super.show();
    }

}
