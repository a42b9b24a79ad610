/*
 * Storage providers; IGNORE is the fallback for unmapped domains.
 */
package com.pelridor.xchat_core.contrib.glide

enum class OSSProvider {
    QINIU,
    ALIYUN,
    TENCENT,
    IGNORE,
}
