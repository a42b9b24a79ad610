/*
 * Runs the camera, gallery and system crop screens with startActivityForResult and turns their
 * result into a TImage for the TakePhotoListener. The entry calls record outputUri, cropOptions
 * and fromGallery as needed before starting a screen. The host must forward onActivityResult to
 * handleActivityResult, which reads that state to crop next, deliver or fail. onSaveInstanceState
 * and onCreate carry the URIs, crop options and source flag across recreation of the activity.
 * deliver reads the EXIF rotation, then compresses with the gallery or camera config picked by
 * fromGallery before calling onTakeSuccess.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.crop.compress.CompressConfig;
import com.pelridor.selnerex.ui.takephoto.model.CropOptions;
import com.pelridor.selnerex.ui.takephoto.model.TException;
import com.pelridor.selnerex.ui.takephoto.model.TImage;
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the gallery, optionally crops it with the
 * system crop screen, compresses it by the CompressConfig of that path, and reports the result
 * to the listener.
 */
public class TakePhotoImpl implements TakePhotoController {

    /**
     * Request codes of the three screens; handleActivityResult ignores any other code, so a host
     * can pass it every result.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final int REQUEST_CROP = 1003;

    /**
     * Bundle keys under which the pending URIs, the crop options and the source flag survive
     * recreation of the activity.
     */
    private static final String KEY_OUTPUT = "take_photo_output_uri";
    private static final String KEY_CROP_SOURCE = "take_photo_crop_source_uri";
    private static final String KEY_CROP = "take_photo_crop_options";
    private static final String KEY_FROM_GALLERY = "take_photo_from_gallery";

    private final Activity activity;
    private final TakePhotoListener listener;
    private Uri outputUri;
    private Uri cropSourceUri;
    private CropOptions cropOptions;
    private boolean fromGallery;
    /**
     * Chosen at delivery by fromGallery; a null config means the image is delivered uncompressed.
     */
    private CompressConfig galleryCompressConfig;
    private CompressConfig cameraCompressConfig;
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakePhotoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Because startCapture clears fromGallery, a cropped camera image is compressed with the
     * camera config.
     */
    @Override
    public void cropImage(Uri outputFileUri, CropOptions options) {
        // Captures into the output file first; the crop then reads and overwrites it.
        cropOptions = options;
        startCapture(outputFileUri);
    }

    @Override
    public void cropWithSource(Uri sourceUri, Uri outputUri, CropOptions options) throws TException {
        // Both URIs are required; a file URI must point to an existing file, while a content URI
        // goes to the crop screen unchecked.
        if (sourceUri == null || outputUri == null) {
            throw new TException("no image to crop");
        }
        File source = toFile(sourceUri);
        if (source != null && !source.exists()) {
            throw new TException("image not found: " + source);
        }
        this.cropOptions = options;
        // The result of this crop is compressed with the gallery config.
        this.fromGallery = true;
        this.outputUri = outputUri;
        startCrop(sourceUri);
    }

    @Override
    public void takeWithUri(Uri uri) {
        // Clearing the crop options makes the capture result go straight to deliver.
        cropOptions = null;
        startCapture(uri);
    }

