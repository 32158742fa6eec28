package imageload;

import java.io.IOException;

/** Asks one parser for the orientation of the image this source holds. */
public interface OrientationSource {
    int decode(HeaderParser parser) throws IOException;
}
