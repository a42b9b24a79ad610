/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAParser, which loads animations from URLs, files or assets.
 * The stand-in parses no SVGA data: every request answers onComplete, on the main thread, with an empty
 * entity of the requested size, so the callers go on. Minified names as the tree calls them: the shared
 * instance d (a(context) = init, b(executor) = worker pool), x = decode from a URL with size options,
 * t / r = decode from a file or asset path. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.concurrent.Executor;

public class SVGAParser {

    public static final Shared d = new Shared();

    public static class Shared {
        private SVGAParser parser;
        Context context;
        Executor executor;

        public void a(Context context) {
            this.context = context.getApplicationContext();
            if (parser == null) parser = new SVGAParser();
        }

        public void b(Executor executor) {
            this.executor = executor;
        }

        SVGAParser shared() {
            if (parser == null) parser = new SVGAParser();
            return parser;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told which files a parse used; nothing here calls it. */
    public interface PlayCallback {
    }

    public static SVGAParser shareParser() {
        return d.shared();
    }

    private static void answer(SvgaParseOptions options, ParseCompletion completion) {
        if (completion == null) return;
        SVGAVideoEntity entity = options == null ? new SVGAVideoEntity(0, 0)
                : new SVGAVideoEntity(options.width, options.height);
        new Handler(Looper.getMainLooper()).post(() -> completion.onComplete(entity));
    }

    public void decodeFromURL(URL url, ParseCompletion completion) {
        answer(null, completion);
    }

    public void decodeFromAssets(String name, ParseCompletion completion) {
        answer(null, completion);
    }

    public void decodeFromURL(URL url, ParseCompletion completion, PlayCallback playCallback) {
        answer(null, completion);
    }

    public void x(URL url, SvgaParseOptions options, ParseCompletion completion) {
        answer(options, completion);
    }

    public void x(URL url, SvgaParseOptions options, ParseCompletion completion, PlayCallback playCallback) {
        answer(options, completion);
    }

    public void t(String path, SvgaParseOptions options, ParseCompletion completion) {
        answer(options, completion);
    }

    public void r(String path, ParseCompletion completion) {
        answer(null, completion);
    }
}
