/*
 * Drives the phone and third-party account binding screen: each public method calls
 * UserAccountModel or AuthService and reports back to the IPhoneBindView. Every callback first
 * checks that a view is still attached, then calls dismissDialog before anything else. Failures
 * show the server's message as a toast. Successes call one of the view's result hooks, or finish
 * the screen after an unbind. The bind-status lookup is an Rx subscription tracked in
 * compositeDisposable, while the other methods use plain HTTP callbacks.
 */
package com.pelridor.xchat_core.user.presenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.behaviortype.SmsAuthType;
import com.pelridor.xchat_core.data.service.AuthService;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.user.bean.BindInfo;
import com.pelridor.xchat_core.user.model.UserAccountModel;
import com.pelridor.xchat_core.user.view.IPhoneBindView;
import com.pelridor.xchat_framework.util.RxUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PhoneBindPresenter extends BaseMvpPresenter<IPhoneBindView> {
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private UserAccountModel mode;

    public PhoneBindPresenter() {
        mode = new UserAccountModel();
    }

    public void bindPhoneNumber(String optMode, long uid,
                                @SmsAuthType int authType, String phoneNumber, String pwd,
                                String smsCode, String areCode, int operaType,
                                String gtxToken, String challengeToken) {
        // The type sent to the server is fixed at 1. operaType is never sent; it only goes back to
        // the view's bindPhone on success, so the view can tell which operation finished.
        mode.bindPhoneNumber(optMode, uid, authType, phoneNumber, pwd, 1, smsCode, areCode, gtxToken, challengeToken, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().bindPhone(operaType);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Verifies the SMS code for the phone that is currently bound. The success response carries
     * nothing the view needs, so the view is only told that the check passed.
     */
    public void checkOldPhoneNumber(@SmsAuthType int authType, String phoneNumber, String smsCode, String areaCode) {
        mode.checkOldPhoneNumber(authType, phoneNumber, smsCode, areaCode, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().checkOldPhoneNumberResult();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Reads the bind status from AuthService rather than the model, and adds the returned
     * disposable to the presenter's compositeDisposable.
     */
    public void getBindPhone(String optMode, long uid) {
        compositeDisposable.add(RxUtilsKt.subscribeAndObserve(
                AuthService.Companion.getShared().userBindStatus(optMode, uid),
                new Function1<BindInfo, Unit>() {
                    @Override
                    public Unit invoke(BindInfo bindInfo) {
                        if (getMvpView() != null) {
                            getMvpView().dismissDialog();
                            getMvpView().getBindPhone(bindInfo);
                        }
                        // Returns null where the Kotlin Function1 signature expects Unit.
                        return null;
                    }
                },
                new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        if (getMvpView() != null) {
                            getMvpView().dismissDialog();
                            getMvpView().toast(throwable.getLocalizedMessage() + ", Error Code : " + throwable.getLocalizedMessage());
                        }
                        return null;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return null;
                    }
                },
                true));
    }

    /**
     * On success the server's message is shown and the view is then told through
     * onThirdBindResult.
     */
    public void thirdBind(int type, String unionid, String openId) {
        mode.thirdBind(type, unionid, openId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
                    getMvpView().onThirdBindResult();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Differs from thirdBind only in what success does: the screen is finished instead of
     * onThirdBindResult being called.
     */
    public void thirdUnBind(int type, String unionid, String openId) {
        mode.thirdUnBind(type, unionid, openId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
                    getMvpView().finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
