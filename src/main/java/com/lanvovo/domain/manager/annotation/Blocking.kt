/*
 * Source-only function marker; compilation drops it, so it has no runtime effect.
 */
package com.lanvovo.domain.manager.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class Blocking
