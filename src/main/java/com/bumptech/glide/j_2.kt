@file:JvmName("j_2")

package com.bumptech.glide

import com.bumptech.glide.RequestBuilder as l_2

/**
 * Returns the model of l_2, typed as nullable.
 */
fun l_2<*>.a(): Any? = this.model
