package com.pelridor.xchat_core;

/**
 * Values shared across the app at run time.
 */
public class Constants {

    /**
     * Cost of a room broadcast as the server last gave it; empty until it was fetched.
     */
    public static String SEND_BROADCASE_COST = "";
}
