/* Stand-in for Curtain (com.qw.curtain, not served by any registry): CurtainFlow,
 * a run of guide pages shown one at a time over the activity: Builder, with(id, page) = add a page,
 * create() = build, start(callback) = start. Each page is a full-screen dialog that dims the screen, cuts the
 * highlighted view out with the page's shape and shows the page's layout; the callback gets onProcess(id, flow) when
 * a page shows, and onFinish() when the flow's finish() ends it. */
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.view.ActivityView;
import shape.BoundsHolder;

/**
 * Shows one dialog at a time, dismissing the previous page's before the next opens, and finish()
 * moves the index past the last page.
 */
public class CurtainFlow implements ActivityView {

    public interface CallBack {
        void onProcess(int id, ActivityView flow);

        void onFinish();
    }

    public static class Builder {
        private final List<Integer> ids = new ArrayList<>();
        private final List<Curtain> pages = new ArrayList<>();

        public Builder with(int id, Curtain page) {
            ids.add(id);
            pages.add(page);
            return this;
        }

        public CurtainFlow create() {
            return new CurtainFlow(ids, pages);
        }
    }

    private final List<Integer> ids;
    private final List<Curtain> pages;
    private int index = -1;
    private Dialog dialog;
    private CallBack callback;

    private CurtainFlow(List<Integer> ids, List<Curtain> pages) {
        this.ids = ids;
        this.pages = pages;
    }

    public void start(CallBack callback) {
        this.callback = callback;
        next();
    }

    private void next() {
        if (dialog != null) dialog.dismiss();
        index++;
        if (index >= pages.size()) {
            dialog = null;
            if (callback != null) callback.onFinish();
            return;
        }
        Curtain page = pages.get(index);
        dialog = new Dialog(page.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(page.cancelOnBack);
        FrameLayout root = new FrameLayout(page.activity);
        root.addView(new Hollow(page.activity, page), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.layoutId != 0) LayoutInflater.from(page.activity).inflate(page.layoutId, root, true);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        if (callback != null) callback.onProcess(ids.get(index), this);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return dialog == null ? null : dialog.findViewById(id);
    }

    @Override
    public void finish() {
        index = pages.size();
        if (dialog != null) dialog.dismiss();
        dialog = null;
        if (callback != null) callback.onFinish();
    }

    private static class Hollow extends View {
        private final Curtain page;
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final BoundsHolder holder = new BoundsHolder();

        Hollow(Context context, Curtain page) {
            super(context);
            this.page = page;
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(0xAA000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (page.highlight == null || page.shape == null) return;
            int[] target = new int[2];
            int[] self = new int[2];
            page.highlight.getLocationOnScreen(target);
            getLocationOnScreen(self);
            int left = target[0] - self[0];
            int top = target[1] - self[1];
            holder.bounds.set(left, top, left + page.highlight.getWidth(), top + page.highlight.getHeight());
            page.shape.draw(canvas, clear, holder);
        }
    }
}
