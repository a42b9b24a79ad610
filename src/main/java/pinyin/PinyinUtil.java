/*
 * Converts a Chinese character to a pinyin string by computing an index from three lookup ranges
 * and reading PinyinData.PINYIN at that index; any other character comes back unchanged.
 */
package pinyin;

/**
 * 拼音格式化工具类。
 *
 *
 */
public final class PinyinUtil {

    /**
     * Eight bits come from codes and a ninth from the flag bit, so index 10 reads flags[1] bit 2
     * and the result lies between 0 and 511.
     */
    private static short readCode(byte[] flags, byte[] codes, int index) {
        int flagIndex = index / 8;
        int bitIndex = index % 8;
        short code = (short) (codes[index] & 0xff);
        boolean tone_extend = (flags[flagIndex] & PinyinData.BIT_MASKS[bitIndex]) != 0;
        if (tone_extend) {
            code |= 0x100;
        }
        return code;
    }

    private static int pinyinIndex(char ch) {
        // Offsets from 一 below 7000 use range one, offsets below 14000 use range two, and the rest
        // use range three.
        int unicode = ch - '一';

        if (unicode >= 0 && unicode < 7000) {
            return readCode(PinyinRangeOne.flags, PinyinRangeOne.codes, unicode);
        }

        unicode -= 7000;
        if (0 <= unicode && unicode < 7000) {
            return readCode(PinyinRangeTwo.flags, PinyinRangeTwo.codes, unicode);
        }

        unicode -= 7000;
        return readCode(PinyinRangeThree.flags, PinyinRangeThree.codes, unicode);
    }

    public static boolean isChinese(char ch) {
        // The range test runs first, so pinyinIndex never sees characters outside 一 to 龥; 〇 lies
        // outside that range and is matched separately.
        return ('一' <= ch && ch <= '龥' && pinyinIndex(ch) > 0) || '〇' == ch;
    }

    public static String toPinyin(char ch) {
        if (isChinese(ch)){
            if ('〇' == ch){
                return "LING";
            }
            int index = pinyinIndex(ch);

            return PinyinData.PINYIN[index];
        }

        return String.valueOf(ch);
    }
}
