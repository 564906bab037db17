package com.android.internal.util;

/**
 * Stand-in for the platform's hidden Predicate, gone from Android 9 on, which Fresco 1.3.0's
 * image pipeline still names (cache clearing by key).
 */
public interface Predicate<T> {
    boolean apply(T t);
}
