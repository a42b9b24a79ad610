/*
 * Holds typed references to the views of the dialog_outside_24hours_recharge_reward_tips layout,
 * among them a countdown view, a recycler view, a card and three text views, each set once by a
 * subclass through the protected constructor. Callers get an instance through inflate, which
 * inflates the layout without a parent and casts the result of ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;

public abstract class DialogRechargeRewardTipsBinding extends ViewDataBinding {

    public final DrawableTextView drawableTextView;

    public final AppCompatTextView secondTextView;

    public final CardView cardView;

    /**
     * A plain View with no narrower type, so callers can use only base View methods on it.
     */
    public final View view;

    public final AppCompatTextView textView;

    public final AppCompatImageView imageView;

    public final CountdownView countdownView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView thirdTextView;

    /**
     * The views arrive in a different order than the fields are declared: imageView first,
     * thirdTextView last.
     */
    protected DialogRechargeRewardTipsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, DrawableTextView drawableTextView, CountdownView countdownView, View view, AppCompatTextView textView, AppCompatTextView secondTextView, CardView cardView, RecyclerView recyclerView, AppCompatTextView thirdTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.drawableTextView = drawableTextView;
        this.countdownView = countdownView;
        this.view = view;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.thirdTextView = thirdTextView;
    }

    public static DialogRechargeRewardTipsBinding inflate(LayoutInflater layoutInflater) {
        // Falls back on the default DataBindingUtil component, which is null unless one was set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRechargeRewardTipsBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With no parent, the root is not attached and its XML layout parameters are not applied.
        return (DialogRechargeRewardTipsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_outside_24hours_recharge_reward_tips, null,
                false, component);
    }
}
