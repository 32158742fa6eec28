package imageload;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

import pool.ByteArrayPool;

/** Reads an image's type and EXIF orientation from the start of its stream. */
public interface HeaderParser {
    ImageHeaderParser.ImageType readType(InputStream stream) throws IOException;

    int readOrientation(InputStream stream, ByteArrayPool pool) throws IOException;
}
