package com.bugsnag.android;

import java.io.OutputStream;

/**
 * An output stream that drops every byte written to it; [kind] 1 is the one that
 * app.io.ByteArrayReader's static part builds (Guava's null output stream).
 */
public final class d2_2 extends OutputStream {
    public final int kind;

    public d2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(int b) {
    }
}
