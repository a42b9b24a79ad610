/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry): IllegalDataException, thrown when danmaku
 * data can't be read. */
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
