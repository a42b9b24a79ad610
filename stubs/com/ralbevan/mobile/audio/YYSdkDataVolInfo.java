// Stand-in for the bigo media SDK's stored volume table (vendor SDK, renamed package; not served): the
// table kept in YYSdkData under "volume_info" (big-endian ints), loaded into the array given.
package com.ralbevan.mobile.audio;

import java.nio.ByteBuffer;

public class YYSdkDataVolInfo {
    public static final String KEY = "volume_info";

    /** Fills arr from the stored table; entries not stored are left as they are. */
    public void loadObject(int[] arr) {
        byte[] data = YYSdkData.inst().get(KEY);
        if (data == null || arr == null) return;
        ByteBuffer in = ByteBuffer.wrap(data);
        for (int i = 0; i < arr.length && in.remaining() >= 4; i++) arr[i] = in.getInt();
    }

    public void saveObject(int[] arr) {
        if (arr == null) return;
        ByteBuffer out = ByteBuffer.allocate(arr.length * 4);
        for (int v : arr) out.putInt(v);
        YYSdkData.inst().put(KEY, out.array());
    }
}
