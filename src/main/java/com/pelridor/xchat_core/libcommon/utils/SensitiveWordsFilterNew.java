/*
 * Keeps one shared static trie of lower-cased, trimmed words, filled from a server response or, on
 * first lookup, from the MMKV cache. Lists of IM messages or recent contacts are pruned by testing
 * each text, which is lower-cased and scanned from every start index, with checkSensitiveWord
 * walking the trie from that index. The trie is never cleared, so each initKeyWord adds to the
 * words already loaded. getSensitiveWord and replaceSensitiveWord do not lower-case their input,
 * so upper-case text only matches through isContainSensitiveWord(String).
 */
package com.pelridor.xchat_core.libcommon.utils;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tencent.mmkv.MMKV;
import com.pelridor.xchat_core.bean.SensitiveWordsResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensitiveWordsFilterNew {

    /**
     * MMKV key under which initKeyWord stores the response when isCache is true and from which
     * getMap reloads it.
     */
    public static final String KEY_SENSITIVE = "key_sensitive";

    /**
     * Shared trie root: keys are Character children plus the String "isEnd" with value "0" or "1".
     */
    public static final Map<Object, Object> sensitiveWordMap = new HashMap<>();

    public static int minMatchTYpe = 1;      //最小匹配规则
    public static int maxMatchType = 2;      //最大匹配规则


    /**
     * 将敏感词加入词库
     */
    private static void addSensitiveWordToHashMap(Set<String> keyWordSet) {

        // Same node layout as SensitiveWordInit, but it always adds into the one static root
        // instead of making a new one.
        Map sensitiveWordMap = SensitiveWordsFilterNew.sensitiveWordMap;
        Map nowMap = null;
        Map<String, String> newWorMap = null;
        //迭代keyWordSet
        for (String sensitiveWord : keyWordSet) {
            nowMap = sensitiveWordMap;
            for (int i = 0; i < sensitiveWord.length(); i++) {
                char keyChar = sensitiveWord.charAt(i);
                Object existMap = nowMap.get(keyChar);       //获取
                if (existMap != null) {       //如果存在该key，直接赋值
                    nowMap = (Map) existMap;
                } else {     //不存在则，则构建一个
                    newWorMap = new HashMap<>();
                    newWorMap.put("isEnd", "0");     //不是最后一个
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }

                if (i == sensitiveWord.length() - 1) {
                    nowMap.put("isEnd", "1");    //最后一个
                }
            }
        }
    }

    /**
     * Walks backwards so that removing index i never shifts an element that has not been visited
     * yet; a message with null content is kept.
     */
    public static void filterMessage(List<IMMessage> imMessageList) {
        if (imMessageList != null) {
            for (int i = imMessageList.size() - 1; i >= 0; i--) {
                IMMessage imMessage = imMessageList.get(i);
                if (isContainSensitiveWord(imMessage)) {
                    imMessageList.remove(i);
                }
            }
        }
    }

    /**
     * Same backward removal; a contact whose content is null is kept, because the check returns
     * false for null.
     */
    public static void filterRecentContacts(List<RecentContact> recentContactList) {
        if (recentContactList != null) {
            for (int i = recentContactList.size() - 1; i >= 0; i--) {
                String content = recentContactList.get(i).getContent();
                if (isContainSensitiveWord(content)) {
                    recentContactList.remove(i);
                }
            }
        }
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param msg 文字对象
     * @return 若包含返回true，否则返回false
     */
    public static boolean isContainSensitiveWord(IMMessage msg) {
        // A message without text content counts as clean.
        if (msg.getContent() == null) return false;
        return isContainSensitiveWord(msg.getContent());
    }


    /**
     * 检测文字中是否包含敏感字符
     *
     * @param txt       文字
     * @param beginIndex
     * @param matchType 匹配规则 1最小 2最大
     * @return 匹配到的敏感词长度，未匹配返回0
     */
    public static int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        // Does no case folding, so txt must already be lower-case to match; only
        // isContainSensitiveWord(String) lowers it. Unlike SensitiveWordFilter, a one-character
        // word matches here. Returns the length up to the last end marker reached, or 0 if none.
        boolean flag = false;    //敏感词结束标识位
        int matchFlag = 0;     //匹配标识数默认为0
        int endLength = 0;
        char word = 0;
        // The first lookup may load the trie from the cache through getMap.
        Map nowMap = getMap();
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            nowMap = (Map) nowMap.get(word);     //获取指定key
            if (nowMap != null) {     //存在，则判断是否为最后一个
                matchFlag++;     //找到相应key，匹配标识+1
                //这里判断是否有值看很据是否有 isEnd这个键值对的值判断
                if ("1".equals(nowMap.get("isEnd"))) {       //如果为最后一个匹配规则,结束循环，返回匹配标识数
                    flag = true;       //结束标志位为true
                    endLength = matchFlag;
                    // With words "ab" and "abc" and text "abcd" from index 0, the minimum rule
                    // stops at 2, while the maximum rule goes on and returns 3.
                    if (SensitiveWordsFilterNew.minMatchTYpe == matchType) {    //最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else {     //不存在，直接返回
                break;
            }
        }
        if (!flag) {
            matchFlag = 0;
        }
        return endLength;
    }

    /**
     * Reloads from the cache only while the trie is empty and passes false so that the cache is
     * not rewritten; if nothing is cached, the map stays empty and each call tries decoding again.
     */
    private static Map<Object, Object> getMap() {
        Map<Object, Object> map = sensitiveWordMap;
        if (map.isEmpty()) {
            SensitiveWordsResponse sensitiveWords = MMKV.defaultMMKV().decodeParcelable(KEY_SENSITIVE, SensitiveWordsResponse.class);
            if (sensitiveWords != null && sensitiveWords.getSensitiveWords() != null) {
                initKeyWord(sensitiveWords, false);
            }
        }
        return map;
    }

    /**
     * 重复拼接字符
     *
     * @param replace
     * @param length
     * @return
     */
    private static String getReplaceChars(String replace, int length) {
        // A length below 1 still yields a single copy of replace.
        StringBuilder resultString = new StringBuilder(replace);
        for (int i = 1; i < length; i++) {
            resultString.append(replace);
        }
        return resultString.toString();
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt
     * @param matchType 匹配规则 1最小 2最大
     * @return
     */
    public static Set<String> getSensitiveWord(String txt, int matchType) {
        // Matches go into a set, so repeats collapse and positions are lost; the scan resumes
        // after each match, so with "ab" and "bc" the text "abc" reports only "ab".
        Set<String> sensitiveWordList = new HashSet<>();
        for (int i = 0; i < txt.length(); i++) {
            int length = checkSensitiveWord(txt, i, matchType);    //判断是否包含敏感字符
            if (length > 0) {    //存在,加入list中
                sensitiveWordList.add(txt.substring(i, i + length));
                i = i + length - 1;//减1的原因，是因为for会自增
            }
        }
        return sensitiveWordList;
    }

    /**
     * Counts the distinct first characters at the root, so 0 means no words are loaded.
     */
    public static int getWordSize() {
        return sensitiveWordMap.size();
    }


    /**
     * A null response throws inside the try and is only logged; an empty or null list leaves the
     * trie and the cache untouched.
     */
    public static void initKeyWord(SensitiveWordsResponse sensitiveWordsResponse, boolean isCache) {
        //读取敏感词库
        try {
            List<String> sensitiveWords = sensitiveWordsResponse.getSensitiveWords();
            if (sensitiveWords != null && !sensitiveWords.isEmpty()) {
                //将敏感词库加入到HashMap中
                Set<String> collect = new HashSet<>();
                for (String world : sensitiveWords) {
                    // Words are stored lower-cased and trimmed, so the text must be lower-cased to
                    // match.
                    collect.add(world.toLowerCase().trim());
                }
                addSensitiveWordToHashMap(collect);
                // The cache is written only after the words are in the trie.
                if (isCache) {
                    MMKV.defaultMMKV().encode(KEY_SENSITIVE, sensitiveWordsResponse);
                }
            }
        } catch (Exception e) {
            LogUtil.e("初始化敏感词出错,", e);
        }
    }

    public static void initKeyWordAndSave(SensitiveWordsResponse sensitiveWordsResponse) {
        initKeyWord(sensitiveWordsResponse, true);
    }

    /**
     * 替换敏感字字符
     *
     * @param txt
     * @param matchType
     * @param replaceChar
     * @return
     */
    public static String replaceSensitiveWord(String txt, int matchType, String replaceChar) {
        // String.replace masks every occurrence of each found word with a mask of the same length,
        // so "abc" with "*" becomes "***" throughout the text.
        String resultTxt = txt;
        Set<String> set = getSensitiveWord(txt, matchType);     //获取所有的敏感词
        for (String word : set) {    //将敏感词替换成指定的字符
            String replaceString = getReplaceChars(replaceChar, word.length());
            resultTxt = resultTxt.replace(word, replaceString);
        }
        return resultTxt;
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @return 若包含返回true，否则返回false
     */
    public static boolean isContainSensitiveWord(String txt) {
        if (txt == null) return false;
        // Lower-cases the text to match the lower-case trie and uses the minimum rule, because
        // only the presence of a word matters here.
        return isContainSensitiveWord(txt.toLowerCase(), 1);
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param matchType 匹配规则 1最小 2最大
     * @return 若包含返回true，否则返回false
     */
    public static boolean isContainSensitiveWord(String txt, int matchType) {
        // Returns true when any start index yields a match of length 1 or more.
        boolean flag = false;
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = checkSensitiveWord(txt, i, matchType); //判断是否包含敏感字符
            if (matchFlag > 0) {    //大于0存在，返回true
                flag = true;
            }
        }
        return flag;
    }

}
