/*
 * Names the known OSS hosts and classifies a URL by substring match against them. Each check
 * returns false for a null url and true if any host of its group appears anywhere in the string.
 * The hosts are the same ones registered in HeaderLoaderFactory's init table.
 */
package com.pelridor.xchat_core.contrib.glide

enum class OssHostType(private val host:String) {
    QINIU_OSS_ENDPOINT("https://img.cdn-one.example"),
    QINIU_OSS_ENDPOINT1("https://res.cdn-two.example"),
    QINIU_OSS_ENDPOINT2("https://tt.cdn-one.example"),
    QINIU_OSS_ENDPOINT3("https://img.cdn-two.example"),
    QINIU_OSS_ENDPOINT4("https://pic.cdn-one.example"),
    AWS_YUN_OSS_ENDPOINT("https://yunoss.cdn-one.example"),
    AWS_YUN_OSS_ENDPOINT_1("https://oss.cdn-two.example"),
    AWS_YUN_OSS_ENDPOINT_2("https://aws-yunoss.cdn-one.example"),
    TENCENT_OSS_ENDPOINT("https://resources.cdn-two.example"),
    TENCENT_OSS_ENDPOINT_1("https://resources.cdn-one.example");

    companion object {
        /**
         * Elvis binds tighter than ||, so each term falls back to false on its own, and the chain
         * stops at the first match.
         */
        fun isQiniuOSS(url:String?) = url?.contains(QINIU_OSS_ENDPOINT.host)
                ?:false || url?.contains(QINIU_OSS_ENDPOINT1.host)?:false
                || url?.contains(QINIU_OSS_ENDPOINT2.host)?:false
                || url?.contains(QINIU_OSS_ENDPOINT3.host)?:false
                || url?.contains(QINIU_OSS_ENDPOINT4.host)?:false

        fun isAwsOSS(url:String?) = url?.contains(AWS_YUN_OSS_ENDPOINT.host)?:false
                ||url?.contains(AWS_YUN_OSS_ENDPOINT_1.host)?:false
                || url?.contains(AWS_YUN_OSS_ENDPOINT_2.host)?:false

        fun isTencentOSS(url:String?)  = url?.contains(TENCENT_OSS_ENDPOINT.host)?:false
                || url?.contains(TENCENT_OSS_ENDPOINT_1.host)?:false
    }
}
