/*
 * Binds the views of the activity_modify_info layout to typed fields so callers reach them without
 * their own lookups. Both inflate overloads inflate the layout unattached, add it to a parent if
 * asked, and pass the root to bind. bind resolves each required child by id. It either builds the
 * binding or throws, naming the first id it could not find. The root view is stored twice, once as
 * the root and once as ivSetBackground.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public final class ActivityModifyInfoBinding {
    /**
     * Same object as ivSetBackground, because bind passes the root for both constructor
     * parameters.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View editBackground;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatEditText etContentNick;

    @NonNull
    public final ConstraintLayout ivSetBackground;

    @NonNull
    public final AppCompatTextView save;

    @NonNull
    public final AppCompatTextView textCount;

    @NonNull
    public final AppCompatTextView textCountNick;

    @NonNull
    public final AppToolBar titleBar;

    private ActivityModifyInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View editBackground,
            @NonNull AppCompatEditText etContent,
            @NonNull AppCompatEditText etContentNick,
            @NonNull ConstraintLayout ivSetBackground,
            @NonNull AppCompatTextView save,
            @NonNull AppCompatTextView textCount,
            @NonNull AppCompatTextView textCountNick,
            @NonNull AppToolBar titleBar) {
        this.rootLayout = rootLayout;
        this.editBackground = editBackground;
        this.etContent = etContent;
        this.etContentNick = etContentNick;
        this.ivSetBackground = ivSetBackground;
        this.save = save;
        this.textCount = textCount;
        this.textCountNick = textCountNick;
        this.titleBar = titleBar;
    }

    /**
     * Returns the root held since bind, which is the same instance as ivSetBackground.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not turned into LayoutParams, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so attachToParent true
        // needs a non-null parent or parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Looks up every required child; the first missing one breaks out and is reported by its id.
        missingId: {
            // Lookups search the descendants of the root's children, never the root itself, in
            // child order. If two descendants share an id, the first one found wins. A root that
            // is not a ViewGroup makes this first lookup fail.
            id = R.id.edittextBackground;
            View editBackground = ViewBindings.findChildViewById(rootView, id);
            if (editBackground == null) {
                break missingId;
            }

            id = R.id.et_content;
            AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_content_nick;
            AppCompatEditText etContentNick = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etContentNick == null) {
                break missingId;
            }

            // The root view itself is also exposed as ivSetBackground.
            ConstraintLayout ivSetBackground = (ConstraintLayout) rootView;
            // The root cast just above throws ClassCastException, not the missing-view error, if
            // the root is not a ConstraintLayout. That cast only runs once the first three lookups
            // have succeeded.
            id = R.id.save;
            AppCompatTextView save = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.textCount;
            AppCompatTextView textCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.textCountNick;
            AppCompatTextView textCountNick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textCountNick == null) {
                break missingId;
            }

            id = R.id.titleBar;
            AppToolBar titleBar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityModifyInfoBinding(ivSetBackground, editBackground, etContent, etContentNick,
                    ivSetBackground, save, textCount, textCountNick, titleBar);
        }
        // Reached only through a break. For example, a layout lacking textCount leaves id at
        // R.id.textCount, and getResourceName yields its full package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
