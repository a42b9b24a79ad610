package com.pelridor.selnerex.utils.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.File;
import java.util.List;

/**
 * Builds the frame animations shown over a mic: a face from its numbered images on disk, and a
 * match face from its numbers. Run off the main thread: images are decoded here.
 */
public class FaceDrawableFactory {

    private static final int FRAME_MILLIS = 100;
    private static final int RESULT_MILLIS = 2000;

    /**
     * The face's images play in order; a game face holds each of its drawn results at the end.
     * Null when the face or its images are not on disk.
     */
    public static AnimationDrawable createFaceDrawable(FaceReceiveInfo info, Context context, int width, int height) {
        FaceInfo face = CoreManager.getCore(IFaceCore.class).findFaceInfoById(info.getFaceId());
        if (face == null) return null;
        int count = 0;
        while (new File(face.getFacePath(count)).exists()) count++;
        // The last resultCount images are the results.
        int frames = count - face.getResultCount();
        if (frames <= 0) return null;
        AnimationDrawable drawable = new AnimationDrawable();
        for (int i = 0; i < frames; i++) {
            addFrame(context, drawable, face.getFacePath(i), width, height, FRAME_MILLIS);
        }
        for (int index : info.getResultIndexes()) {
            addFrame(context, drawable, face.getFacePath(frames + index), width, height, RESULT_MILLIS);
        }
        return drawable.getNumberOfFrames() == 0 ? null : drawable;
    }

    /**
     * One frame per number, each held for the given time; hidden numbers show as "?".
     */
    public static AnimationDrawable createMatchFaceDrawable(List<Integer> numArr, Context context, int width, int height,
                                                            boolean showd, int duration) {
        if (numArr == null || numArr.isEmpty() || width <= 0 || height <= 0) return null;
        AnimationDrawable drawable = new AnimationDrawable();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 2f);
        for (Integer num : numArr) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float y = height / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(showd ? String.valueOf(num) : "?", width / 2f, y, paint);
            drawable.addFrame(new BitmapDrawable(context.getResources(), bitmap), duration);
        }
        return drawable;
    }

    private static void addFrame(Context context, AnimationDrawable drawable, String path, int width, int height, int millis) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        drawable.addFrame(new BitmapDrawable(context.getResources(), bitmap), millis);
    }
}
