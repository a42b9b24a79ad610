@file:JvmName("j_2")

package com.bumptech.glide

/**
 * Returns the model of l_2, typed as nullable.
 */
fun l_2<*>.a(): Any? = this.model
