/*
 * Reads a word list file and builds two character tries from it, one per table, which
 * SensitiveWordFilter.init then takes over. Each line has the form word@#!type: type 1 goes to the
 * first table, 2 to the second, and 3 to both, always upper-cased. initKeyWord reads the file into
 * wordData1 and wordData2 and then turns each set into its trie, so the public maps are only
 * filled after that call.
 */
package com.pelridor.xchat_core.libcommon.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词库初始化
 */
public class SensitiveWordInit {
    /**
     * Trie root for type 1 and 3 words, null until initKeyWord succeeds; each node is a HashMap
     * from Character to child node, plus a String key "isEnd".
     */
    public HashMap sensitiveWordMap1;

    public HashMap sensitiveWordMap2;

    /**
     * Upper-cased words for the first table, deduplicated by the set before the trie is built.
     */
    private Set<String> wordData1;

    private Set<String> wordData2;

    //默认UTF-8
    private String ENCODING = "UTF-8";

    private static final String TAG = "WordInit";

    /**
     * Builds a fresh root for the chosen table, so a second call replaces that table rather than
     * adding to it; for example "AB" then "ABC" gives A(isEnd 0) -> B(isEnd 1) -> C(isEnd 1).
     */
    private void addSensitiveWordToHashMap(int dataType, Set<String> wordSet) {
        HashMap sensitiveWordMap = null;
        // Only 1 and 2 select a table, and initKeyWord passes only these values.
        if (1 == dataType) {
            sensitiveWordMap1 = new HashMap(wordSet.size());
            sensitiveWordMap = sensitiveWordMap1;
        } else if (2 == dataType) {
            sensitiveWordMap2 = new HashMap(wordSet.size());
            sensitiveWordMap = sensitiveWordMap2;
        }
        Map nowMap = null;
        Map<String, String> newWorMap = null;
        //迭代keyWordSet
        for (String sensitiveWord : wordSet) {
            nowMap = sensitiveWordMap;
            for (int i = 0; i < sensitiveWord.length(); i++) {
                char keyChar = sensitiveWord.charAt(i);
                Object existMap = nowMap.get(keyChar);       //获取
                if (existMap != null) {       //如果存在该key，直接赋值
                    nowMap = (Map) existMap;
                } else {     //不存在则，则构建一个
                    newWorMap = new HashMap<>();
                    // A new node starts as a non-end, while an existing node keeps its flag, so a
                    // shorter word stays marked when a longer word passes through it.
                    newWorMap.put("isEnd", "0");     //不是最后一个
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }
                // The end flag is set after moving to the node for the last character, so an empty
                // word adds nothing to the trie.
                if (i == sensitiveWord.length() - 1) {
                    nowMap.put("isEnd", "1");    //最后一个
                }
            }
        }
    }

    private void readSensitiveWordFile(File file) throws Exception {
        wordData1 = new HashSet<String>();
        wordData2 = new HashSet<String>();
        InputStreamReader read = new InputStreamReader(new FileInputStream(file), ENCODING);
        try {
            if (file.isFile() && file.exists()) {      //文件流是否存在
                BufferedReader bufferedReader = new BufferedReader(read);
                String txt = null;
                while ((txt = bufferedReader.readLine()) != null) {    //读取文件，将文件内容放入到set中
                    // The separator has no regex metacharacters, so split treats it literally; a
                    // line without it is skipped, and any parts after the second are ignored.
                    String[] lineArray = txt.split("@#!");
                    if (lineArray.length < 2) {
                        continue;
                    }
                    String sensitiveWord = lineArray[0];
                    String type = lineArray[1];
                    // Type 3 falls through both checks, so "foo@#!3" adds "FOO" to both sets.
                    if ("1".equals(type) || "3".equals(type)) {
                        wordData1.add(sensitiveWord.toUpperCase());
                    }

                    if ("2".equals(type) || "3".equals(type)) {
                        wordData2.add(sensitiveWord.toUpperCase());
                    }
                }

            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Closes the reader even when reading throws.
            read.close();     //关闭文件流
        }
    }

    /**
     * 初始化敏感词库
     */
    public void initKeyWord(File file) {
        Log.d(TAG, "开始初始化敏感词库");
        try {
            //读取文件
            readSensitiveWordFile(file);
            //将敏感词库加入到HashMap中  第一套
            addSensitiveWordToHashMap(1, wordData1);

            addSensitiveWordToHashMap(2, wordData2);


            // Map sizes count the distinct first characters at the trie root, not the number of
            // words.
            Log.d(TAG, "初始化敏感词库完成 sensitiveWordMap1 = " + sensitiveWordMap1.size() + "sensitiveWordMap2 " + sensitiveWordMap2.size());
        } catch (Exception e) {
            // When reading fails, neither map is assigned, and SensitiveWordFilter treats a null
            // table as having no matches.
            Log.e(TAG, "初始化敏感词库失败" + e.getMessage());
        }

    }


}
