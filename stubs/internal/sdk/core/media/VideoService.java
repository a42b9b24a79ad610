// Stand-in for the bigo open SDK's video service (vendor SDK internals, not served); used as a type only.
package internal.sdk.core.media;

public interface VideoService {
}
