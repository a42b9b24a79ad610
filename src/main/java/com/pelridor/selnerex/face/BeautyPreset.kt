/*
 * Two beauty styles: one set by hand, or the default.
 */
package com.pelridor.selnerex.face

/**
 * @Description: 美颜预设样式
 */
enum class BeautyPreset {
    CUSTOM,
    DEFAULT
}
