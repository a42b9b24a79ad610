package com.pelridor.xchat_core;

import prefs.SpUtils;

/**
 * The server environment of this install. The developer screen (LabActivity) stores the choice as
 * an int under "enviroment": 1 = test, anything else = product.
 */
public class Env {
    public enum UriSetting {
        Product, Test
    }

    private static final Env INSTANCE = new Env();

    private UriSetting uriSetting = UriSetting.Product;

    public static Env instance() {
        return INSTANCE;
    }

    /**
     * Reads the stored choice and points UriProvider at its bases.
     */
    public void init() {
        uriSetting = SpUtils.getInstance().getInt("enviroment") == 1 ? UriSetting.Test : UriSetting.Product;
        UriProvider.init(uriSetting);
    }

    public UriSetting getUriSetting() {
        return uriSetting;
    }
}
