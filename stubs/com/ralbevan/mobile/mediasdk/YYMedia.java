// Stand-in for the bigo media SDK's native media handle (vendor SDK, renamed package; not served); used as a type only.
package com.ralbevan.mobile.mediasdk;

public class YYMedia {
}
