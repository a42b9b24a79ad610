// Stand-in for Agora RTC 4's sound effect manager (io.agora.rtc2; not served).
package io.agora.rtc2;

public interface IAudioEffectManager {
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    int stopEffect(int soundId);
}
