/*
 * Gives typed access to the eight views of the game banner item layout: the root ConstraintLayout
 * and seven named children. inflate builds the view tree from item_explore_banner_game and hands
 * the root to bind. bind looks up each child by id in a fixed order, then either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

import androidx.viewbinding.ViewBindings;

public final class ExploreBannerGameBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView avatar;
    public final AppCompatTextView coinCount;
    public final AppCompatImageView coinIcon;
    public final AppCompatImageView gameIcon;
    public final AppCompatTextView idSender;
    public final AutoScrollTextView name;
    public final AutoScrollTextView tips;

    private ExploreBannerGameBinding(ConstraintLayout rootView, AppCompatImageView avatar, AppCompatTextView coinCount, AppCompatImageView coinIcon, AppCompatImageView gameIcon, AppCompatTextView idSender, AutoScrollTextView name, AutoScrollTextView tips) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.coinCount = coinCount;
        this.coinIcon = coinIcon;
        this.gameIcon = gameIcon;
        this.idSender = idSender;
        this.name = name;
        this.tips = tips;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root itself when attachToParent is true. In that case parent must be non-null. The returned
     * binding wraps the same root either way.
     */
    public static ExploreBannerGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_banner_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the one before found its view. So when control falls out of the
     * nested ifs, id holds the id that failed; for example, a layout lacking coinIcon leaves id at
     * R.id.coinIcon after avatar and coinCount succeed.
     */
    public static ExploreBannerGameBinding bind(View rootView) {
        int id;
        id = R.id.avatar;
        AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.coinCount;
            AppCompatTextView coinCount = ViewBindings.findChildViewById(rootView, id);
            if (coinCount != null) {
                id = R.id.coinIcon;
                AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
                if (coinIcon != null) {
                    id = R.id.gameIcon;
                    AppCompatImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
                    if (gameIcon != null) {
                        id = R.id.idSender;
                        AppCompatTextView idSender = ViewBindings.findChildViewById(rootView, id);
                        if (idSender != null) {
                            id = R.id.name;
                            AutoScrollTextView name = ViewBindings.findChildViewById(rootView, id);
                            if (name != null) {
                                id = R.id.tips;
                                AutoScrollTextView tips = ViewBindings.findChildViewById(rootView, id);
                                if (tips != null) {
                                    // rootView is cast to ConstraintLayout here, so a root of any
                                    // other type fails with ClassCastException even when all seven
                                    // children exist.
                                    return new ExploreBannerGameBinding((ConstraintLayout) rootView, avatar, coinCount, coinIcon, gameIcon, idSender, name, tips);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored int id into
        // its full resource name for the message, so the exception says which view the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
