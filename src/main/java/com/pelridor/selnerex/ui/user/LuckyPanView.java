/*
 * Draws a prize wheel as a square custom view, with one colored sector per participant and that
 * participant's avatar at the sector's middle, topped by an overlay that alternates between two
 * bitmaps. A background thread started on attach posts a message every 20 ms to a main-thread
 * handler, and the handler invalidates the view so onDraw runs drawWheel again. setDetails
 * supplies the participants and starts their avatar loads. spinToIndex then picks a starting speed
 * from the target index, and drawWheel lowers that speed by 2 per frame, calling the finish
 * listener once it reaches 1 or less. All drawing sizes come from onMeasure.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import com.bumptech.glide.request.target.SimpleTarget;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.result.TurntableDetails;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import com.bumptech.glide.request.transition.Transition;

public class LuckyPanView extends View implements Runnable {
    private Handler handler;
    /**
     * Cleared on detach to end the loop in run. It is volatile because the drawing thread reads it
     * while the main thread writes it.
     */
    private volatile boolean running;
    /**
     * The thread that run's loop belongs to. A loop whose thread no longer matches this reference
     * exits, so an older thread from an earlier attach stops once a new one is assigned.
     */
    private volatile Thread thread;

    private String[] itemNames = new String[]{"单反相机", "IPAD", "恭喜发财", "IPHONE", "妹子一只", "恭喜发财"};
    /**
     * Sector fill colors as packed ARGB ints, picked by sector index in drawWheel.
     */
    private int[] itemColors = {-4980875, -4983, -8610, -19363, -32655, -97025, -5270273, -7807233, -6815752};
    /**
     * Number of sectors, equal to the participant count set by setDetails. Zero makes drawWheel
     * paint a single full circle.
     */
    private int itemCount = 0;
    private int radius;//转盘半径
    /**
     * Inset in pixels between the wheel and each edge of the square view, set to 30dp in
     * onMeasure.
     */
    private int padding;
    private RectF arcBounds = new RectF();
    private int strokeWidth;
    private Paint arcPaint;
    private Paint textPaint;
    /**
     * Canvas of the current onDraw call, kept so drawAvatar and drawTurntableFrame can draw on it.
     * It is only meaningful during that call.
     */
    private Canvas canvas;
    /**
     * Degrees per frame. It drops by 2 each frame while isRotating is set and is zeroed once it
     * reaches 1 or less.
     */
    private double speed;
    /**
     * Angle in degrees of the first sector's leading edge. In Android arc angles, which run
     * clockwise from 3 o'clock, 270 is the top of the wheel.
     */
    private volatile float startAngle = 270;
    private TurntableDetails details;
    private int wheelSize;//转盘直径
    /**
     * Set by resetAndSpin and cleared on the frame where speed falls to 1 or less. Speed only
     * decays, and the listener can only fire, while this is set.
     */
    private boolean isRotating;

    /**
     * Frame count within a 40-frame cycle, used to choose the overlay bitmap.
     */
    private int frameCounter = 0;
    private Bitmap turntableBitmap0;
    private Bitmap turntableBitmap1;
    /**
     * One slot per participant, filled asynchronously by BitmapLoadTarget. A null slot is drawn
     * with defaultAvatar.
     */
    private Bitmap[] avatarBitmaps;
    private Bitmap defaultAvatar;
    private Bitmap background;


    private float textSize;
    private OnLuckyFinishListener listener;

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        turntableBitmap0 = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_pic_turntable_00);
        turntableBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_pic_turntable_01);

        // 20sp converted to pixels for the current display density.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());

        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        // itemCount is still zero here, so the array starts empty. setDetails replaces it with one
        // slot per participant.
        avatarBitmaps = new Bitmap[itemCount];
        for (int i = 0; i < itemCount; i++) {
            ImageLoadUtils.loadImageAs(BasicConfig.INSTANCE.getAppContext(), details.getParticipate().get(i).getAvatar(), new BitmapLoadTarget(i));
        }

        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.icon_register_male);

        background = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_pic_bg);
    }

    /**
     * Uses the first overlay for frames 0-19 and the second for frames 20-39 of each cycle, so the
     * overlay swaps every 20 frames. Each bitmap is scaled into a square as wide as the view,
     * which onMeasure has made square.
     */
    private void drawTurntableFrame() {
        if (frameCounter == 40) {
            frameCounter = 0;
        }
        if (frameCounter < 20) {
            canvas.drawBitmap(turntableBitmap0, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredWidth()), null);
        } else if (frameCounter < 40) {
            canvas.drawBitmap(turntableBitmap1, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredWidth()), null);
        }
        frameCounter++;
    }

    /**
     * Centers the avatar on the sector's middle angle, which is its start plus half a sector (360
     * divided by itemCount in integer math). The center sits wheelSize/3 from the view center, and
     * the avatar is a square wheelSize/6 wide. Example: a 600 px side with 90 px padding gives
     * wheelSize 420, radius 300, a 70 px avatar and a distance of 140 px. With 6 sectors starting
     * at 270, the angle is 300 degrees and the center lands at about (370, 178).
     */
    private void drawAvatar(float startAngle, int index) {
        int avatarViewSize = wheelSize / 6;    //根据转盘大小计算模块背景图的显示大小
        float left = (float) ((startAngle + 360 / itemCount / 2) * Math.PI / 180);
        int moduleX = (int) (radius + wheelSize / 3 * Math.cos(left));
        int moduleY = (int) (radius + wheelSize / 3 * Math.sin(left));
        Rect rect = new Rect(moduleX - avatarViewSize / 2, moduleY - avatarViewSize / 2, moduleX + avatarViewSize / 2, moduleY + avatarViewSize / 2);
        Bitmap bitmap = avatarBitmaps[index];
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, null);
        } else {
            canvas.drawBitmap(defaultAvatar, null, rect, null);
        }
    }

    /**
     * 转盘绘制
     *
     * @param canvas
     */
    private void drawWheel(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        try {
            //绘制转盘区域
            arcBounds = new RectF(padding, padding, wheelSize + padding, wheelSize + padding);
            if (itemCount == 0) {
                arcPaint.setColor(-65550);
                canvas.drawArc(arcBounds, 0, 360, true, arcPaint);
            } else {
                // Sectors are laid out from a local copy of startAngle, each one advancing it by
                // one sector width. For example, 6 sectors starting at 270 cover 270-330, then
                // 330-30, and so on.
                float swipeAngle = 360F / itemCount;
                float startAngle = this.startAngle;
                for (int i = 0; i < itemCount; i++) {
                    if (i < itemColors.length) {
                        arcPaint.setColor(itemColors[i]);
                    } else {
                        //如果圆盘块数多余颜色数组则量颜色递推使用
                        arcPaint.setColor(itemColors[i % itemColors.length]);
                    }
                    canvas.drawArc(arcBounds, startAngle, swipeAngle, true, arcPaint);

                    drawAvatar(startAngle, i);

                    startAngle += swipeAngle;
                }
            }

            // Drawn after the sectors and avatars so the overlay sits on top of them.
            drawTurntableFrame();

            startAngle += speed;

            // The listener is told once, on the frame where speed reaches 1 or less, because the
            // block below then clears isRotating in that same frame.
            if (isRotating) {
                speed -= 2;
                if (speed <= 1) {
                    if (null != listener) {
                        listener.onLuckyFinish();
                    }
                }
            }

            //速度降到 1 以下时停止
            if (speed <= 1) {
                speed = 0;
                isRotating = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转动至起始
     */
    public void resetAndSpin() {
        // Speed is not changed here, so callers set it first, as spinToIndex does.
        startAngle = 270;
        isRotating = true;
    }

    /**
     * 转动时间控制
     *
     * @param index 中奖位置索引
     */
    public void spinToIndex(int index) {

        //计算每个区块占据的角度
        float itemAngle = 360 / itemCount;
        //当前中奖者占据的角度
        float hit = itemAngle * (index + 1);
        // offset is the angle from the end of the winning sector round to 360. Example: 6 sectors
        // and index 0 give itemAngle 60, hit 60 and offset 300.
        float offset = 360 - hit;

        Log.e("LuckyPanView", "luckyStart " + index + " 偏移" + offset);
        // v1 and v2 bound the total turn wanted: two full turns plus offset, and up to one more
        // sector beyond that. In the example they are 1020 and 1080 degrees.
        float v1 = offset + 720.0f;
        float v2 = offset + itemAngle + 720.0f;
        // Solves s(s+2)/4 = v1 for s. For an even s this equals s + (s-2) + ... + 2, the sum of a
        // speed that drops by 2 per frame as in drawWheel. v1 = 1020 gives about 62.88.
        float sqrt1 = (float) (Math.sqrt(4 + 16 * v1) - 2) / 2;
        // The cast applies before the modulo. An odd integer part is raised by one so the lower
        // bound starts from an even value. 62.88 has an even integer part, so it is kept.
        int round1 = (int) sqrt1 % 2;
        if (round1 != 0) {
            sqrt1 += 1;
        }

        // Same solution for v2: 1080 gives about 64.73. Below, an odd integer part is lowered by
        // one so the upper bound also sits on an even value.
        float sqrt2 = (float) (Math.sqrt(4 + 16 * v2) - 2) / 2;

        int round2 = (int) sqrt2 % 2;
        if (round2 != 0) {
            sqrt2 -= 1;
        }

        // The random fraction is clamped to 0.2-0.8, keeping the chosen speed away from both
        // bounds. In the example the speed lands between about 63.25 and 64.36.
        double random = Math.random();
        if (random < 0.2) {
            random = 0.2;
        }
        if (random > 0.8) {
            random = 0.8;
        }
        float vx = (float) (sqrt1 + (sqrt2 - sqrt1) * random);

        Log.e("LuckyPanView", "变量 v1 = " + sqrt1 + " v2 = " + sqrt2);
        speed = vx;
        resetAndSpin();
    }

    /**
     * Sets a fixed speed of 40 and clears isRotating. drawWheel then neither decays this speed nor
     * calls the finish listener.
     */
    public void slowDown() {
        speed = 40;
        isRotating = false;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created here on the main thread, so the no-argument Handler binds to the main looper and
        // handleMessage may call invalidate.
        handler = new UiHandler();
        running = true;
        // A new thread is made on each attach. Assigning it makes any earlier loop see that thread
        // has changed and end.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops run's loop at its next check. Pending redraw messages are dropped and the handler
        // is cleared, so a loop still sleeping sends nothing more.
        running = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stored for the helper draw methods, which read the field instead of taking a parameter.
        this.canvas = canvas;
        drawWheel(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        //区域计算
        int min = Math.min(width, height);
        padding = ScreenUtil2.INSTANCE.toPxFromFloatDp(30);
        strokeWidth = ScreenUtil2.INSTANCE.dpToPx(2);
        wheelSize = min - padding * 2;
        radius = min / 2;

        setMeasuredDimension(min, min);
    }

    @Override
    public void run() {
        // Posts a redraw about every 20 ms, roughly 50 per second, until detached or superseded by
        // a newer thread. An interrupt is only printed, and the loop carries on.
        while (running && thread == Thread.currentThread()) {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }

            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the angle to the top and allocates one avatar slot per participant, starting an
     * asynchronous load for each one. An empty participant list leaves zero sectors and keeps the
     * old avatar array.
     */
    public void setDetails(TurntableDetails details) {
        this.details = details;
        startAngle = 270;
        if (!ListUtils.isListEmpty(details.getParticipate())) {
            itemCount = details.getParticipate().size();
            avatarBitmaps = new Bitmap[itemCount];
            for (int i = 0; i < itemCount; i++) {
                ImageLoadUtils.loadImageAs(BasicConfig.INSTANCE.getAppContext(), details.getParticipate().get(i).getAvatar(), new BitmapLoadTarget(i));
            }
        } else {
            itemCount = 0;
        }
    }

    public void setLuckyPanViewListener(OnLuckyFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Stores a loaded avatar into its slot. The length check guards against a later setDetails
     * having swapped in a shorter array. No redraw is requested, because the next timer frame
     * picks up the bitmap.
     */
    private class BitmapLoadTarget extends SimpleTarget<Bitmap> {

        private int index;

        public BitmapLoadTarget(int index) {
            this.index = index;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            if (index < avatarBitmaps.length) {
                avatarBitmaps[index] = resource;
            }
        }
    }

    /**
     * Redraws on every message, whatever its what value. The loop in run is the sender.
     */
    public class UiHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    }

    /**
     * Called from drawWheel on the main thread when a spin started by resetAndSpin slows to 1 or
     * less.
     */
    public interface OnLuckyFinishListener {
        public void onLuckyFinish();
    }
}
