/* Stand-in for BGAPhotoPicker (cn.bingoogolapple, not served by any registry; the tree has it under this
 * package): BGAPhotoPickerPreviewActivity, a screen that shows the photos to preview one at a time (swipe
 * through them) with a button that confirms and returns. IntentBuilder (once minified g_2) builds the intent:
 * isFromTakePhoto = taken with the camera, maxChooseCount = how many may be chosen, previewPhotos = photos to
 * preview, selectedPhotos = photos already chosen, currentPosition = the photo shown first, build() = the intent;
 * getIsFromTakePhoto(result) (once minified r1) = whether the photos came from the camera. */
package cn.bingoogolapple.baseadapter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the preview photos full screen one at a time and returns a result from an OK button.
 * Unlike the library's ViewPager screen, it has no swipe, zoom or per-photo check box. A tap on
 * the image steps to the next photo and wraps from the last back to the first, so with three
 * photos a tap on the third shows the first. The maxChooseCount passed in the intent is never
 * read.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static boolean getIsFromTakePhoto(Intent result) {
        return result.getBooleanExtra(EXTRA_FROM_TAKE_PHOTO, false);
    }

    private ArrayList<String> photos;
    private int position;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (photos == null) photos = new ArrayList<>();
        position = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        FrameLayout root = new FrameLayout(this);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> show(position + 1));
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(this::finishWithResult);
        root.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        show(position);
    }

    private void show(int index) {
        if (photos.isEmpty()) return;
        position = index % photos.size();
        image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position)));
    }

    private void finishWithResult(View view) {
        Intent result = new Intent();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        result.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected != null ? selected : photos);
        result.putExtra(EXTRA_FROM_TAKE_PHOTO, getIntent().getBooleanExtra(EXTRA_FROM_TAKE_PHOTO, false));
        setResult(RESULT_OK, result);
        finish();
    }
}
