/*
 * Holds the result of creating a short dynamic link as a nullable link string plus an optional
 * Throwable, built by one of three init factories.
 */
package com.pelridor.xchat_core.share.deeplinkgen

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink

data class DeepLinkGenResult(
        val deepLink: String?,
        var exception: Throwable? = null) {

    companion object {
        /**
         * Always attaches a Throwable, even when the task succeeds, with the task exception,
         * warnings, short link and preview link in its message; so a null deepLink, not a non-null
         * exception, is what marks failure.
         */
        fun init(task: Task<ShortDynamicLink>): DeepLinkGenResult {
            val result = if (task.isSuccessful) task.result else null
            val warnings = result?.warnings?.joinToString("\n") { "${it.message}" }
            val shortLink = result?.shortLink
            val previewLink = result?.previewLink

            val exception =
                    Throwable("exception: ${task.exception},warnings: $warnings,shortLink: $shortLink,previewLink: $previewLink")

            return DeepLinkGenResult(shortLink?.toString(), exception)
        }

        fun init(exception: Throwable): DeepLinkGenResult {
            return DeepLinkGenResult(null, exception)
        }

        fun init(deepLink: String): DeepLinkGenResult {
            return DeepLinkGenResult(deepLink, null)
        }
    }
}
