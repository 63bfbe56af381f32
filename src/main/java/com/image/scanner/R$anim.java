package com.image.scanner;

/** The scanner module's animation ids, handed on from the app's R. */
public final class R$anim {
    public static final int rotate_anim = com.gmiles.cleaner.R.anim.rotate_anim;

    private R$anim() {
    }
}
