package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for bottom_sheet_dialog_weekly_task_list. The layout is reached through
 * com.pelridor.selnerex.R, since no R class is imported here.
 */
public abstract class BottomSheetDialogWeeklyTaskListBinding extends ViewDataBinding {
    public final FrameLayout taskFrame;
    public final AppCompatTextView taskReward;
    public final AppCompatTextView taskSubtitle;
    public final AppCompatTextView taskTitle;
    public final AppCompatButton claimButton;
    public final AppCompatTextView claimHint;
    public final AppCompatTextView claimLabel;
    public final AppCompatButton firstButton;
    public final AppCompatTextView firstLabel;
    public final ProgressBar progressBar;
    public final AppCompatButton retryButton;
    public final AppCompatTextView retryLabel;
    public final AppCompatButton submitButton;
    public final AppCompatTextView submitHint;
    public final AppCompatTextView submitLabel;
    public final ConstraintLayout taskRoot;
    public final AppCompatButton secondButton;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;

    /**
     * Nineteen views are passed by position: firstButton, firstLabel, secondButton, secondLabel,
     * thirdLabel, taskFrame, the title, subtitle and reward texts, taskRoot, then the claim,
     * submit and retry groups, with progressBar last. Buttons and text views repeat types, so a
     * reordered call compiles yet swaps labels or click targets.
     */
    protected BottomSheetDialogWeeklyTaskListBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, FrameLayout frameLayout, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout, AppCompatButton appCompatButton3, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatButton appCompatButton4, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatButton appCompatButton5, AppCompatTextView appCompatTextView11, ProgressBar progressBar) {
        super(obj, view, i);
        this.firstButton = appCompatButton;
        this.firstLabel = appCompatTextView;
        this.secondButton = appCompatButton2;
        this.secondLabel = appCompatTextView2;
        this.thirdLabel = appCompatTextView3;
        this.taskFrame = frameLayout;
        this.taskTitle = appCompatTextView4;
        this.taskSubtitle = appCompatTextView5;
        this.taskReward = appCompatTextView6;
        this.taskRoot = constraintLayout;
        this.claimButton = appCompatButton3;
        this.claimLabel = appCompatTextView7;
        this.claimHint = appCompatTextView8;
        this.submitButton = appCompatButton4;
        this.submitLabel = appCompatTextView9;
        this.submitHint = appCompatTextView10;
        this.retryButton = appCompatButton5;
        this.retryLabel = appCompatTextView11;
        this.progressBar = progressBar;
    }

    /**
     * Inflates with no parent, so root layout params apply only once the view is placed in a
     * container.
     */
    public static BottomSheetDialogWeeklyTaskListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate, but with an explicit component.
     */
    @Deprecated
    public static BottomSheetDialogWeeklyTaskListBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (BottomSheetDialogWeeklyTaskListBinding) ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.bottom_sheet_dialog_weekly_task_list, null, false, component);
    }
}
