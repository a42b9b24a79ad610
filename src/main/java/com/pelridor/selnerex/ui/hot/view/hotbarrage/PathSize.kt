package com.pelridor.selnerex.ui.hot.view.hotbarrage

/**
 * 弹幕路径的宽高
 */
internal data class PathSize(private var width: Int = 0, private var height: Int = 0)
