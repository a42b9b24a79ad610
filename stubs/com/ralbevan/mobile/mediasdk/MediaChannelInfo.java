// Stand-in for the bigo media SDK's MediaChannelInfo (vendor SDK, renamed package; not served); passed to native code only.
package com.ralbevan.mobile.mediasdk;

public class MediaChannelInfo {
}
