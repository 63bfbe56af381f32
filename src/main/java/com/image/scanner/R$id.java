package com.image.scanner;

/** The scanner module's view ids, handed on from the app's R. */
public final class R$id {
    public static final int iv = com.gmiles.cleaner.R.id.iv;

    private R$id() {
    }
}
