/*
 * Byte sink contract with connect, write and error lookup; flush does nothing unless an
 * implementation overrides it.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.IOException;

public interface StreamWriter {
    void connect() throws IOException, IllegalAccessException;

    Exception getError();

    void write(byte[] data) throws ErrnoException, IOException;

    default void flush() throws ErrnoException, IOException {
    }
}
