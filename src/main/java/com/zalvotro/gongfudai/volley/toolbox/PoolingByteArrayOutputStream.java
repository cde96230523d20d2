package com.zalvotro.gongfudai.volley.toolbox;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream whose buffers are taken from and returned to a ByteArrayPool.
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    /**
     * A small or zero initialSize still gets a pooled buffer of at least 256 bytes.
     */
    public PoolingByteArrayOutputStream(ByteArrayPool pool, int initialSize) {
        this.pool = pool;
        this.buf = this.pool.getBuf(Math.max(initialSize, 256));
    }

    @Override
    public void close() throws IOException {
        // The buffer goes back to the pool and the field is cleared, so this stream stops holding
        // an array the pool may reuse.
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuf(this.buf);
    }

    // Swaps in a pooled buffer twice the needed size when the write would not fit.
    private void ensureCapacity(int size) {
        if (this.count + size > this.buf.length) {
            // Example: count 300 plus a 100-byte write on a 256-byte buffer requests 800 bytes.
            // Bytes are copied out before the old array returns to the pool.
            byte[] newBuf = this.pool.getBuf(2 * (size + this.count));
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = newBuf;
        }
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing here first means super.write never has to grow buf itself.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
