/*
 * Exception carrying the single permission name behind a SecurityException.
 */
package com.pelridor.selnerex.utils.permissions

class SystemPermissionDenied(val permission: String): SecurityException() {
}
