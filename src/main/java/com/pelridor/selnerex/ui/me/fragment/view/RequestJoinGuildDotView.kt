/*
 * Shows a small dot while the signed-in user has pending guild applications, and publishes the
 * same yes/no on UserService's update relay. The view ties itself to the hosting MainActivity's
 * lifecycle. Each onStart sends one request whose result sets the alpha and the GUILD event, and
 * onStop or detaching from the window disposes that request.
 */
package com.pelridor.selnerex.ui.me.fragment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelridor.selnerex.MainActivity
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RequestJoinGuildDotView: View, DefaultLifecycleObserver {

    var compositeDisposable: CompositeDisposable? = null

    constructor(context: Context?, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * The context must be a MainActivity, or this cast throws. The two-argument constructor
     * delegates here, so both paths register the observer.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        (context as MainActivity).lifecycle.addObserver(this)
    }

    // Asks whether the current user has pending guild applications and shows the dot if so.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each start gets a fresh CompositeDisposable, because the one disposed in onStop would
        // immediately dispose anything added to it later.
        val compositeDisposable = CompositeDisposable()
        this.compositeDisposable = compositeDisposable

        UserService.shared.guildV2IsHasApplication(CoreManager.getCore(IAuthCore::class.java).currentUid).subscribeAndObserve(
            onSuccess = { this.updateGuildDot(it) },
            onError = { this.onGuildError(it) },
            onTerminate = { this.onGuildComplete() }
        ).addTo(compositeDisposable)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as MainActivity).lifecycle.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as MainActivity).lifecycle.removeObserver(this)
        compositeDisposable?.dispose()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored, so the dot always takes the fixed size from ScreenUtil2.
        super.onMeasure(ScreenUtil2.dotMeasureSpec(), ScreenUtil2.dotMeasureSpec())
    }

    private fun RequestJoinGuildDotView.updateGuildDot(result: ServiceResult<*>) {
        // data is read as a Number. A count of 3 shows the dot and sends GUILD to true, while 0 or
        // an unsuccessful result hides it and sends false. Only alpha changes, so the view keeps
        // its space either way.
        if (result.isSuccess && (result.data as Number).toDouble() > 0) {
            UserService.shared.updateEventRelay.accept(UserService.UpdateEvent.GUILD to true)
            this.alpha = 1f
        } else {
            UserService.shared.updateEventRelay.accept(UserService.UpdateEvent.GUILD to false)
            this.alpha = 0f
        }
    }

    private fun RequestJoinGuildDotView.onGuildError(error: Throwable) {
        // A failed request is treated like having no pending applications.
        UserService.shared.updateEventRelay.accept(UserService.UpdateEvent.GUILD to false)
        this.alpha = 0f
    }

    private fun onGuildComplete() {

    }
}
