/* Stand-in for TinyPinyin (com.github.promeg, not served by any registry): Pinyin.toPinyin(char). The stand-in
 * carries no pinyin table: every character, Chinese ones included, comes back as itself, so sorting by the
 * result sorts by the characters. */
package com.github.promeg.pinyinhelper;

public class Pinyin {
    public static String toPinyin(char c) {
        return String.valueOf(c);
    }
}
