package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Pinyin tables for PinyinUtil. Each character from '一' to '龥' has a 9-bit index into PINYIN
 * (0 for a character without a reading): the low byte in a codes table, the high bit in a flags
 * table. They are built once from pinyin4j's readings: the first reading, tone dropped, upper
 * case, with ü written as V.
 */
final class PinyinData {

    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 0x80};

    static final String[] PINYIN;

    private static final int COUNT = '龥' - '一' + 1;
    private static final byte[] CODES = new byte[COUNT];
    private static final byte[] FLAGS = new byte[(COUNT + 7) / 8];

    static {
        List<String> names = new ArrayList<>();
        Map<String, Integer> indexes = new HashMap<>();
        names.add("");
        for (int i = 0; i < COUNT; i++) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray((char) ('一' + i));
            if (readings == null || readings.length == 0) {
                continue;
            }
            String name = readings[0].replaceAll("[0-9]", "").replace("u:", "v").toUpperCase(Locale.ROOT);
            Integer code = indexes.get(name);
            if (code == null) {
                code = names.size();
                names.add(name);
                indexes.put(name, code);
            }
            CODES[i] = (byte) (code & 0xff);
            if (code > 0xff) {
                FLAGS[i / 8] |= BIT_MASKS[i % 8];
            }
        }
        PINYIN = names.toArray(new String[0]);
    }

    private PinyinData() {
    }

    /**
     * The codes of the 7000 characters from '一' + start, as PinyinUtil indexes them.
     */
    static byte[] codes(int start) {
        return Arrays.copyOfRange(CODES, start, start + 7000);
    }

    /**
     * The flags of the same characters; start is a multiple of 8.
     */
    static byte[] flags(int start) {
        return Arrays.copyOfRange(FLAGS, start / 8, (start + 7000) / 8 + 1);
    }
}
