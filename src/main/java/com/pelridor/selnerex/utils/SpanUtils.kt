/*
 * Builds SpannableStrings with foreground color spans. A range is given either directly or by
 * finding a substring's first occurrence. In the public String methods, any exception, such as a
 * range out of bounds, is caught and an uncolored copy of the text is returned. Two of those
 * methods instead skip missing substrings: colorMultiple for absent pairs, and the builder
 * extension colorFirstMatch, which returns the builder unchanged.
 */
package com.pelridor.selnerex.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import kotlin.Pair

object SpanUtils {

    /*
     * 局部字符串进行颜色改变
     */
    fun setColorRange(contentString: String, start: Int, end: Int, color: Int): SpannableString {
        // A start after end, or an index outside the text, makes setSpan throw, and the plain copy
        // is returned.
        return try {
            val mSpannableString = SpannableString(contentString)
            mSpannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mSpannableString
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString(contentString)
        }
    }

    fun colorSubstring(
        contentString: String,
        colorString: String,
        color: Int
    ): SpannableString {
        return try {
            val mSpannableString = SpannableString(contentString)
            // For "Hello World" and "World", start is 6 and end is 11. A missing substring gives
            // -1, the span throws, and plain text is returned.
            val start = contentString.indexOf(colorString)
            val end = start + colorString.length
            mSpannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mSpannableString
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString(contentString)
        }
    }

    fun colorTwoSubstrings(
        contentString: String,
        colorString1: String,
        color1: Int,
        colorString2: String,
        color2: Int
    ): SpannableString {
        return try {
            val mSpannableString = SpannableString(contentString)
            val start1 = contentString.indexOf(colorString1)
            val end1 = start1 + colorString1.length
            mSpannableString.setSpan(ForegroundColorSpan(color1), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The second search is independent of the first. If either substring is missing, the
            // whole result falls back to plain text.
            val start2 = contentString.indexOf(colorString2)
            val end2 = start2 + colorString2.length
            mSpannableString.setSpan(ForegroundColorSpan(color2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mSpannableString
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString(contentString)
        }
    }

    fun colorMultiple(
        contentString: String,
        vararg pairs: Pair<String, Int>
    ): SpannableString {
        return try {
            val mSpannableString = SpannableString(contentString)
            for (pair in pairs) {
                val start = contentString.indexOf(pair.first)
                // Unlike the methods above, a missing substring only skips its own pair.
                if (start == -1) continue
                val end = start + pair.first.length
                mSpannableString.setSpan(ForegroundColorSpan(pair.second), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mSpannableString
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString(contentString)
        }
    }

    /**
     * Being a member extension of this object, it is callable only inside SpanUtils scope, e.g.
     * within with(SpanUtils). It colors the match in place and returns the same builder.
     */
    fun SpannableStringBuilder.colorFirstMatch(
        text: String,
        color: Int
    ): SpannableStringBuilder {
        val start = this.indexOf(text)
        if (start == -1) return this
        val end = start + text.length
        this.setSpan(ForegroundColorSpan(color),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

}
