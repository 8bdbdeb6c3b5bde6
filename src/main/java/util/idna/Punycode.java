/*
 * Helpers for the Punycode encoding of internationalized domain labels: acePrefix marks an encoded
 * label, adapt recomputes the bias after each encoded code point, and digitToChar maps a base-36
 * digit to its letter or numeral.
 */
package util.idna;

import okio.ByteString;

public abstract class Punycode {

    public static final ByteString acePrefix = ByteString.encodeUtf8("xn--");

    /**
     * Bias adaptation function.
     */
    public static int adapt(int delta, int numPoints, boolean firstTime) {
        delta = firstTime ? delta / 700 : delta / 2;
        delta += delta / numPoints;
        int k = 0;
        while (delta > 455) {
            delta /= 35;
            k += 36;
        }
        return k + (36 * delta) / (delta + 38);
    }

    /**
     * Converts a digit value to its basic code point.
     */
    public static int digitToChar(int digit) {
        if (digit < 26) {
            return 'a' + digit;
        }
        if (digit >= 36) {
            throw new IllegalStateException("unexpected digit: " + digit);
        }
        // Digits from 26 up map to numerals: 26 becomes '0' and 35 becomes '9'.
        return '0' + (digit - 26);
    }
}
