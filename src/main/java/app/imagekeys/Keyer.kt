/*
 * Turns a value and request options into a string key, or null.
 */
package app.imagekeys

import coil.request.Options

interface Keyer<in T> {

  fun key(data: T, options: Options): String?
}
