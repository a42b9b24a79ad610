/*
 * Decodes a File by wrapping it in a FileFetcher returned as the resource, and reports that it can
 * handle every source.
 */
package app.fileloader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import app.options.Options;
import app.options.ResourceDecoder;

public class FileLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File source, int width, int height, Options options) {
        // Width, height and options are ignored; the result depends only on the source file.
        return new FileFetcher(source);
    }

    @Override
    public boolean handles(File source, Options options) {
        // Returns true for any file and any options, so this decoder never declines a source.
        return true;
    }
}
