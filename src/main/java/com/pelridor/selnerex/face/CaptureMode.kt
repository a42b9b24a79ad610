/*
 * Two capture modes for the camera source: Agora or Custom.
 */
package com.pelridor.selnerex.face

/**
 * @Description: 采集模式
 */
enum class CaptureMode {
    Agora,
    Custom
}
