/*
 * Maps each OSSProvider to its URL processor; IGNORE maps to EmptyUrlProcessor, so every provider
 * has an entry.
 */
package com.pelridor.xchat_core.contrib.glide

val providerToProcessorMap: Map<OSSProvider, UrlProcessor> = mapOf(
    OSSProvider.QINIU to QiniuUrlProcessor(),
    OSSProvider.ALIYUN to AliyunUrlProcessor(),
    OSSProvider.TENCENT to TencentUrlProcessor(),
    OSSProvider.IGNORE to EmptyUrlProcessor(),
)
