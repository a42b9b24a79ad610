// Stand-in for the bigo media SDK's environment settings (vendor SDK, renamed package; not served): the
// audio device settings the audio parameters read (OpenSL off by default) and the stored CPU heat table.
package com.ralbevan.mobile.util;

import java.nio.ByteBuffer;

public final class SdkEnvironment {
    public static final Config CONFIG = new Config();

    private SdkEnvironment() {}

    public static final class Config {
        public int openslEnabled = 0;
        public int readBlock = 0;
        public int sleepTime = 0;
        public int sampleRateKhz = 48;
        public int bufferPercent = 100;
        public int ringBufferPercent = 100;
        public int earFeedbackParams = 0;
        public int comfortNoiseDb = 0;
        public byte cpuHeatVer = 0;
        public int[] cpuHeatRelic = new int[] {0, 0, 0};

        /** Reads the ints packed in data (big-endian) into table, as many as both hold. */
        public void parseRelic(byte[] data, int[] table) {
            ByteBuffer in = ByteBuffer.wrap(data);
            for (int i = 0; i < table.length && in.remaining() >= 4; i++) table[i] = in.getInt();
        }

        /** Packs the ints of table (big-endian). */
        public byte[] packRelic(int[] table) {
            ByteBuffer out = ByteBuffer.allocate(table.length * 4);
            for (int v : table) out.putInt(v);
            return out.array();
        }
    }
}
