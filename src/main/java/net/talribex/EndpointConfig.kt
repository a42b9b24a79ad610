/*
 * Pairs a base string with a url string, both read-only.
 */
package net.talribex

class EndpointConfig(
    val base: String,
    val url: String,
)
