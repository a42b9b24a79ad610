/*
 * A single mutable top-level user id, starting at zero, readable and writable anywhere.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

var currentUserId: Long = 0
