package util.idna;

public abstract class CharPairs {

    public static final x7.b_2 table =
            new x7.b_2(6);

    /** Reads a 14-bit value stored as two 7-bit characters starting at the given index. */
    public static final int pairAt(int i, String str) {
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }
}
