/*
 * Callbacks that PhoneBindPresenter uses to report binding results. All four have empty default
 * bodies, so a screen overrides only the ones it needs.
 */
package com.pelridor.xchat_core.user.view;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.user.bean.BindInfo;

public interface IPhoneBindView extends IMvpBaseView {
    default void bindPhone(int operaType) {
    }

    default void checkOldPhoneNumberResult() {
    }

    default void getBindPhone(BindInfo bindInfo) {

    }

    default void onThirdBindResult() {

    }
}
