package roombg;

/**
 * One choice in the room background grid: the drawable it shows and the kind of background
 * (every built-in choice passes 1).
 */
public class BgItem {
    public int imageRes;
    public int type;

    public BgItem(int imageRes, int type) {
        this.imageRes = imageRes;
        this.type = type;
    }
}
