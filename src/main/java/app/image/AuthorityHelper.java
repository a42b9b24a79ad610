/*
 * Builds the FileProvider authority by appending ".fileprovider" to the app's package name.
 */
package app.image;

import android.content.Context;

public class AuthorityHelper {
    // FileProvider 授权名：包名 + ".fileprovider"
    public static final String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
