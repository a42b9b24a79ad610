/*
 * Animates one bitmap that falls down a container and sways sideways, advancing its position by
 * one step each time draw is called. Builder turns a Drawable into a bitmap and holds the speed,
 * swing and random-choice flags. The public constructor copies those settings and picks a random
 * start inside the width and above the top. It then derives the fall speed, the bitmap scale and
 * the sway angle. When the item drops below the bottom or drifts past either side, reset places it
 * just above the top at a new x and draws a fresh speed and angle.
 */
package com.pelridor.selnerex.ui.user.widget.floatview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class FallingItem {

    public float x;
    public float y;
    private float angle;
    public float fallSpeed;
    private boolean drift;
    private boolean randomSpeed;
    private boolean randomSize;
    private boolean randomSwing;
    private Random random;
    private Bitmap bitmap;
    public int speed;
    public int swingRange;
    private int containerWidth;
    private int containerHeight;
    public Builder config;

    private float width;
    private float height;
    private int startX;
    private int startY;


    /**
     * Stretches the source to exactly the target size with a filtering matrix whose factors are
     * target over source. For example, a 100x50 source scaled to 50x50 gets factors 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap source, int targetWidth, int targetHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scaleX = (float) targetWidth / (float) sourceWidth;
        float scaleY = (float) targetHeight / (float) sourceHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A non-opaque drawable gets ARGB_8888 so its transparency survives, while an opaque one
        // gets the smaller RGB_565. The bitmap and the drawable bounds both use the intrinsic
        // size, so the whole drawable is painted once onto the bitmap.
        Bitmap result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return result;
    }

    /**
     * Sway runs before fall within one step. y is the top edge, so the bottom test fires only once
     * the whole bitmap has passed below the container. The side tests allow one bitmap width of
     * overshoot before resetting.
     */
    private void update() {
        this.updateSway();
        this.updateY();
        if (this.y > (float) this.containerHeight || this.x < (float) (-this.bitmap.getWidth()) || this.x > (float) (this.containerWidth + this.bitmap.getWidth())) {
            this.reset();
        }

    }

    private void updateSway() {
        // Each step shifts x by 10*sin(angle). With the angle clamped to plus or minus pi/2 at
        // init, this is between -10 and 10 px; an angle of 0.1 moves about 1 px per step.
        this.x = (float) ((double) this.x + Math.sin(this.angle) * 10.0D);
        if (this.drift) {
            // Drift random-walks the angle by at most 0.0025 rad per step in a random direction.
            // The plus or minus pi/2 clamp is applied only in initAngle, not here.
            this.angle = (float) ((double) this.angle + (double) ((float) (this.random.nextBoolean() ? -1 : 1)) * Math.random() * 0.0025D);
        }

    }

    private void updateY() {
        this.y += this.fallSpeed;
    }

    private void initBitmap() {
        if (this.randomSize) {
            // Scale is one of 0.1, 0.2 ... 1.0. Math.max keeps each side at least 1 px; for
            // example, a 64 px side at 0.3 becomes 19.2, truncated to 19.
            float scale = (float) (this.random.nextInt(10) + 1) * 0.1F;
            float scaledWidth = (float) this.config.bitmap.getWidth() * scale;
            float scaledHeight = (float) this.config.bitmap.getHeight() * scale;
            this.bitmap = scaleBitmap(this.config.bitmap, Math.max(1, (int) scaledWidth), Math.max(1, (int) scaledHeight));
        } else {
            this.bitmap = this.config.bitmap;
        }

        // Cached so reset can park the item exactly one bitmap height above the top.
        this.width = (float) this.bitmap.getWidth();
        this.height = (float) this.bitmap.getHeight();
    }

    private void initSpeed() {
        if (this.randomSpeed) {
            // The random factor is 1.1, 1.2 or 1.3, so a speed of 10 gives 11, 12 or 13 px per
            // step.
            this.fallSpeed = (float) ((double) (this.random.nextInt(3) + 1) * 0.1D + 1.0D) * this.speed;
        } else {
            this.fallSpeed = (float) this.speed;
        }

    }

    private void initAngle() {
        if (this.randomSwing) {
            // The random angle lies anywhere up to swingRange/50 rad with a random sign, while the
            // fixed case uses swingRange/50 exactly. For example, a swing of 25 gives 0.5 rad.
            this.angle = (float) ((double) (this.random.nextBoolean() ? -1 : 1) * Math.random() * (double) this.swingRange / 50.0D);
        } else {
            this.angle = (float) this.swingRange / 50.0F;
        }

        // Clamps to plus or minus pi/2, where sin peaks. A swing of 79 or more therefore hits the
        // cap in the fixed case.
        if (this.angle > 1.5707964F) {
            this.angle = 1.5707964F;
        } else if (this.angle < -1.5707964F) {
            this.angle = -1.5707964F;
        }

    }

    /**
     * y is reset to just above the top; x is picked again inside the container width.
     */
    private void reset() {
        // nextInt needs a positive containerWidth. FallingView builds items only when its measured
        // width and height are above zero.
        this.x = (float) this.random.nextInt(this.containerWidth);
        this.y = -this.height;
        this.initSpeed();
        this.initAngle();
    }

    /**
     * Drawing also advances the state, so the motion speed depends on how often the host redraws.
     */
    public void draw(Canvas canvas) {
        this.update();
        canvas.drawBitmap(this.bitmap, this.x, this.y, null);
    }

    public FallingItem(Builder config, int containerWidth, int containerHeight) {

        this.random = new Random();
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.startX = this.random.nextInt(containerWidth);
        // startY falls in [-containerHeight, 0), which staggers items above the view so they enter
        // at different times. Both sizes must be positive for nextInt.
        this.startY = this.random.nextInt(containerHeight) - containerHeight;
        this.x = (float) this.startX;
        this.y = (float) this.startY;
        this.config = config;
        this.randomSpeed = config.randomSpeed;
        this.randomSize = config.randomSize;
        this.randomSwing = config.randomSwing;
        this.drift = config.drift;
        this.speed = config.speed;
        this.swingRange = config.swing;
        this.initSpeed();
        this.initBitmap();
        this.initAngle();
    }

    /**
     * Used by build; it copies only the settings, and FallingView reads just its config when
     * creating sized items.
     */
    private FallingItem(Builder builder) {
        this.config = builder;
        this.speed = builder.speed;
        this.bitmap = builder.bitmap;
        this.randomSpeed = builder.randomSpeed;
        this.randomSize = builder.randomSize;
        this.randomSwing = builder.randomSwing;
        this.drift = builder.drift;
    }


    /**
     * Defaults are speed 10, swing 0, and every random and drift flag off.
     */
    public static final class Builder {

        private Bitmap bitmap;
        private int speed;
        private boolean randomSpeed;
        private boolean randomSize;
        private boolean drift;
        private boolean randomSwing;
        private int swing;

        public Builder(Drawable drawable) {
            speed = 10;
            swing = 0;
            bitmap = FallingItem.drawableToBitmap(drawable);
            randomSpeed = false;
            randomSize = false;
            randomSwing = false;
            drift = false;
        }

        public FallingItem build() {
            return new FallingItem(this);
        }

        public Builder setSize(int width, int height, boolean randomSize) {
            // Rescales the builder's current bitmap, so a second call scales the already scaled
            // result. With randomSize set, each item scales this bitmap again by 0.1 to 1.0.
            bitmap = FallingItem.scaleBitmap(bitmap, width, height);
            this.randomSize = randomSize;
            return this;
        }

        public Builder setSpeed(int speed, boolean randomSpeed) {
            this.speed = speed;
            this.randomSpeed = randomSpeed;
            return this;
        }

        public Builder setMotion(int swing, boolean randomSwing, boolean drift) {
            this.swing = swing;
            this.randomSwing = randomSwing;
            this.drift = drift;
            return this;
        }
    }
}
