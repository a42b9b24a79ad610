/*
 * SecurityException variant that carries every denied permission name as an array.
 */
package com.pelridor.selnerex.utils.permissions

class SystemPermissionsDenied(val permissions: Array<String>): SecurityException() {
}
