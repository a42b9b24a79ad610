/*
 * Declares the views of a medal and rank screen as public final fields: a toolbar, a pager and two
 * title texts. A subclass sets these fields once from its constructor arguments. It does so after
 * the ViewDataBinding base has been set up with the component, the root view and the count of
 * observed fields.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class ActivityMedaAuthorityBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar toolBar;
    @NonNull
    public final RtlViewPager viewPager;
    @NonNull
    public final AppCompatTextView titleMedal;
    @NonNull
    public final AppCompatTextView titleRank;

    /**
     * _localFieldCount is the number of observable slots the base class tracks;
     * ActivityMedaAuthorityBindingImpl passes 0.
     */
    protected ActivityMedaAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppToolBar toolBar, RtlViewPager viewPager, AppCompatTextView titleMedal, AppCompatTextView titleRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.viewPager = viewPager;
        this.titleMedal = titleMedal;
        this.titleRank = titleRank;
    }

}
