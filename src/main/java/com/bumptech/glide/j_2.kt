@file:JvmName("j_2")

package com.bumptech.glide

import com.bumptech.glide.RequestBuilder

/**
 * Returns the model of RequestBuilder, typed as nullable.
 */
fun RequestBuilder<*>.a(): Any? = this.model
