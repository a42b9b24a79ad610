@file:JvmName("RequestBuilderModel")

package com.bumptech.glide

/**
 * Returns the model of the request builder, typed as nullable.
 */
fun RequestBuilder<*>.model(): Any? = this.model
