/*
 * Rotates images on disk so their pixels match the EXIF orientation. readRotationDegrees maps the
 * EXIF tag to 0, 90, 180 or 270. correctOrientation resolves a Uri to a path, reads that angle and
 * rewrites the same file. saveRotatedFile takes the angle from the caller and writes to a separate
 * target. Both decode the whole file, rotate it through rotateBitmap and compress it as JPEG at
 * quality 100; instances hold no state, and failures are printed or swallowed.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.qualerix.library_utils.log.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image Rotator
 */
public class ImageRotator {

    /**
     * Construction goes through create(); the class has no fields, so every instance behaves the
     * same.
     */
    private ImageRotator() {
    }

    public static ImageRotator create() {
        return new ImageRotator();
    }

    /**
     * @brief Rotate Bitmap
     * @param bitmap the original bitmap to rotate
     * @param degrees rotated degrees
     * @return returns the rotated bitmap, or the original one if rotating fails
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Stays null if allocating the rotated copy runs out of memory, which triggers the
        // fallback to the input bitmap.
        Bitmap thumbBitmap = null;
        Matrix matrix = new Matrix();
        // For 90 or 270 the output swaps width and height, so a 4000x3000 bitmap becomes
        // 3000x4000.
        matrix.postRotate(degrees);
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Filtering smooths the resampled pixels; createBitmap may hand back the input itself
            // when the matrix changes nothing.
            thumbBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (OutOfMemoryError ex) {
            // fall back to the original bitmap below
        }
        if (thumbBitmap == null) {
            thumbBitmap = bitmap;
        }
        // The input is recycled only when a new bitmap replaced it, so the returned bitmap is
        // never recycled; callers must not touch the input after a successful rotation.
        if (bitmap != thumbBitmap) {
            bitmap.recycle();
        }
        return thumbBitmap;
    }

    /**
     * @brief Correct Orientation
     *          从uri调整图片方向
     * @param context context
     * @param uri     the image uri
     */
    public void correctOrientation(Context context, Uri uri) {
        String filePath = UriPathUtils.getFilePath(context, uri);
        int degrees = readRotationDegrees(filePath);
        // An angle of 0 also covers unreadable EXIF and mirrored orientations, so such files are
        // left untouched.
        if (degrees == 0) {
            return;
        } else {
            // Decodes at full size; null means the file could not be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return;
            }
            Bitmap thumbBitmap = rotateBitmap(bitmap, degrees);
            if (thumbBitmap == null) {
                return;
            }
            try {
                // Opening the stream truncates the file, so the original pixels are replaced in
                // place by the rotated JPEG.
                FileOutputStream fos = new FileOutputStream(new File(filePath));
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @brief Save Rotated File
     * <p>保存旋转后的图片</p>
     * @param context context
     * @param sourcePath source path
     * @param degree rotated degrees
     * @param targetPath target path
     */
    public void saveRotatedFile(Context context, String sourcePath, int degree, String targetPath) {
        // A zero angle returns before anything is written, so targetPath is not created in that
        // case.
        if (degree == 0) {
            return;
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
            if (bitmap == null) {
                return;
            }
            Bitmap thumbBitmap = rotateBitmap(bitmap, degree);
            if (thumbBitmap == null) {
                return;
            }
            try {
                // When targetPath equals sourcePath this overwrites the source, matching what
                // correctOrientation does.
                FileOutputStream fos = new FileOutputStream(new File(targetPath));
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @brief Read Rotation Degrees
     * 通过filePath读取旋转角度
     * @param filePath filePath
     */
    public int readRotationDegrees(String filePath) {
        try {
            // A missing tag defaults to ORIENTATION_NORMAL, which reaches the default branch and
            // yields 0.
            int orientation = new ExifInterface(filePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            LogUtil.e("orientation", "旋转角度=" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Normal, undefined, mirrored and transposed orientations all return 0, so only
                // pure rotations get corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
