/*
 * Keeps a global, mutable map from string keys to ICommonOperation objects, created empty when the
 * class loads.
 */
package com.pelridor.xchat_core.libcommon;

import java.util.HashMap;
import java.util.Map;

public class CommonOperationUtils {

    public static Map<String, ICommonOperation> commonOperationMap;

    static {
        commonOperationMap = new HashMap<>();
    }
}
