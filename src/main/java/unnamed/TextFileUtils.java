/*
 * Small text helpers around java.nio whole-file reads and charset decoding.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class TextFileUtils {

    private TextFileUtils() {
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(String path) {
        try {
            // Reads the whole file into memory; an invalid path string throws
            // InvalidPathException, which is unchecked and passes through the catch.
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String bytesToString(byte[] bytes, String charsetName) {
        // Charset.forName throws for an unknown or illegal name; there is no fallback charset.
        return new String(bytes, Charset.forName(charsetName));
    }
}
