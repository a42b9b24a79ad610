package app.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

import datasource.DataSource2;

public interface DanmakuLoader {
    /**
     * load may reject its stream with IllegalDataException.
     */
    void load(InputStream stream) throws IllegalDataException;

    DataSource2<?> getDataSource();
}
