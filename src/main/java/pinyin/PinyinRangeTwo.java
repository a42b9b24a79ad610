package pinyin;

/**
 * PinyinUtil's table for the characters from '一' + 7000.
 */
final class PinyinRangeTwo {

    static final byte[] codes = PinyinData.codes(7000);

    static final byte[] flags = PinyinData.flags(7000);

    private PinyinRangeTwo() {
    }
}