    @Override
    public void pickFromGallery() {
        // Picks are not cropped; the picked URI is delivered from handleActivityResult.
        cropOptions = null;
        fromGallery = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_PICK);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK && requestCode != REQUEST_CROP) {
            return;
        }
        // Any result other than OK, such as backing out of a screen, ends the flow with
        // onTakeCancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.onTakeCancel();
            return;
        }
        try {
            if (requestCode == REQUEST_CAPTURE) {
                // Non-null crop options, which among the capture paths only cropImage sets, send
                // the captured file on to the crop screen.
                if (cropOptions != null) {
                    startCrop(outputUri);
                } else {
                    deliver(toFile(outputUri));
                }
            } else if (requestCode == REQUEST_PICK) {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    fail(activity.getString(R.string.picker_image_error));
                    return;
                }
                // A file URI is used in place; a content URI is first copied into the cache
                // directory.
                deliver(copyToCache(picked));
            } else {
                // This is the crop result, which the crop screen wrote to outputUri, given to it
                // as EXTRA_OUTPUT.
                deliver(toFile(outputUri));
            }
        } catch (Exception e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void handlePermission(PermissionManager.TPermissionType permissionType) {
        this.permissionType = permissionType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle is a fresh start with nothing pending to restore.
        if (savedInstanceState == null) {
            return;
        }
        outputUri = savedInstanceState.getParcelable(KEY_OUTPUT);
        cropSourceUri = savedInstanceState.getParcelable(KEY_CROP_SOURCE);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        fromGallery = savedInstanceState.getBoolean(KEY_FROM_GALLERY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outputUri);
        outState.putParcelable(KEY_CROP_SOURCE, cropSourceUri);
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putBoolean(KEY_FROM_GALLERY, fromGallery);
    }

    @Override
    public void setCompressConfig(CompressConfig config, boolean isPickFromGallery) {
        if (isPickFromGallery) {
            galleryCompressConfig = config;
        } else {
            cameraCompressConfig = config;
        }
    }

    /**
     * The camera writes to EXTRA_OUTPUT, and the result handler reads the image from the outputUri
     * kept here.
     */
    private void startCapture(Uri uri) {
        fromGallery = false;
        outputUri = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        start(intent, REQUEST_CAPTURE);
    }

    private void startCrop(Uri source) {
        // In the code here it is read only when it is saved with the instance state.
        cropSourceUri = source;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        int aspectX = cropOptions.getAspectX();
        int aspectY = cropOptions.getAspectY();
        // Non-positive aspect values fall back to square: 0:3 becomes 1:1.
        if (aspectX <= 0 || aspectY <= 0) {
            aspectX = 1;
            aspectY = 1;
        }
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // The output size is requested only when both sides are positive.
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX());
            intent.putExtra("outputY", cropOptions.getOutputY());
        }
        intent.putExtra("scale", true);
        // With return-data false, the image is asked for in the EXTRA_OUTPUT file rather than in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The flags let the crop screen read the source URI and write the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // No crop screen on this device: the image is used uncropped.
            try {
                File out = toFile(outputUri);
                File in = toFile(source);
                // When output and source are the same file, as after cropImage's capture, nothing
                // needs copying; a non-file output falls back to a cache copy of the source.
                if (out != null && !out.equals(in)) {
                    copy(activity.getContentResolver().openInputStream(source), out);
                }
                deliver(out != null ? out : copyToCache(source));
            } catch (Exception e) {
                fail(String.valueOf(e.getMessage()));
            }
            return;
        }
        start(intent, REQUEST_CROP);
    }

    /**
     * A launch failure, such as no app for the intent, reaches the listener instead of being
     * thrown.
     */
    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    private void deliver(File file) {
        // A missing file, such as a content URI that toFile turned into null, fails with the
        // picker error.
        if (file == null || !file.exists()) {
            fail(activity.getString(R.string.picker_image_error));
            return;
        }
        TImage image = new TImage(file.getAbsolutePath());
        image.setDegree(readDegree(file));
        CompressConfig config = fromGallery ? galleryCompressConfig : cameraCompressConfig;
        if (config != null) {
            try {
                image.setCompressPath(compress(file, config).getAbsolutePath());
            } catch (Exception e) {
                // The original file is kept when it cannot be compressed.
                image.setCompressPath(file.getAbsolutePath());
            }
        }
        listener.onTakeSuccess(TakePhotoResult.of(image));
    }

    private void fail(String message) {
        listener.onTakeFail(null, message);
    }

    /**
     * Maps the EXIF orientation to degrees; flipped or transposed orientations and unreadable
     * files count as 0.
     */
    private static int readDegree(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Scales the longer side down to maxPixel and lowers the JPEG quality until the file fits in
     * maxSize. A file that already fits both is returned as it is.
     */
    private File compress(File file, CompressConfig config) throws Exception {
        // Decoding only the bounds reads the width and height without allocating the bitmap.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Each limit counts only when its compress flag is on and its value is positive.
        boolean tooLarge = config.isEnablePixelCompress() && config.getMaxPixel() > 0 && longer > config.getMaxPixel();
        boolean tooHeavy = config.isEnableQualityCompress() && config.getMaxSize() > 0 && file.length() > config.getMaxSize();
        if (!tooLarge && !tooHeavy) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (tooLarge) {
            // Example: longer side 4000, maxPixel 1080. 4000/2 = 2000 >= 1080 doubles inSampleSize
            // to 2, and 4000/4 = 1000 stops the loop. The decode is then about 2000 pixels, and
            // the exact scale below brings it to 1080.
            while (longer / (options.inSampleSize * 2) >= config.getMaxPixel()) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // An image that BitmapFactory cannot decode is returned unchanged.
        if (bitmap == null) {
            return file;
        }
        if (tooLarge && Math.max(bitmap.getWidth(), bitmap.getHeight()) > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap may return the same bitmap, which must not be recycled while it
            // is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps down by 10 from 90 and stops at 10, so there are at most nine encodings; a
        // result still over maxSize at 10 is written anyway.
        while (config.isEnableQualityCompress() && config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        // The output is always JPEG in the cache directory, named by the current time, whatever
        // the source format.
        File out = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }

    private File copyToCache(Uri uri) throws Exception {
        File file = toFile(uri);
        if (file != null) {
            return file;
        }
        File out = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        copy(activity.getContentResolver().openInputStream(uri), out);
        return out;
    }

    private static void copy(InputStream in, File out) throws Exception {
        // openInputStream can give null; that becomes a TException instead of a
        // NullPointerException.
        if (in == null) {
            throw new TException("cannot read image");
        }
        // Try-with-resources closes both the given input stream and the output file, even on
        // failure.
        try (InputStream input = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
    }

    private static File toFile(Uri uri) {
        // Only file-scheme URIs map to a File; content URIs give null, which callers take as not a
        // local file.
        if (uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return null;
    }
}
