/*
 * Stores the start and end coordinates of two views and returns them through plain getters. The
 * first view's coordinates are set through setRect and the second's through setOtherRect.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

/**
 * 获取第一个View渲染坐标 和 第二个 的渲染坐标
 */
class RectPairHolder {
    /**
     * Every coordinate starts at 0, so a getter called before its setter returns 0.
     */
    private var startX = 0
    private var startY = 0
    private var otherStartX = 0
    private var otherStartY = 0
    private var endX = 0
    private var endY = 0
    private var otherEndX = 0
    private var otherEndY = 0

    /**
     * Overwrites all four values of the first rectangle and leaves the other rectangle untouched.
     */
    fun setRect(startX: Int, startY: Int, endX: Int, endY: Int) {
        this.startX = startX
        this.startY = startY
        this.endX = endX
        this.endY = endY
    }

    fun getEndY(): Int {
        return endY
    }

    fun getEndX(): Int {
        return endX
    }

    fun getStartX(): Int {
        return startX
    }

    fun getStartY(): Int {
        return startY
    }


    fun getOtherEndY(): Int {
        return otherEndY
    }

    fun getOtherEndX(): Int {
        return otherEndX
    }

    fun getOtherStartX(): Int {
        return otherStartX
    }

    fun getOtherStartY(): Int {
        return otherStartY
    }

    /**
     * Same as setRect but for the second view; each call replaces all four stored values.
     */
    fun setOtherRect(startX: Int, startY: Int, endX: Int, endY: Int) {
        otherStartX = startX
        otherStartY = startY
        otherEndX = endX
        otherEndY = endY
    }


}
