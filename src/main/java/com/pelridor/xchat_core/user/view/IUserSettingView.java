/*
 * Result callbacks for user setting screens, covering the special effects toggle and profile
 * updates. Each has an empty default body, so an implementer overrides only what it handles.
 */
package com.pelridor.xchat_core.user.view;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.user.bean.UserInfo;

/**
 * <p> 用户设置view </p>
 *
 */
public interface IUserSettingView extends IMvpBaseView {
    default void setSpecialEffectsSuccess(boolean isOpen) {
    }

    default void setSpecialEffectsFail(String error) {
    }

    default void updateInfoSuccess(UserInfo response) {

    }

    default void updateInfoFail(String msg) {
    }

}
