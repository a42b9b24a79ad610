/*
 * Holds one private label string; no member exposes it.
 */
package app.label

class LabelHolder(private val label: String)
