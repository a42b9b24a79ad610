/*
 * Builds one styled SpannableStringBuilder from a list of maps, with one map per text segment.
 * Each segment's text is appended in list order, and the styles named by its keys are set as spans
 * over exactly that segment's range. If one segment fails, the failure is reported to Bugly and
 * the loop moves on, so earlier segments keep their text and spans. The returned builder is never
 * null, even when the whole loop fails.
 */
package com.pelridor.xchat_framework.util.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;

/**
 * SpannableStringBuilder工具
 *
 */
public class SpannableStringUtils {

    /**
     * list中每项支持的key:
     * {string: String} text
     * {color: Integer} color
     * {click: ClickCallback} click
     * {size: Integer } size
     * {relativesize: Float } relativesize
     * {delete: Boolean } delete
     */
    public static SpannableStringBuilder buildSpannable(List<HashMap<String, Object>> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            // Start offset of the current item in builder. It is taken from the builder's length
            // before the item's text is appended.
            int length = 0;
            for (int i = 0; i < list.size(); i++) {
                try {
                    HashMap<String, Object> content = list.get(i);
                    // The "string" value must be a String. A missing entry leaves text null, which
                    // makes this segment throw into the catch below.
                    String text = (String) content.get("string");
                    length = builder.length();
                    builder.append(text);

                    final int textLen = text.length();

                    // 设置默认颜色
                    int defaultColor = -1;

                    if (content.containsKey("color")) {
                        defaultColor = (int) content.get("color");
                    }

                    // ClickableSpan
                    if (content.containsKey("click")) {
                        final ClickCallback click = (ClickCallback) content.get("click");
                        final int color = defaultColor;
                        builder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                // super.updateDrawState sets the link colour and
                                                // underline, so the given colour and the underline
                                                // setting must be applied after it.
                                                super.updateDrawState(ds);
                                                if (color != -1) {
                                                    ds.setColor(color);
                                                }
                                                ds.setUnderlineText(false);
                                            }

                                            @Override
                                            public void onClick(View view) {
                                                // A null callback under "click" still turns the text
                                                // into a clickable span that does nothing.
                                                if (click != null) {
                                                    click.onClick2();
                                                }
                                            }
                                        },
                                length, length + textLen,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // 颜色
                        if (content.containsKey("color")) {
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the next
                            // segment appended right after it.
                            builder.setSpan(new ForegroundColorSpan(defaultColor),
                                    length, length + textLen,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // 大小
                    if (content.containsKey("size")) {
                        int size = (int) content.get("size");
                        // AbsoluteSizeSpan(int) takes the size in pixels.
                        builder.setSpan(new AbsoluteSizeSpan(size),
                                length, length + textLen,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // 相对大小
                    if (content.containsKey("relativesize")) {
                        // The cast needs a Float. A Double such as 1.5 throws ClassCastException,
                        // and the segment then keeps only the spans set before this line.
                        float size = (float) content.get("relativesize");
                        builder.setSpan(new RelativeSizeSpan(size),
                                length, length + textLen,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // 删除线
                    if (content.containsKey("delete")) {
                        // Only the presence of "delete" is checked, so a false value still draws
                        // the strikethrough.
                        builder.setSpan(new StrikethroughSpan(),
                                length, length + textLen,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    length += textLen;
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable("getSpannableStringFromList catch failed: " +
                            e.getLocalizedMessage()));
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        return builder;
    }

    /**
     * Stored under the "click" key; onClick2 runs when the span is clicked.
     */
    public static abstract class ClickCallback {
        public abstract void onClick2();
    }
}
