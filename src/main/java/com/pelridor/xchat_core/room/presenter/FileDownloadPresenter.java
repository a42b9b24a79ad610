/*
 * Saves an image from a URL into the device album through ImageLoadUtils. A success toast is shown
 * only if the view is still attached.
 */
package com.pelridor.xchat_core.room.presenter;

import android.content.Context;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.room.view.IFileDownloadView;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class FileDownloadPresenter extends BaseMvpPresenter<IFileDownloadView> {

    public void insertPhotoInAlbum(Context context, String imageUrl) {
        ImageLoadUtils.insertPhotoInAlbum(context, imageUrl, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (getMvpView() != null) {
                    // The toast text comes from the caller's Context.
                    getMvpView().toast(context.getString(R.string.download_pic_successful));
                }
            }

            // A failed save sends nothing to the view.
            @Override
            public void onFail(int code, String error) {
            }
        });
    }
}
