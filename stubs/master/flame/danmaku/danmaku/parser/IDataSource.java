// Stand-in for DanmakuFlameMaster's IDataSource (master.flame.danmaku.danmaku.parser): the source a
// danmaku loader hands its parser. No caller reads it, so it has no members.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
}
