// Stand-in for the bigo video SDK's frame rate logger registry (vendor SDK, renamed package; not served):
// one printer per tag.
package com.ralbevan.mobile.videosdk.utils;

import java.util.concurrent.ConcurrentHashMap;

public final class FPSPrinterFactory {
    private static final ConcurrentHashMap<String, FPSPrinter> sPrinters = new ConcurrentHashMap<>();

    private FPSPrinterFactory() {}

    public static FPSPrinter getFpsPrinterByTag(String tag) {
        return sPrinters.computeIfAbsent(tag, FPSPrinter::new);
    }
}
