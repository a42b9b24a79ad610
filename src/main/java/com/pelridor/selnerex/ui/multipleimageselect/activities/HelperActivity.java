/*
 * Base activity that obtains image-storage access before a subclass goes on. On API 33 and above
 * it asks for READ_MEDIA_IMAGES, and below that for WRITE_EXTERNAL_STORAGE. A subclass calls
 * setRootView, then checkAndRequestPermission, and overrides onPermissionGranted. When the
 * permission is granted, onPermissionGranted runs. Any other result restarts the flow, which first
 * calls onPreCheck. Then, if the system says a rationale should be shown, a Snackbar offers to
 * request the permission again. Otherwise a Snackbar links to the app's settings page. Every
 * request uses code 1000.
 */
package com.pelridor.selnerex.ui.multipleimageselect.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.pelridor.selnerex.R;

public class HelperActivity extends Activity {

    private final int requestCode = 4;
    protected View rootView;

    private void startPermissionFlow() {
        onPreCheck();
        checkStoragePermission();
    }

    /**
     * shouldShowRequestPermissionRationale returns false once the user has chosen not to be asked
     * again. In that case a system dialog would not appear, so the user is sent to settings
     * instead.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(HelperActivity.this, android.Manifest.permission.READ_MEDIA_IMAGES))
                requestStoragePermission();
            else
                showPermissionSettingsSnackbar();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(HelperActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                requestStoragePermission();
            else
                showPermissionSettingsSnackbar();
        }
    }

    private void showPermissionSettingsSnackbar() {
        Snackbar.make(rootView, getString(R.string.permission_force), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.permission_settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URI combines a scheme from a string resource with this app's package
                        // name, so the settings screen opens on this app's details.
                        Uri uri = Uri.fromParts(getString(R.string.permission_package), getPackageName(), null);
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // NO_HISTORY keeps the settings screen out of the back stack once the user
                        // leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.setData(uri);
                        startActivityForResult(intent, 1000);
                    }
                }).show();
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Snackbar.make(rootView, getString(R.string.permission_info), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.permission_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(
                                    HelperActivity.this,
                                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                    1000
                            );
                        }
                    }).show();
        } else {
            Snackbar.make(rootView, getString(R.string.permission_info), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.permission_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(
                                    HelperActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1000
                            );
                        }
                    }).show();
        }
    }

    /**
     * If the permission is already held, the callback runs at once. Otherwise the system dialog's
     * answer arrives later in onRequestPermissionsResult.
     */
    protected void checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, 1000);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }
        }

    }


    /**
     * No-op hook that runs before each retry of the permission flow.
     */
    protected void onPreCheck() {

    }

    protected void onPermissionGranted() {

    }

    /**
     * Must be set before any denial path runs, because every Snackbar here is anchored to this
     * view.
     */
    protected void setRootView(View view) {
        rootView = view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because each request here asks for a single
        // permission. Any other result restarts the flow, including an empty array from a
        // cancelled request, a first entry of PERMISSION_DENIED, or any request code other than
        // 1000.
        if (requestCode == 1000 && grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            onPermissionGranted();
        } else {
            startPermissionFlow();
        }
    }
}
