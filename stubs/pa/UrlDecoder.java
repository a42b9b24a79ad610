/* Stand-in for SVGAPlayer's fork helper (not served by any registry): pa.UrlDecoder, which fetches an
 * image from a URL and decodes it scaled down to about the asked size; null when that fails. */
package pa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlDecoder {

    public static final UrlDecoder instance = new UrlDecoder();

    public Bitmap decode(URL url, int reqWidth, int reqHeight) {
        byte[] data;
        try (InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            data = out.toByteArray();
        } catch (Exception e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = Decoders.sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
