/*
 * Connects the custom-image screen to CustomImageModel. It uploads a custom image and fetches
 * custom information for the logged-in user. Each callback checks that the view is still attached
 * before notifying it, because a response can arrive after the view has gone.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.room.model.CustomImageModel;
import com.pelridor.xchat_core.room.view.ICustomImageView;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.Map;

public class CustomImagePresenter extends BaseMvpPresenter<ICustomImageView> {

    /**
     * A single model instance is shared by both requests of this presenter.
     */
    private CustomImageModel customImageModel = new CustomImageModel();

    public void uploadCustom(String imagePath) {
        // The uid of the logged-in user is read from the auth core at call time and sent as a
        // string.
        String userId = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        customImageModel.uploadCustom(userId, imagePath, new OkHttpManager.MyCallBack<ServiceResult<SafeJson>>() {

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    // Network or parse errors carry no server code, so -1 is reported together
                    // with the exception message.
                    getMvpView().onUploadCustomFail(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<SafeJson> response) {
                if (getMvpView() != null) {
                    if (response.isSuccess()) {
                        getMvpView().onUploadCustom();
                    } else {
                        // When the server rejects the upload, its own code and message are
                        // forwarded to the view.
                        getMvpView().onUploadCustomFail(response.getCode(), response.getMessage());
                    }

                }
            }
        });
    }

    public void customInformation() {
        String userId = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        customImageModel.customInformation(userId, new OkHttpManager.MyCallBack<ServiceResult<Map<String, Object>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onCustomInformationFail();
                    // For transport errors the toast appears only while a view is attached.
                    ToastUtils2.showLong(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<Map<String, Object>> response) {
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().onCustomInformation(response.getData());
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().onCustomInformationFail();
                    }
                    // When the server reports failure, this toast is shown even if no view is
                    // attached, unlike the error branch above.
                    ToastUtils2.showLong(response.getMessage());
                }
            }
        });
    }

}
