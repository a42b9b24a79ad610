package com.pelridor.xchat_core.libcommon.utils;

import android.util.Log;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Matches text against one of two character tries built by SensitiveWordInit. The type argument 1
 * or 2 picks the table; any other value matches nothing.
 */
public class SensitiveWordFilter {
    private static SensitiveWordFilter sensitivewordFilter = null;
    public static int minMatchTYpe = 1;      //最小匹配规则
    public static int maxMatchType = 2;      //最大匹配规则


    private Map sensitiveWordMap1 = null;

    private Map sensitiveWordMap2 = null;


    private SensitiveWordFilter() {

    }


    /**
     * 获取单例
     *
     * @return
     */
    public static SensitiveWordFilter getInstance() {
        if (null == sensitivewordFilter) {
            sensitivewordFilter = new SensitiveWordFilter();
        }
        return sensitivewordFilter;
    }

    public void init(File file) {
        SensitiveWordInit sensitiveWordInit = new SensitiveWordInit();
        sensitiveWordInit.initKeyWord(file);
        // Both tables are replaced on every init. If reading the file failed they become null, and
        // every check then returns 0.
        sensitiveWordMap1 = sensitiveWordInit.sensitiveWordMap1;
        sensitiveWordMap2 = sensitiveWordInit.sensitiveWordMap2;
    }


    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param matchType 匹配规则 1最小 2最大
     * @return 若包含返回true，否则返回false
     */
    public boolean isContaintSensitiveWord(String txt, int matchType, int type) {
        boolean flag = false;
        // Every start index is tried even after a hit, so the whole text is always scanned.
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = CheckSensitiveWord(txt, i, matchType, type);
            if (matchFlag > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt
     * @param matchType  匹配规则 1最小 2最大
     * @param filterType
     * @return
     */
    public Map<Integer, String> getSensitiveWord(String txt, int matchType, int filterType) {
        // TreeMap keeps the starts in ascending order, which replaceSensitiveWord needs to shift
        // later offsets correctly.
        Map<Integer, String> sensitiveWordList = new TreeMap();
        for (int i = 0; i < txt.length(); i++) {
            char preChart = txt.charAt(i);
            int length = CheckSensitiveWord(txt, i, matchType, filterType);    //判断是否包含敏感字符
            if (length > 0) {    //存在,加入list中
                //不加入首尾字符为字符的敏感词
                if (checkWord(preChart) && i >= 1 && checkWord(txt.charAt(i - 1))) {
                } else if (checkWord(preChart) && i < txt.length() - length && checkWord(txt.charAt(i + length))) {
                } else {
                    sensitiveWordList.put(i, txt.substring(i, i + length));
                    // Skips past the kept word so that matches never overlap.
                    i = i + length - 1;//减1的原因，是因为for会自增
                }
            }
        }
        return sensitiveWordList;
    }

    /**
     * 替换敏感字字符
     *
     * @param txt
     * @param matchType
     * @param dataType
     * @return
     */
    public String replaceSensitiveWord(String txt, int matchType, int dataType) {
        // Each word becomes exactly four '*' whatever its length, so every later start moves by
        // the running sum of (4 - word length). For example, with "ABC" at 2 and another word at
        // 8, step is 1 after the first word and the second is replaced from 9.
        StringBuilder resultTxt = new StringBuilder(txt);
        Map<Integer, String> sensitiveWordMap = getSensitiveWord(txt, matchType, dataType);

        int step = 0;
        for (Integer start : sensitiveWordMap.keySet()) {
            String replaceString = getReplaceChars("*", 4);
            int length = replaceString.length();
            String sensitiveWord = sensitiveWordMap.get(start);
            int end = start + sensitiveWord.length();
            if (step != 0) {
                int relaceStart = start + step;
                end = end + step;
                resultTxt.replace(relaceStart, end, replaceString);
            } else {
                resultTxt.replace(start, end, replaceString);
            }

            step = step + 4 - sensitiveWord.length();
        }

        return resultTxt.toString();
    }

    /**
     * 检测文字中是否包含敏感字符
     *
     * @param txt
     * @param beginIndex
     * @param matchType  匹配规则 1最小 2最大
     * @param dataTpye   第几个表  1表示第一个  2表示第二个
     * @return
     */
    public int CheckSensitiveWord(String txt, int beginIndex, int matchType, int dataTpye) {
        // Walks the trie from beginIndex, upper-casing each text character to match the
        // upper-cased table. Returns the length up to the last end marker reached, or 0 when no end
        // marker was reached or that length is under 2, so one-character words never match. The minimum
        // rule stops at the first end marker; the maximum rule keeps walking while the trie
        // continues.
        boolean flag = false;    //敏感词结束标识位
        int matchFlag = 0;     //匹配标识数默认为0
        int endLength = 0;
        char word = 0;
        Map nowMap = null;
        if (1 == dataTpye) {
            nowMap = sensitiveWordMap1;
        } else if (2 == dataTpye) {
            nowMap = sensitiveWordMap2;
        }
        Log.d("WordFilter", "sensitiveWord = " + nowMap + " dataType " + dataTpye);
        if (nowMap == null) {
            return 0;
        }
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            char checkWord = Character.toUpperCase(word);
            nowMap = (Map) nowMap.get(checkWord);     //获取指定key
            if (nowMap != null) {     //存在，则判断是否为最后一个
                matchFlag++;     //找到相应key，匹配标识+1
                if ("1".equals(nowMap.get("isEnd"))) {       //如果为最后一个匹配规则,结束循环，返回匹配标识数
                    flag = true;       //结束标志位为true
                    endLength = matchFlag;
                    if (SensitiveWordFilter.minMatchTYpe == matchType) {    //最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else {     //不存在，直接返回
                break;
            }
        }
        matchFlag = endLength;
        if (matchFlag < 2 || !flag) {
            matchFlag = 0;
        }
        return matchFlag;
    }

    /**
     * 判断是否为字母，数字
     *
     * @param c
     * @return
     */
    private boolean checkWord(char c) {
        // Only ASCII ranges count; all other characters, CJK included, act as separators here.
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * 重复拼接字符
     *
     * @param replace
     * @param length
     * @return
     */
    private String getReplaceChars(String replace, int length) {
        // Returns length copies of replace; a length of 0 or less still gives one copy.
        StringBuilder resultString = new StringBuilder(replace);
        for (int i = 1; i < length; i++) {
            resultString.append(replace);
        }


        return resultString.toString();
    }


}
