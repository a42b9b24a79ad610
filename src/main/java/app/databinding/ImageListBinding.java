/*
 * Holds typed references to three image views and a recycler view, each set once through the
 * protected constructor. It has no inflate method, so an instance comes only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    public final AppCompatImageView thirdImageView;

    public final RecyclerView recyclerView;

    public final AppCompatImageView firstImageView;

    public final AppCompatImageView secondImageView;

    /**
     * thirdImageView is declared first but passed third.
     */
    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstImageView, AppCompatImageView secondImageView, AppCompatImageView thirdImageView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.recyclerView = recyclerView;
    }
}
