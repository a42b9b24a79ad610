package com.pelridor.xchat_core.voice;

/**
 * The reply of publishing a moment to the voice group; the screens only read whether it came.
 */
public class PublishVoiceGroupInfo {
}
