package com.lorlelin.bdj.browser.util;

/**
 * Callers still build the message argument even though Assert ignores it.
 */
public class Diagnostics {

    // Cannot instantiate
    private Diagnostics() {
    }

    // Assertions are disabled: this check does nothing
    public static void Assert(boolean test, String msg) {
    }
}
