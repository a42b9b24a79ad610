// Stand-in for the bigo open SDK's IAudioFrameObserver interface (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface IAudioFrameObserver {
}
