/* Stand-in for BGAPhotoPicker's BGAPhotoHelper (cn.bingoogolapple, not served by any registry): keeps the file that a
 * camera shot goes to, in the folder given, and deletes it once it is no longer needed. */
package cn.bingoogolapple.photopicker.util;

import java.io.File;

public class BGAPhotoHelper {
    private final File cameraFileDir;
    private File cameraFile;

    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
        if (!cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
    }

    /** The path of the current camera file; a new one is named the first time after a delete. */
    public String getCameraFilePath() {
        if (cameraFile == null) {
            cameraFile = new File(cameraFileDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        return cameraFile.getAbsolutePath();
    }

    public void deleteCameraFile() {
        if (cameraFile != null) {
            cameraFile.delete();
            cameraFile = null;
        }
    }
}
