package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * 版本下载进度回调封装
 */
interface IFileDownloadView : IMvpBaseView
