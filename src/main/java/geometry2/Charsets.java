/*
 * Charset constants resolved once at class load: the platform default, Shift_JIS, GB2312 when
 * available, and whether the default is a Japanese encoding.
 */
package geometry2;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Charset constants.
 */

public abstract class Charsets {

    public static final Charset DEFAULT = Charset.defaultCharset();
    /**
     * forName throws here if SJIS is unsupported, which fails class initialisation.
     */
    public static final Charset SHIFT_JIS  = Charset.forName("SJIS");

    /**
     * Only UnsupportedCharsetException is caught; an illegal name still throws.
     */
    private static Charset getCharset(String name) {
        try {
            return Charset.forName(name);
        } catch (UnsupportedCharsetException  e) {
            return null;
        }
    }

    /** Null when GB2312 is not supported. */
    public static final Charset GB2312 = getCharset("GB2312");

    /**
     * True when the default charset is Shift_JIS or EUC_JP.
     */
    public static final boolean IS_JAPANESE_DEFAULT =
        SHIFT_JIS.equals(DEFAULT) ||
            Charset.forName("EUC_JP").equals(DEFAULT);
}
