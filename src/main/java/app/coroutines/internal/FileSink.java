/*
 * Wraps a FileOutputStream in an OutputStream that forwards each write and flush unchanged but
 * ignores close. A caller that closes the sink therefore leaves the file stream open, and whoever
 * holds the FileOutputStream must close it.
 */
package app.coroutines.internal;

import app.battery.util.BatteryUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileSink extends OutputStream {
    public final FileOutputStream out;

    public FileSink(final FileOutputStream out) {
        this.out = out;
    }

    // Leaves the wrapped stream open.
    @Override
    public final void close() {}

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void write(final int b) throws IOException {
        this.out.write(b);
    }

    @Override
    public final void write(final byte[] b) throws IOException {
        // A null array is rejected before it is forwarded. The offset and length overload below
        // leaves range checks to the wrapped stream.
        BatteryUtils.checkNotNullParameter(b, "b");
        this.out.write(b);
    }

    @Override
    public final void write(final byte[] bytes, final int off, final int len) throws IOException {
        BatteryUtils.checkNotNullParameter(bytes, "bytes");
        this.out.write(bytes, off, len);
    }
}
