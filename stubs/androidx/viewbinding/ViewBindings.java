package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Hand-written stand-in: androidx.databinding:viewbinding is not served by Maven Central. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the first descendant of rootView's children with the given id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return (T) view;
        }
        return null;
    }
}
