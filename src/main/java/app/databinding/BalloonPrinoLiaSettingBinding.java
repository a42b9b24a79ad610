/*
 * Abstract data-binding class for a setting row that holds a title text view and a value text
 * view. Callers use inflate, which passes the default binding component to inflateWithComponent.
 * There, ViewDataBinding.inflateInternal inflates R.layout.balloon_gift_wall_setting and returns
 * the layout's generated subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class BalloonPrinoLiaSettingBinding extends ViewDataBinding {
    public final AppCompatTextView settingTitle;
    public final AppCompatTextView settingValue;

    protected BalloonPrinoLiaSettingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView settingTitle,
                                            AppCompatTextView settingValue) {
        super(bindingComponent, root, localFieldCount);
        this.settingTitle = settingTitle;
        this.settingValue = settingValue;
    }

    public static BalloonPrinoLiaSettingBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalloonPrinoLiaSettingBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // No parent is passed and attach is false, so the root comes back detached and its layout
        // params are not resolved against any container; the caller must add it to a parent.
        return (BalloonPrinoLiaSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.balloon_gift_wall_setting,
                null, false, component);
    }
}
