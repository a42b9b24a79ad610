package com.pelridor.selnerex.face

/**
 * @Description: 美颜模块回调
 */
interface BeautyListener
