/*
 * Takes an input stream through load, which may throw IllegalDataException, and exposes a data
 * source.
 */
package app.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface DanmakuLoader {
    void load(InputStream stream) throws IllegalDataException;

    IDataSource<?> getDataSource();
}
