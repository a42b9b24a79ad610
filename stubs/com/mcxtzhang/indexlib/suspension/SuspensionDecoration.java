/* Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib, not served by any registry): SuspensionDecoration,
 * a RecyclerView decoration that draws a section title above the first item of each letter and keeps the
 * current one pinned at the top. An item's letter is the first character of its getSuspensionTag() or
 * getPinYin() text (found by name), else of its text. Minified members as the tree calls them:
 * a = title left padding (px), b(size) = title font size, c(height) = title height, a(color) = title
 * background, a(list) = the data. */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    public int a;
    private List<?> data;
    private int titleHeight;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        a = (int) (10 * density);
        text.setTextSize(16 * density);
        text.setColor(Color.DKGRAY);
        background.setColor(0xFFEEEEEE);
    }

    public SuspensionDecoration b(int fontSize) {
        text.setTextSize(fontSize);
        return this;
    }

    public SuspensionDecoration c(int height) {
        titleHeight = height;
        return this;
    }

    public SuspensionDecoration a(int color) {
        background.setColor(color);
        return this;
    }

    public SuspensionDecoration a(List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        return this;
    }

    private static String tag(Object item) {
        if (item == null) return "";
        String value = null;
        for (String name : new String[] {"getSuspensionTag", "getPinYin"}) {
            try {
                Method m = item.getClass().getMethod(name);
                Object v = m.invoke(item);
                if (v != null) {
                    value = v.toString();
                    break;
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (value == null) value = item.toString();
        return value.isEmpty() ? "" : value.substring(0, 1).toUpperCase();
    }

    private boolean startsSection(int position) {
        if (position < 0 || position >= data.size()) return false;
        return position == 0 || !tag(data.get(position)).equals(tag(data.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsSection(position) ? titleHeight : 0, 0, 0);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int bottom, String title) {
        c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(),
                bottom, background);
        Paint.FontMetrics fm = text.getFontMetrics();
        float baseline = bottom - (titleHeight - (fm.descent - fm.ascent)) / 2f - fm.descent;
        c.drawText(title, parent.getPaddingLeft() + a, baseline, text);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) drawTitle(c, parent, child.getTop(), tag(data.get(position)));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position < 0 || position >= data.size()) return;
        drawTitle(c, parent, parent.getPaddingTop() + titleHeight, tag(data.get(position)));
    }
}
