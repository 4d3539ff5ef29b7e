/*
 * Exposes a response body as an Okio BufferedSource, with close() to release it.
 */
package net.io;

import okio.BufferedSource;

import java.io.IOException;

public interface ResponseSource {
    BufferedSource getSource() throws IOException;

    void close();
}
