/*
 * Produces a random UUID with its hyphens removed, leaving 32 hex characters.
 */
package com.pelridor.xchat_framework.util.util;

import java.util.UUID;

public class UuidUtils {
    public static String generateUuid(){
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
