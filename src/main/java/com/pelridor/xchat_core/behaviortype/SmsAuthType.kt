/*
 * Annotation holding integer constants for the SMS authentication type, with NONE as -1.
 */
package com.pelridor.xchat_core.behaviortype

@Retention(AnnotationRetention.RUNTIME)
annotation class SmsAuthType {
    companion object {
        const val NONE = -1

        const val GOOGLE = 0

        const val QINIU = 1
    }
}
