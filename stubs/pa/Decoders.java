/* Stand-in for SVGAPlayer's fork helper (not served by any registry): pa.Decoders, bitmap decoders;
 * fileDecoder.decode(path, reqWidth, reqHeight) reads a file scaled down to about the asked size. */
package pa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Decoders {

    public static final FileDecoder fileDecoder = new FileDecoder();

    public static class FileDecoder {
        public Bitmap decode(String path, int reqWidth, int reqHeight) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) return sample;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
