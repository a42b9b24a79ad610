/*
 * Reaches Throwable's suppressed-exception methods by reflection, looking them up once when
 * ThrowableMethodCache is first used. It also exposes an internal fallback Random, which the
 * file-level Suppress makes accessible. If a lookup finds nothing, addSuppressed does nothing and
 * getSuppressedList returns an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.compat

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

open class ThrowableUtil {
    private object ThrowableMethodCache {
        val addSuppressedMethod = Throwable::class
            .java
            .methods
            .find { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.last() == Throwable::class.java
            }

        val getSuppressedMethod = Throwable::class
            .java
            .methods
            .find { method ->
                method.name == "getSuppressed"
            }

    }

    open fun createRandom(): Random = FallbackThreadLocalRandom()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethodCache.addSuppressedMethod
            ?.invoke(cause, exception)
    }

    open fun getSuppressedList(exception: Throwable): List<Throwable> {
        // The reflective result is cast to Array<Throwable> and copied into a list.
        return ThrowableMethodCache.getSuppressedMethod?.invoke(exception)?.let {
            (it as Array<Throwable>).toList()
        } ?: emptyList()
    }
}
