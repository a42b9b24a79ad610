// Stand-in for the bigo media SDK's LiveTranscoding (vendor SDK, renamed package; not served); passed to native code only.
package com.ralbevan.mobile.mediasdk;

public class LiveTranscoding {
}
