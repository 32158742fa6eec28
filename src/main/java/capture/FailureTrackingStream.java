package capture;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Keeps the first IOException a read threw in failure instead of letting the decoder swallow it. */
public final class FailureTrackingStream extends FilterInputStream {
    public IOException failure;

    public FailureTrackingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            failure = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return super.read(b, off, len);
        } catch (IOException e) {
            failure = e;
            throw e;
        }
    }
}
