package com.pelridor.selnerex.utils.permissions

import android.content.pm.PackageManager
import io.reactivex.SingleEmitter

/**
 * Reports whether the first requested permission was granted.
 *
 * @property subscriber SingleEmitter<Boolean>
 * @property permission String
 */
internal class PermissionResultCallback(
    private val subscriber: SingleEmitter<Boolean>,
    private val permission: String
) : (Array<out String>, IntArray) -> Unit {
    override fun invoke(permissions: Array<out String>, result: IntArray) {
        // Only the first result counts; an empty array (interrupted request) is reported
        // to the subscriber as denied.
        val first = result.firstOrNull()
        if (first == PackageManager.PERMISSION_GRANTED) {
            subscriber.onSuccess(true)
        } else {
            subscriber.onError(SystemPermissionDenied(permission))
        }
    }
}
