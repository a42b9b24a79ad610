/*
 * Gender filter choices, each with an optional API parameter value.
 */
package com.pelridor.selnerex.ui.explore.filteroptional

/**
 * Declaration order matters: the dialog tags its radio buttons by child index into values().
 */
enum class GenderType(val apiParam: String?) {
    All(null),
    Male("1"),
    Female("2");
}
