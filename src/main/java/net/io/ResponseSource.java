package net.io;

import be.x_2;

import java.io.IOException;

public interface ResponseSource {
    /**
     * getSource() may throw IOException, while close() declares no checked exception.
     */
    x_2 getSource() throws IOException;

    void close();
}
