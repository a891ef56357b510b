package com.facebook.login;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's own helpers under this name; only the members its callers use.
 */
public final class y_2 {
    private y_2() {
    }

    /**
     * MD5 of the UTF-8 text as 32 lowercase hex digits (contact phones and device ids are sent
     * only in this form).
     */
    public static String L(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
