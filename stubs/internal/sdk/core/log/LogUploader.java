// Stand-in for the bigo open SDK's log uploader type (vendor SDK internals, not served); used as a type only.
package internal.sdk.core.log;

public interface LogUploader {
}
