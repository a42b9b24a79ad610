package com.pelridor.selnerex.utils.permissions

import android.content.pm.PackageManager
import io.reactivex.SingleEmitter as t_2

/**
 * Reports whether the first requested permission was granted.
 *
 * @property subscriber t_2<Boolean>
 * @property permission String
 */
internal class PermissionResultCallback(
    private val subscriber: t_2<Boolean>,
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
