package pinyin;

/**
 * PinyinUtil's table for the characters from '一' + 0.
 */
final class PinyinRangeOne {

    static final byte[] codes = PinyinData.codes(0);

    static final byte[] flags = PinyinData.flags(0);

    private PinyinRangeOne() {
    }
}
