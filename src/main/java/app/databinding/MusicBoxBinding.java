/*
 * Binds the music box screen: a RelativeLayout root with a toolbar, trash and add buttons, a
 * player row, an empty state and a song list, none tied to data variables. The public constructor
 * has mapBindings fill a 13-slot array from the twelve ids below. The private constructor casts
 * the slots into the parent's argument order, keeps slot 0 as the root and calls invalidateAll,
 * which sets the dirty flag and asks for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public class MusicBoxBinding extends AddMusicListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers are positions in the mapBindings array. They run from 1 to 12 with no gaps,
        // and slot 0 is reserved for the root read below.
        viewsWithIds.put(R.id.transparent_view, 1);
        viewsWithIds.put(R.id.app_tool_bar, 2);
        viewsWithIds.put(R.id.trash_image_view, 3);
        viewsWithIds.put(R.id.add_music_btn, 4);
        viewsWithIds.put(R.id.music_box_layout, 5);
        viewsWithIds.put(R.id.music_play_pause_btn, 6);
        viewsWithIds.put(R.id.song_name, 7);
        viewsWithIds.put(R.id.artist_name, 8);
        viewsWithIds.put(R.id.music_adjust_voice, 9);
        viewsWithIds.put(R.id.empty_bg, 10);
        viewsWithIds.put(R.id.empty_layout_music_add, 11);
        viewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MusicBoxBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root plus the twelve ids. This count has to grow with any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private MusicBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the add button (slot 4)
        // first, then the toolbar (slot 2), the artist name (slot 8) and so on. Four ImageView
        // slots (4, 11, 9, 6) share a type, so a swap among them compiles but binds the wrong
        // view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (AppToolBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                );
        // Only the root is held here, as a private field; the child views reach callers through
        // the parent's constructor arguments.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, this only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
