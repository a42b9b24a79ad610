/* Stand-in for Fakeit (com.mooveit.library, not served by any registry): makes random sample text for
 * debug and preview screens. Minified members as the tree calls them: f() = whether cached fake values
 * are on (off here), name() = names (name(), d() = a sentence), b() = words (a() = a sentence, c() = a word),
 * a() = text (b() = a word). */
package com.mooveit.library

import kotlin.random.Random

object Fakeit {

    private val syllables = listOf("ka", "lo", "mi", "ra", "ne", "to", "vi", "sa", "du", "el", "an", "or", "ti", "be")

    private fun word(parts: Int = Random.nextInt(2, 4)): String =
        (1..parts).joinToString("") { syllables.random() }

    private fun sentence(): String =
        (1..Random.nextInt(4, 9)).joinToString(" ") { word() }.replaceFirstChar { it.uppercase() } + "."

    fun f(): Boolean = false

    class Names internal constructor() {
        fun name(): String = word().replaceFirstChar { it.uppercase() } + " " + word().replaceFirstChar { it.uppercase() }
        fun d(): String = sentence()
    }

    class Words internal constructor() {
        fun a(): String = sentence()
        fun c(): String = word()
    }

    class Text internal constructor() {
        fun b(): String = word()
    }

    fun name(): Names = Names()

    fun b(): Words = Words()

    fun a(): Text = Text()
}
