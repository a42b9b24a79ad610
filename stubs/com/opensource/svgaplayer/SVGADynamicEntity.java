/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGADynamicEntity, images and texts that replace named parts
 * of an animation: setDynamicImage(url, key) = image from a URL, setDynamicText(text, paint, key), z(key, params)
 * and setDynamicText(layout, key) = text, e() = context. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.svga.SvgaTextParams;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    private final Context context;
    final Map<String, String> imageUrls = new HashMap<>();
    final Map<String, CharSequence> texts = new HashMap<>();

    public SVGADynamicEntity(Context context) {
        this.context = context;
    }

    public Context e() { return context; }

    public void setDynamicImage(String url, String key) { imageUrls.put(key, url); }

    public void setDynamicText(String text, TextPaint paint, String key) { texts.put(key, text); }

    public void z(String key, SvgaTextParams params) { texts.put(key, params.text); }

    public void setDynamicText(StaticLayout layout, String key) { texts.put(key, layout.getText()); }
}
