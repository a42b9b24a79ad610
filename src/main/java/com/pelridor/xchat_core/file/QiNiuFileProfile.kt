/*
 * Holds one base URL constant, accessUrl, reachable through the companion without an instance.
 */
package com.pelridor.xchat_core.file

interface QiNiuFileProfile {
    companion object {
        const val accessUrl = "https://pic.example/"
    }
}
