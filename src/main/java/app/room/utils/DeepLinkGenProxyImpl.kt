/*
 * Builds Firebase dynamic links for sharing and reads the sharer's uid back out of incoming ones.
 * genDeepLink fills a link builder from a DeepLinkGenPreloadModel. It then either requests a short
 * link asynchronously and reports through handleDeepLinkResult, or builds the long link locally
 * and reports its URI at once. For incoming links, resolveDeepLink asks Firebase for the pending
 * link in an Intent. On success extractShareUid passes the shareUid query value on, and failures
 * go to logAndReportError.
 */
package app.room.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenPreloadModel
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenProxy
import com.pelridor.xchat_core.share.deeplinkgen.DeepLinkGenResult
import com.pelridor.xchat_framework.util.util.AccountUtils
import java.util.concurrent.Executors

class DeepLinkGenProxyImpl : DeepLinkGenProxy {

    companion object {
        /**
         * All resolveDeepLink calls share this pool. A cached pool starts threads as listeners
         * need them and reuses idle ones, so callbacks from overlapping lookups can run
         * concurrently.
         */
        private val listenerExecutor = Executors.newCachedThreadPool()

        /**
         * Sends the exception both to the local log under this class's tag and to Bugly as a
         * caught, non-fatal report.
         */
        private fun logAndReportError(exception: Exception) {
            LogUtil.e("DeepLinkGenProxyImpl", exception)
            CrashReport.postCatchedException(exception)
        }

        private fun extractShareUid(callback: (Long) -> Unit, data: PendingDynamicLinkData?) {
            // With no pending link data, or data without a link, the callback is never invoked.
            val link = data?.link ?: return
            // For an incoming link ending in ?shareUid=42, the string "42" goes through
            // AccountUtils.parseLong, and that result is what the callback receives.
            callback.invoke(AccountUtils.parseLong(link.getQueryParameter("shareUid")))
        }

        fun resolveDeepLink(intent: Intent, completion: (Long) -> Unit) {
            // Nothing is requested and completion is not called when getInstance yields null.
            FirebaseApp.getInstance() ?: return
            val pendingDynamicLinkData =
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            // Listeners run on a shared background executor, so completion runs off the
            // main thread and callers must switch threads before touching views. A failure is only
            // logged and reported, and completion is not called.
            pendingDynamicLinkData
                    .addOnFailureListener(listenerExecutor) { logAndReportError(it) }
                    .addOnSuccessListener(listenerExecutor) { data -> extractShareUid(completion, data) }
        }
    }

    /**
     * Turns the finished short-link task into a result. Anything thrown while building or
     * delivering that result is caught and handed to the same callback as an error result.
     */
    private fun handleDeepLinkResult(callback: ((DeepLinkGenResult) -> Unit)?, task: Task<ShortDynamicLink>) {
        try {
            callback?.invoke(DeepLinkGenResult.init(task))
        } catch (e: Throwable) {
            callback?.invoke(DeepLinkGenResult.init(e))
        }
    }

    /**
     * A null callback still lets the link be built; only the result is dropped.
     */
    override fun genDeepLink(
        context: Activity,
        preloadModel: DeepLinkGenPreloadModel,
        callback: ((DeepLinkGenResult) -> Unit)?,
        isShort: Boolean
    ) {
        // Short links need a round trip to Firebase, so this branch completes later, while the
        // long-link branch below finishes before returning.
        if (isShort) {
            LogUtil.d("DeepLinkGenProxyImpl", preloadModel.toString())
            // Both branches fill the builder the same way: share URL as the deep link, domain
            // prefix, preview metadata, and the Android package, minimum version and fallback URL.
            // The completion listener is registered with the Activity, which ties it to that
            // Activity's lifecycle.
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
                    .addOnCompleteListener(context) { handleDeepLinkResult(callback, it) }
        } else {
            LogUtil.d("DeepLinkGenProxyImpl", preloadModel.toString())
            // buildDynamicLink assembles the long link locally, so no Task is involved and the
            // result is ready synchronously.
            val link = FirebaseDynamicLinks.getInstance().createDynamicLink()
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
            // The callback runs on the calling thread before genDeepLink returns.
            callback?.invoke(DeepLinkGenResult.init(link.uri.toString()))
        }
    }
}
