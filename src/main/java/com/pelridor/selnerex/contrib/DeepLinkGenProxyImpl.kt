/*
 * Builds Firebase Dynamic Links for sharing from a DeepLinkGenPreloadModel and reads the sharer's
 * uid back out of incoming links. genDeepLink fills one builder from the model's share URL, domain
 * prefix, social preview fields and Android package settings. It then either asks Firebase to
 * shorten the link, which is asynchronous and reports through a task, or builds the long link
 * locally and reports it at once. The companion's parse method is independent of genDeepLink and
 * shares only its single background executor across all calls.
 */
package com.pelridor.selnerex.contrib

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenPreloadModel
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenProxy
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenResult
import com.pelridor.xchat_framework.util.util.AccountUtils as ParseUtil
import java.util.concurrent.Executors

class DeepLinkGenProxyImpl : DeepLinkGenProxy {

    /**
     * Wraps a finished shortening task in a result. If building that result or running the
     * callback throws, the callback is invoked again with the throwable instead, so a throwing
     * callback can see two calls. A null callback makes this a no-op.
     */
    private fun notifyCompletion(function: ((DeepLinkGenResult) -> Unit)?, task: Task<ShortDynamicLink>) {
        try {
            function?.invoke(DeepLinkGenResult.init(task))
        } catch (throwable: Throwable) {
            function?.invoke(DeepLinkGenResult.init(throwable))
        }
    }

    /**
     * The flag picks between a network-shortened link delivered later and a long link assembled on
     * the device and delivered before this method returns.
     */
    override fun genDeepLink(
        context: Activity,
        preloadModel: DeepLinkGenPreloadModel,
        completion: ((DeepLinkGenResult) -> Unit)?,
        useShortDynamicLink: Boolean
    ) {
        if (useShortDynamicLink) {
            LogUtil.d("DeepLinkGenProxyImpl", preloadModel.toString())
            // The listener is registered against the activity, so Tasks removes it when the
            // activity stops, and the completion is not delivered if shortening finishes after
            // that.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(preloadModel.shareUrl))
                .setDomainUriPrefix(preloadModel.domainUriPrefix)
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(preloadModel.title)
                        .setDescription(preloadModel.desc)
                        .setImageUrl(Uri.parse(preloadModel.imgUrl))
                        .build()
                )
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(preloadModel.packageName)
                        .setMinimumVersion(preloadModel.minimumVersion)
                        .setFallbackUrl(Uri.parse(preloadModel.fallbackUrl))
                        .build()
                )
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(preloadModel.title)
                        .setDescription(preloadModel.desc)
                        .setImageUrl(Uri.parse(preloadModel.imgUrl))
                        .build()
                )
                .buildShortDynamicLink()
                .addOnCompleteListener(context) { task ->
                    notifyCompletion(completion, task)
                }
        } else {
            LogUtil.d("DeepLinkGenProxyImpl", preloadModel.toString())
            // buildDynamicLink makes no network request, so completion runs synchronously on the
            // caller's thread, and no error result is produced on this branch.
            val shortLinkTask = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(preloadModel.shareUrl))
                .setDomainUriPrefix(preloadModel.domainUriPrefix)
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(preloadModel.title)
                        .setDescription(preloadModel.desc)
                        .setImageUrl(Uri.parse(preloadModel.imgUrl))
                        .build()
                )
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(preloadModel.packageName)
                        .setMinimumVersion(preloadModel.minimumVersion)
                        .setFallbackUrl(Uri.parse(preloadModel.fallbackUrl))
                        .build()
                )
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(preloadModel.title)
                        .setDescription(preloadModel.desc)
                        .setImageUrl(Uri.parse(preloadModel.imgUrl))
                        .build()
                )
                .buildDynamicLink()

            // Hands the long (unshortened) dynamic link to the caller
            completion?.invoke(DeepLinkGenResult.init(shortLinkTask.uri.toString()))
        }
    }

    companion object {
        /**
         * One thread serves every parse call, so their listeners run one at a time in the order
         * their tasks complete.
         */
        private val listenerExecutor = Executors.newSingleThreadExecutor()

        /**
         * Logs the exception and posts it to Bugly as a caught exception, so the app keeps
         * running.
         */
        private fun reportError(error: Exception) {
            LogUtil.e("DeepLinkGenProxyImpl", error)
            CrashReport.postCatchedException(error)
        }

        // Reads the sharer's uid from an incoming dynamic link, if there is one
        fun parse(intent: Intent, completion: (Long) -> Unit) {
            FirebaseApp.getInstance() ?: return
            // Both listeners run on a shared background executor, so completion never runs on the main
            // thread. On failure, or when the intent carries no dynamic link, completion is not
            // called at all.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnFailureListener(listenerExecutor) { reportError(it) }
                .addOnSuccessListener(listenerExecutor) { pendingDynamicLinkData ->
                    val link = pendingDynamicLinkData?.link ?: return@addOnSuccessListener
                    // getQueryParameter returns null when shareUid is absent; for "?shareUid=42"
                    // it yields "42". The conversion of null or non-numeric text is left to
                    // ParseUtil.toLong, and its result is passed on unchecked.
                    val uid = ParseUtil.toLong(link.getQueryParameter("shareUid"))
                    completion(uid)
                }
        }
    }
}
