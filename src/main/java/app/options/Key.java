/*
 * Contract for cache keys: equal keys must hash alike and write the same bytes into a disk cache
 * digest.
 */
package app.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key
{

Charset CHARSET = Charset.forName("UTF-8");

@Override boolean equals(Object o);

@Override int hashCode();

void updateDiskCacheKey(MessageDigest messageDigest);
}
