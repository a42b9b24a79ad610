/*
 * Binds the room mode dialog layout without data binding. inflate builds the tree from
 * dialog_room_mode, and bind looks up seventeen required child views by id. These cover seat and
 * style pickers, a mode list, a preview image and animation, purchase and use texts, rule and main
 * groups, and a web view area. On success they go, with the root ConstraintLayout, to the private
 * constructor, which stores them in final fields. The root is kept twice: as the private rootView
 * returned by getRoot and as the public contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tencent.qgame.animplayer.AnimView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.mode.ClassicalSeatSelectView;
import com.pelridor.selnerex.ui.homepartyroom.mode.ClassicalStyleSelectView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomModePurchaseView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomModeTruthOrDareSeatSelectView;

public final class RoomModeDialogBinding {
    @NonNull
    public final ClassicalSeatSelectView classicalSeatSelectView;

    @NonNull
    public final ClassicalStyleSelectView classicalStyleSelectView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countDown;

    @NonNull
    public final Group groupMain;

    @NonNull
    public final Group groupRule;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView modeName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView modePreview;

    @NonNull
    public final AnimView modePreviewAnim;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView modeRule;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView purchase;

    @NonNull
    public final RecyclerView recyclerViewRoomMode;

    @NonNull
    public final RoomModePurchaseView roomModePurchaseView;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final RoomModeTruthOrDareSeatSelectView truthOrDareSeatSelectView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView use;

    @NonNull
    public final ImageView webViewBack;

    @NonNull
    public final FrameLayout webViewContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView webViewTitle;

    /**
     * Parameters start with rootView and place the second root reference, root, between
     * roomModePurchaseView and truthOrDareSeatSelectView. The call at the end of bind must keep
     * exactly this order.
     */
    private RoomModeDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ClassicalSeatSelectView classicalSeatSelectView, @NonNull ClassicalStyleSelectView classicalStyleSelectView, @NonNull androidx.appcompat.widget.AppCompatTextView countDown, @NonNull Group groupMain, @NonNull Group groupRule, @NonNull androidx.appcompat.widget.AppCompatTextView modeName, @NonNull androidx.appcompat.widget.AppCompatImageView modePreview, @NonNull AnimView modePreviewAnim, @NonNull androidx.appcompat.widget.AppCompatImageView modeRule, @NonNull androidx.appcompat.widget.AppCompatTextView purchase, @NonNull RecyclerView recyclerViewRoomMode, @NonNull RoomModePurchaseView roomModePurchaseView, @NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull RoomModeTruthOrDareSeatSelectView truthOrDareSeatSelectView, @NonNull androidx.appcompat.widget.AppCompatTextView use, @NonNull ImageView webViewBack, @NonNull FrameLayout webViewContainer, @NonNull androidx.appcompat.widget.AppCompatTextView webViewTitle) {
        this.rootView = rootView;
        this.classicalSeatSelectView = classicalSeatSelectView;
        this.classicalStyleSelectView = classicalStyleSelectView;
        this.countDown = countDown;
        this.groupMain = groupMain;
        this.groupRule = groupRule;
        this.modeName = modeName;
        this.modePreview = modePreview;
        this.modePreviewAnim = modePreviewAnim;
        this.modeRule = modeRule;
        this.purchase = purchase;
        this.recyclerViewRoomMode = recyclerViewRoomMode;
        this.roomModePurchaseView = roomModePurchaseView;
        // Stores the root parameter, which bind supplies as the same cast rootView. As a result,
        // contentLayout and getRoot() return one object.
        this.contentLayout = root;
        this.truthOrDareSeatSelectView = truthOrDareSeatSelectView;
        this.use = use;
        this.webViewBack = webViewBack;
        this.webViewContainer = webViewContainer;
        this.webViewTitle = webViewTitle;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomModeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that parent only supplies layout params. The explicit
        // addView below attaches when asked, and throws NullPointerException if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.dialog_room_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new tree either way. A missing id therefore throws even after the root
        // has been added to parent.
        return bind(root);
    }

    @NonNull
    public static RoomModeDialogBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block is left by break on the first null lookup, with id still holding that
        // view's id for the error below. Lookups run in this order, so when several ids are
        // missing the message names the earliest; for example, classicalSeatSelectView is reported
        // before classicalStyleSelectView.
        missingId: {
            id = R.id.classicalSeatSelectView;
            // ViewBindings.findChildViewById returns null when no view below rootView matches. The
            // check below turns that into a break rather than a later null dereference.
            ClassicalSeatSelectView classicalSeatSelectView = (ClassicalSeatSelectView) ViewBindings.findChildViewById(rootView, id);
            if (classicalSeatSelectView == null) {
                break missingId;
            }

            id = R.id.classicalStyleSelectView;
            ClassicalStyleSelectView classicalStyleSelectView = (ClassicalStyleSelectView) ViewBindings.findChildViewById(rootView, id);
            if (classicalStyleSelectView == null) {
                break missingId;
            }

            id = R.id.countDown;
            androidx.appcompat.widget.AppCompatTextView countDown = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.groupMain;
            // A ConstraintLayout Group applies its own visibility to every view it references.
            // This single reference can therefore show or hide a whole set of views together.
            Group groupMain = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupMain == null) {
                break missingId;
            }

            id = R.id.groupRule;
            Group groupRule = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupRule == null) {
                break missingId;
            }

            id = R.id.modeName;
            androidx.appcompat.widget.AppCompatTextView modeName = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (modeName == null) {
                break missingId;
            }

            id = R.id.modePreview;
            androidx.appcompat.widget.AppCompatImageView modePreview = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (modePreview == null) {
                break missingId;
            }

            id = R.id.modePreviewAnim;
            // Required like every other view here, so a layout without the animation view fails
            // bind as a whole.
            AnimView modePreviewAnim = (AnimView) ViewBindings.findChildViewById(rootView, id);
            if (modePreviewAnim == null) {
                break missingId;
            }

            id = R.id.modeRule;
            androidx.appcompat.widget.AppCompatImageView modeRule = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (modeRule == null) {
                break missingId;
            }

            id = R.id.purchase;
            androidx.appcompat.widget.AppCompatTextView purchase = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (purchase == null) {
                break missingId;
            }

            id = R.id.recyclerViewRoomMode;
            RecyclerView recyclerViewRoomMode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRoomMode == null) {
                break missingId;
            }

            id = R.id.roomModePurchaseView;
            RoomModePurchaseView roomModePurchaseView = (RoomModePurchaseView) ViewBindings.findChildViewById(rootView, id);
            if (roomModePurchaseView == null) {
                break missingId;
            }

            // The root gets no lookup and no null check; it is cast directly. id still holds
            // roomModePurchaseView's id, but no break follows. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.truthOrDareSeatSelectView;
            RoomModeTruthOrDareSeatSelectView truthOrDareSeatSelectView = (RoomModeTruthOrDareSeatSelectView) ViewBindings.findChildViewById(rootView, id);
            if (truthOrDareSeatSelectView == null) {
                break missingId;
            }

            id = R.id.use;
            androidx.appcompat.widget.AppCompatTextView use = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (use == null) {
                break missingId;
            }

            // Typed as a plain ImageView, unlike the AppCompat image views above, so the cast
            // accepts any ImageView in the layout.
            id = R.id.webViewBack;
            ImageView webViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (webViewBack == null) {
                break missingId;
            }

            id = R.id.webViewContainer;
            FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            id = R.id.webViewTitle;
            androidx.appcompat.widget.AppCompatTextView webViewTitle = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (webViewTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded, so a partly built binding is
            // never returned.
            return new RoomModeDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, classicalSeatSelectView,
                    classicalStyleSelectView, countDown, groupMain, groupRule, modeName, modePreview,
                    modePreviewAnim, modeRule, purchase, recyclerViewRoomMode, roomModePurchaseView,
                    root, truthOrDareSeatSelectView, use, webViewBack, webViewContainer,
                    webViewTitle);
        }
        // getResourceName gives the full package:type/entry name of the remembered id. The
        // NullPointerException message carries it so a layout mismatch can be traced to one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
