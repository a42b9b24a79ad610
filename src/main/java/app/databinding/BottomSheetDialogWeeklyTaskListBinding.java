/*
 * Gives code typed, final references to the views of the weekly task list bottom sheet layout. A
 * subclass built by the data binding library fills every field through the protected constructor.
 * inflate creates that subclass through inflateInternal without attaching it to any parent. The
 * type holds no variables or binding logic; it only fixes which views exist and their classes.
 */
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
    /**
     * All fields are final and set once in the constructor, so each reference stays fixed for the
     * binding's lifetime.
     */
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
     * Arguments are positional. The five AppCompatButton parameters are interchangeable to the
     * compiler, and so are the many AppCompatTextView ones, so a caller that swaps two of them
     * binds the wrong views without any error. localFieldCount is handed unchanged to
     * ViewDataBinding.
     */
    protected BottomSheetDialogWeeklyTaskListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton firstButton, AppCompatTextView firstLabel, AppCompatButton secondButton, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, FrameLayout taskFrame, AppCompatTextView taskTitle, AppCompatTextView taskSubtitle, AppCompatTextView taskReward, ConstraintLayout taskRoot, AppCompatButton claimButton, AppCompatTextView claimLabel, AppCompatTextView claimHint, AppCompatButton submitButton, AppCompatTextView submitLabel, AppCompatTextView submitHint, AppCompatButton retryButton, AppCompatTextView retryLabel, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.firstLabel = firstLabel;
        this.secondButton = secondButton;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.taskFrame = taskFrame;
        this.taskTitle = taskTitle;
        this.taskSubtitle = taskSubtitle;
        this.taskReward = taskReward;
        this.taskRoot = taskRoot;
        this.claimButton = claimButton;
        this.claimLabel = claimLabel;
        this.claimHint = claimHint;
        this.submitButton = submitButton;
        this.submitLabel = submitLabel;
        this.submitHint = submitHint;
        this.retryButton = retryButton;
        this.retryLabel = retryLabel;
        this.progressBar = progressBar;
    }

    /**
     * The root is inflated with a null parent and is not attached, so the caller is responsible
     * for placing the returned root view. The default component is passed on unchanged.
     */
    public static BottomSheetDialogWeeklyTaskListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetDialogWeeklyTaskListBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Narrows the binding that inflateInternal builds for bottom_sheet_dialog_weekly_task_list
        // to this type. A caller-supplied component replaces the default one for this inflation
        // only.
        return (BottomSheetDialogWeeklyTaskListBinding) ViewDataBinding.inflateInternal(inflater, com.pelridor.selnerex.R.layout.bottom_sheet_dialog_weekly_task_list, null, false, component);
    }
}
