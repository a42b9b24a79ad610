// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.actions.PickImageAction): picks pictures and hands each
// file to onPicked.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class PickImageAction extends BaseAction {
    /** Request code of a picture pick; the app's own picker answers with it too. */
    public static final int PICK_IMAGE_REQUEST = 4;

    private final boolean multiSelect;
    private int experLevel;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    /** The sender's experience level, kept for the session. */
    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        getActivity().startActivityForResult(Intent.createChooser(intent, null), PICK_IMAGE_REQUEST);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null) return;
        Object photos = data.getSerializableExtra("photo_list");
        if (photos instanceof List) {
            for (PhotoInfo photo : (List<PhotoInfo>) photos) {
                String path = photo.getAbsolutePath() != null ? photo.getAbsolutePath() : photo.getFilePath();
                if (path != null && new File(path).exists()) onPicked(new File(path));
            }
            return;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) pickUri(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            pickUri(data.getData());
        }
    }

    /** Copies a picked content uri into the cache, so the message has a file of its own. */
    private void pickUri(Uri uri) {
        File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            return;
        }
        onPicked(file);
    }
}
