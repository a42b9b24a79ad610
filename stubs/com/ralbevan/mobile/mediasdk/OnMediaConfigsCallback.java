// Stand-in for the bigo media SDK's OnMediaConfigsCallback (vendor SDK, renamed package; not served); handed to native code only.
package com.ralbevan.mobile.mediasdk;

public interface OnMediaConfigsCallback {
}
