/*
 * Adapts ViewHost callbacks into two abstract hooks: attaching a root view calls bindView, and
 * clearing runs the base class's clearing first and then clearState, while onStart does nothing.
 */
package overlay;

import android.content.Context;
import android.view.View;

/**
 * Base view that hands view attachment and clearing to subclasses.
 */
public abstract class OverlayView extends ViewHost {

    protected OverlayView(Context context) {
        super(context);
    }

    protected abstract void clearState();

    protected abstract void bindView(View rootView);

    @Override
    public void onStart() {
    }

    @Override
    public void onViewAttached(View rootView) {
        bindView(rootView);
    }

    @Override
    public void onClear() {
        super.onClear();
        clearState();
    }
}
