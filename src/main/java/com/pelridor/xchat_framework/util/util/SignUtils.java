/*
 * Builds a short request signature. Query parameters parsed from the URL are merged with extra
 * parameters and a timestamp, then concatenated in key order together with the secret. The result
 * is passed through normalizeAngleBrackets, digested by DigestUtils, and cut to its first seven
 * characters. parseQueryParams returns a TreeMap, which gives the concatenation its sorted key
 * order.
 */
package com.pelridor.xchat_framework.util.util;

import android.text.TextUtils;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import digest.DigestUtils;

public class SignUtils {


    /**
     * 生成签名
     */
    public static String sign(String reqUrl, Map<String, String> params, String secret, String timestamp) {
        LogUtil.d("sign", reqUrl);
        String sub;
        Map<String, String> sourceParams = parseQueryParams(reqUrl);
        if (params != null) {
            // Extra parameters replace URL parameters that have the same key, and the timestamp
            // under "t" replaces both.
            sourceParams.putAll(params);
        }
        if (timestamp != null) {
            sourceParams.put("t", timestamp);
        }

        StringBuilder sb = new StringBuilder();
        // Pairs are joined with no separator and the secret is appended last. For example, URL
        // "/api?b=2&a=1", params {c=3}, timestamp "100" and secret "S" give "a=1b=2c=3t=100S".
        // Entries with a null key or null value are left out.
        if (sourceParams.size() > 0) {
            for (Map.Entry<String, String> entry : sourceParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    String paramStr = "";
                    try {
                        // Keys are URL-decoded. Only the value under the key "signture" is decoded
                        // too; every other value is used as it appears. If decoding fails, an
                        // empty string is appended for that pair.
                        if ("signture".equals(key)) {
                            paramStr = URLDecoder.decode(key) + "=" + URLDecoder.decode(value, "UTF-8");
                        } else {
                            paramStr = URLDecoder.decode(key) + "=" + value;
                        }
                    } catch (UnsupportedEncodingException e) {
                        LogUtil.w("SignUtils", e.getLocalizedMessage());
                        CrashReport.postCatchedException(e);
                    }
                    sb.append(paramStr);
                }
            }
        }
        sb.append(secret);
        String encryptStr = "";
        try {
            encryptStr = DigestUtils.digest(normalizeAngleBrackets(sb.toString()));
            LogUtil.d("sign", encryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sub = encryptStr;
        // If the digest throws, encryptStr stays empty and the signature is an empty string. A
        // digest of seven characters or fewer is returned whole.
        if (encryptStr.length() > 7)
            sub = encryptStr.substring(0, 7);
        LogUtil.d("sign", "sub --- " + sub);
        return sub;
    }

    private static String normalizeAngleBrackets(String s) {
        // Replaces each pair of U+3008 and U+3009 brackets with ASCII < and >, keeping the text
        // between them. Quoted sections inside the pair may contain the closing bracket.
        return s.replaceAll(
                "\u3008((\"[^\"]*\"|'[^']*'|[^'\"\u3009])*)\u3009",
                "<$1>");
    }


    /**
     * 解析出url请求的参数
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> mapRequest;
        mapRequest = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        if (!TextUtils.isEmpty(url)) {
            String[] arrSplit = url.split("\\?");
            // Only a URL with exactly one "?" and a non-empty query is parsed; otherwise the map
            // is returned empty. For example, "a?" splits into one part because trailing empty
            // strings are dropped.
            if (arrSplit == null || arrSplit.length != 2) {
                return mapRequest;
            }
            String[] arrSplitEqual = (arrSplit[1]).split("&");

            for (int i = 0; i < arrSplitEqual.length; i++) {
                // Values are kept encoded. "k=v" stores v, while "k" or "k=" stores an empty
                // value. A pair with a second "=", such as "k=v=w", is skipped.
                String[] arrSplitEqualTemp = arrSplitEqual[i].split("=");
                if (arrSplitEqualTemp.length == 2) {
                    mapRequest.put(arrSplitEqualTemp[0], arrSplitEqualTemp[1]);
                } else if (arrSplitEqualTemp.length == 1) {
                    mapRequest.put(arrSplitEqualTemp[0], "");
                }
            }
        }
        return mapRequest;
    }
}
