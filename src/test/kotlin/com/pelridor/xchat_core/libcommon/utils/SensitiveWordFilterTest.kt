/*
 * Writes a word list in the downloaded format, one "word@#!type" per line, to a temporary file,
 * loads it into the shared filter with init, then checks masking and detection. The third argument
 * picks the type of list to match against. With type 1, "bad" is masked but "ugly", a type-2 word,
 * is left alone.
 */
package com.pelridor.xchat_core.libcommon.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's sensitive-word filter: the word list that InitModel downloads, then the masking of a message. */
@RunWith(RobolectricTestRunner::class)
class SensitiveWordFilterTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun wordsOfTheListAreMaskedInTheirTable() {
        val file = folder.newFile("words.txt")
        // Here "bad" is type 1, "ugly" type 2 and "rude" type 3.
        file.writeText("bad@#!1\nugly@#!2\nrude@#!3\n")
        val filter = SensitiveWordFilter.getInstance()
        filter.init(file)

        // Matching ignores case, since "BaD" is caught, and the mask is four stars even for a
        // three-letter word.
        assertEquals("a **** word, ugly", filter.replaceSensitiveWord("a BaD word, ugly", SensitiveWordFilter.maxMatchType, 1))
        assertEquals("a bad ****", filter.replaceSensitiveWord("a bad ugly", SensitiveWordFilter.maxMatchType, 2))
        // A type-3 word is found when type 2 is asked for.
        assertTrue(filter.isContaintSensitiveWord("so rude", SensitiveWordFilter.minMatchTYpe, 2))
        // a word inside a longer word is left alone
        assertEquals("badge", filter.replaceSensitiveWord("badge", SensitiveWordFilter.maxMatchType, 1))
    }

    @Test
    fun aWordFollowedByPartOfALongerWordIsMasked() {
        val file = folder.newFile("words.txt")
        file.writeText("bad@#!1\nbad boy@#!1\n")
        val filter = SensitiveWordFilter.getInstance()
        filter.init(file)

        // "bad bo" starts to match "bad boy" but fails at "t", so the shorter "bad" is masked and
        // " bot" stays.
        assertEquals("a **** bot", filter.replaceSensitiveWord("a bad bot", SensitiveWordFilter.maxMatchType, 1))
    }

    @Test
    fun aMissingListFiltersNothing() {
        val filter = SensitiveWordFilter.getInstance()
        // Loading from a missing file must not throw, and afterwards nothing matches.
        filter.init(java.io.File(folder.root, "absent.txt"))
        assertFalse(filter.isContaintSensitiveWord("bad", SensitiveWordFilter.minMatchTYpe, 1))
    }
}
