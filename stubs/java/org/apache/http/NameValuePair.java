package org.apache.http;

/** Stand-in for Apache HttpCore's name/value pair, which the Android 15 (SDK 35) jar no longer holds. */
public interface NameValuePair {
    String getName();

    String getValue();
}
