/*
 * Prepares and sends a voice-group post. It turns the uploaded images into a comma-joined URL
 * string and an orientation flag, loads the topic list and publishes. The caller is expected to
 * get imageUrls from joinImageUrls and imageOrientation from getImageOrientation, then pass them
 * to publishVoiceGroup with the text and topic id. The publish result code is mapped to different
 * view callbacks, and every callback does nothing once no view is attached.
 */
package com.pelridor.selnerex.ui.voice.presenter;

import android.graphics.BitmapFactory;

import api.VoiceGroupPublishApi;

import voicegroup.PublicVoiceGroupView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.utils.file_manager.UploadSucceedInfo;
import com.pelridor.xchat_core.voice.PublishVoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

public class PublicVoiceGroupPresenter extends BaseMvpPresenter<PublicVoiceGroupView> {

    private final VoiceGroupPublishApi voiceGroupApi = new VoiceGroupPublishApi();

    /**
     * 返回解码选项中的图片宽高
     */
    public int[] getImageSize() {
        // Index 0 holds the width and index 1 the height, and getImageOrientation compares them in
        // that order.
        int[] size = new int[2];
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        size[0] = option.outWidth;
        size[1] = option.outHeight;
        return size;
    }

    /**
     * 图片方向
     *
     * @return 横屏还是竖屏
     */
    public String getImageOrientation(List<UploadSucceedInfo> imageUrls) {
        // The empty string is returned unless the list holds exactly one image, so null, empty and
        // multi-image lists all send "".
        String imageOrientation = "";
        try {
            // 自己拼接方向字段
            if (imageUrls != null && imageUrls.size() == 1) {
                int[] size = getImageSize();
                // "2" when the width is greater than the height, otherwise "1". A square 500 by
                // 500 image therefore gives "1".
                imageOrientation = size[0] > size[1] ? "2" : "1";
            }
        } catch (Exception e) {
            // Any exception while reading the size falls back to "1" rather than "".
            imageOrientation = "1";
            e.printStackTrace();
        }
        return imageOrientation;
    }

    public String joinImageUrls(List<UploadSucceedInfo> imageUrls) {
        // Each remoteUrl is added in list order, with commas only between entries. Three images
        // give "a,b,c", one image gives "a", and a null or empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                sb.append(imageUrls.get(i).remoteUrl);
                if (i != imageUrls.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    public void loadTopics() {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // A failure shows the server message as a toast, and a success hands the topic list to the
        // view as received.
        voiceGroupApi.loadTopics(new HttpRequestCallBack<List<VoiceGroupTopic>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }

            @Override
            public void onSuccess(String message, List<VoiceGroupTopic> response) {
                if (getMvpView() != null) {
                    getMvpView().onTopicsLoaded(response);
                }
            }
        });
    }

    public void publishVoiceGroup(String content, String imageUrls, String imageOrientation, long topicId) {
        // Each outcome below dismisses the view's dialog before telling the view what happened, so
        // the dialog closes on every path.
        voiceGroupApi.publish(content, imageUrls, imageOrientation, topicId, new OkHttpManager.MyCallBack<ServiceResult<PublishVoiceGroupInfo>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onPublishFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<PublishVoiceGroupInfo> response) {
                // This check comes first so the later branches can call the view freely. It also
                // covers the onError call from the final else branch, which checks again for
                // itself.
                if (getMvpView() == null) {
                    return;
                }
                // The null check must come before the code checks, since each of them calls
                // getCode on the response.
                if (response == null) {
                    getMvpView().dismissDialog();
                    getMvpView().onPublishFailure(getString(R.string.room_network_anomaly));
                } else if (response.getCode() == 2401) {
                    getMvpView().dismissDialog();
                    getMvpView().onContainSensitiveWords();
                } else if (response.getCode() == 2402 && response.getData() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onImageSensitive(response.getData());
                } else if (response.getCode() == 200 && response.getData() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onPublishSuccess(response.getData());
                } else if (response.getCode() == 2501) {
                    // For 2501 the server's own message is shown through onPublishMessage, not
                    // treated as a failure.
                    String errorMessage = response.getMessage();
                    getMvpView().dismissDialog();
                    getMvpView().onPublishMessage(errorMessage);
                } else {
                    // Any other code becomes a failure carrying the server message, reusing
                    // onError's dismiss-and-report path.
                    onError(new Exception(response.getMessage()));
                }
            }
        });
    }

}
