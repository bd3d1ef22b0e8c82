/*
 * Counts the bytes written to it and keeps none of the data, so writing a payload to it measures
 * the payload's size. Each write overload adds to a single long total that getCount returns.
 */
package io.counting;

import java.io.OutputStream;

final class ByteCounterOutputStream extends OutputStream {
    private long count = 0L;

    final long getCount() {
        return this.count;
    }

    @Override
    public final void write(int b) {
        ++this.count;
    }

    @Override
    public final void write(byte[] b) {
        // A null array throws NullPointerException when its length is read.
        this.count += (long)b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // The last check catches int overflow. For example, off 10 and len Integer.MAX_VALUE make
        // off + len wrap to a negative number, so that write throws.
        if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
            this.count += (long)len;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
