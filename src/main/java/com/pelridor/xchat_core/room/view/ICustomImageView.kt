/*
 * Success and failure callbacks for uploading a custom image and for fetching custom information,
 * which may arrive as a null map.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface ICustomImageView : IMvpBaseView {
    /**
     * 上传自定义图片成功
     */
    fun onUploadCustom()

    /**
     * 上传自定义图片失败
     */
    fun onUploadCustomFail(code: Int, error: String)


    fun onCustomInformation(mutableMap: Map<String, Any>?)

    /**
     * 自定义信息请求失败
     */
    fun onCustomInformationFail()
}
