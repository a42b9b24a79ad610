/*
 * Pairs a base host string with an integer port, both read-only.
 */
package net.talribex

class HostPort(
   val base: String,
   val port: Int,
)
