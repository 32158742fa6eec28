package decoding;

import java.io.FilterInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

/** An input stream with a buffer taken from a ByteArrayPool; markLimit may grow to the whole buffer. */
public final class PooledBufferedStream extends FilterInputStream {
    public final byte[] buffer;
    public int markLimit;

    public PooledBufferedStream(InputStream in, ByteArrayPool pool) {
        super(in);
        this.buffer = pool == null ? new byte[65536] : (byte[]) pool.obtain(byte[].class, 65536);
    }

    @Override
    public synchronized void mark(int readLimit) {
        this.markLimit = Math.max(this.markLimit, readLimit);
        super.mark(readLimit);
    }
}
