/* Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served by any registry), minified name the tree uses: BaseDanmakuParser:
 * d(dataSource) = load, e() = parse (subclasses), f() = release. */
package tn;

public abstract class a_2 {
    protected Object dataSource;

    public a_2 d(Object dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    protected abstract rn.c_2 e();

    public void f() {
        dataSource = null;
    }
}
