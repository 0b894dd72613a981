package com.lorlelin.bdj.browser.util;

/**
 * decode receives whatever encode produced, so a pair that does not reverse itself changes the
 * values callers get back.
 */
public interface ObjectFilter {
    /**
     * Transforms an object before it is saved to the persistent store.
     * 
     * @param value The object to be persisted
     * @return The object that actually will be persisted.
     */
    Object encode(Object value);

    /**
     * Transforms an object retrieved from the persistent store.
     * 
     * @param value The retrieved object
     * @return The object that actually will be returned.
     */
    Object decode(Object value);
}
