package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads the text of one JSON reply from a stream, for ApiJson.
 */
public class JsonTextReader {
    private final Reader reader;

    public JsonTextReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * Reads to the end of the stream. The stream is left open for its owner to close.
     */
    public String readText() throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            text.append(buffer, 0, count);
        }
        return text.toString();
    }
}
