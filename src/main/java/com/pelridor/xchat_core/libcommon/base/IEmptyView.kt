package com.pelridor.xchat_core.libcommon.base

/**
 * 空白View
 */
interface IEmptyView : IMvpBaseView
