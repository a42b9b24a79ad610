/*
 * Binds the profile-editing layout whose views are listed by id in the static table, wiring each
 * view into the fields declared by ActivityUserInfoModifyBinding. Construction runs mapBindings
 * once over the view tree to fill a 47-slot array, then hands the slots to the superclass in its
 * parameter order. It then tags the root and schedules a first bind. The binding holds no
 * variables or expressions, so dirtyFlags, shared by hasPendingBindings, invalidateAll and
 * executeBindings, only tracks whether a bind pass is pending, and that pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

/**
 * Concrete binding for the layout. The superclass holds the public view fields; this class adds
 * only the root reference and the bind-state tracking.
 */
public class EditProfileBinding extends ActivityUserInfoModifyBinding {

    /**
     * Null because the layout has no include tags, so mapBindings builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a bind pass is pending; it is read and written under synchronized(this) so a
     * call from another thread sees a consistent value.
     */
    private long dirtyFlags;
    /**
     * Kept here rather than in the superclass: slot 0 of the bindings array, the
     * LinearLayoutCompat at the top of the layout.
     */
    private final LinearLayoutCompat rootLayout;

    // Maps each view id of the layout to its index in the bindings array.
    static {
        // Indices start at 1 because slot 0 is reserved for the root view, which is found without
        // an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_bar, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.edit_items_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_avatar_circle_image_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.information, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.informationCard, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nick_name_cell, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nickNameTitle, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nick_text_view, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nicknameArrow, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nickNameDivider, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gender_cell, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.genderTitle, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gender_text_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.genderDivider, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.birth_cell, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.birthdayTitle, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.birth_text_view, 17);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.birthdayArrow, 18);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.birthdayDivider, 19);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.country_cell, 20);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.country_text_view, 21);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.countryArrow, 22);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.countryDivider, 23);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.aboutMeCard, 24);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.aboutMeTitle, 25);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.editSignature, 26);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.signature_text_view, 27);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.settingsTitle, 28);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsCard, 29);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingTitle, 30);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSwitch, 31);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsNote, 32);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsOn, 33);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsOnTips, 34);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsOff, 35);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsOffTips, 36);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cpAvatarSettingsCardBottomSpace, 37);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingsCard, 38);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingTitle, 39);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSwitch, 40);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingsOn, 41);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingsOnTips, 42);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingsOff, 43);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingsOffTips, 44);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badgesSettingsCardBottomSpace, 45);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.bottomSpace, 46);
    }

    public EditProfileBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and puts each view whose id appears in
        // sViewsWithIds into its slot, with the root at 0. 47 is one more than the highest index,
        // 46, so every mapped id has a slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 47, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not by index: slot 24
        // (aboutMeCard) comes first and slot 3 (the avatar CircleImageView) last. localFieldCount
        // is 0 because nothing is observed. Each cast must match the view type the layout gives
        // that id.
        super(bindingComponent, view, 0, (View) bindings[24], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[39], (View) bindings[38], (View) bindings[45], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[44], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[42], (AppCompatImageView) bindings[40], (View) bindings[15], (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[18], (View) bindings[19], (AppCompatTextView) bindings[16], (View) bindings[46], (AppCompatImageView) bindings[22], (View) bindings[20], (View) bindings[23], (CountryIconTextView) bindings[21], (AppCompatTextView) bindings[30], (View) bindings[29], (View) bindings[37], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[34], (AppCompatImageView) bindings[31], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[26], (View) bindings[11], (View) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[27], (AppToolBar) bindings[1], (CircleImageView) bindings[3]);
        // -1 sets every bit, marking the binding dirty before invalidateAll narrows it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears whatever tag the inflated layout left on the root; setRootTag then links the root
        // view back to this binding so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first bind pass, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, -1 or 1 here, means a pass is pending.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock; requestRebind asks the runtime to run executeBindings later
        // rather than binding at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observed fields nothing can change, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which is what turns hasPendingBindings to false after the
        // runtime's pass; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId while storing nothing, since this binding keeps no
        // variables.
        return true;
    }
}
