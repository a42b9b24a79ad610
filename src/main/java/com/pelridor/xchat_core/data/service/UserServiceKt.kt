/*
 * Gives Gson a full generic Type, keeping type arguments erasure drops.
 */
package com.pelridor.xchat_core.data.service

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type
