/*
 * decode returns its argument itself, so null in gives null out.
 */
package unnamed;

/** The app's hidden strings, like LogText: nothing is decoded here, each call hands back what it is given. */
public final class TextCipher {

    private TextCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
