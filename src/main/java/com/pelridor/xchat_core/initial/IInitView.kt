package com.pelridor.xchat_core.initial

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * 初始化信息View
 */
interface IInitView : IMvpBaseView
