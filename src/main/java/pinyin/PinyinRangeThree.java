package pinyin;

/**
 * PinyinUtil's table for the characters from '一' + 14000.
 */
final class PinyinRangeThree {

    static final byte[] codes = PinyinData.codes(14000);

    static final byte[] flags = PinyinData.flags(14000);

    private PinyinRangeThree() {
    }
}
