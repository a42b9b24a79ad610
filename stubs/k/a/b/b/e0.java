// Stand-in for the bigo SDK's audio service base (vendor SDK internals, minified name; not served): holds
// the media handle that IAudioManagerEx.getYYMedia hands out.
package k.a.b.b;

import com.ralbevan.mobile.mediasdk.YYMedia;

import internal.sdk.core.media.AudioService;

public abstract class e0 implements AudioService {

    public static class Media {
        public YYMedia e_3;
    }

    public final Media b = new Media();
}
