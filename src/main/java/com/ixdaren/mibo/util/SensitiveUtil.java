/*
 * In the constructor, builds a character tree from the asset word list, then scans text left to
 * right. At each position the scan walks the tree to find a word starting there. Each node maps a
 * Character to its child map, and the END key marks that a word finishes at that node. After a
 * match the scan moves past the matched word, so the words it finds never overlap. If reading the
 * asset fails, the tree keeps only the words added before the error.
 */
package com.ixdaren.mibo.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the words of assets/sensitive_words.txt (one a line) in a text, with a character tree.
 */
public class SensitiveUtil {
    /**
     * Stop at the shortest word at a place.
     */
    public static final int MIN_MATCH = 1;
    /**
     * Take the longest word at a place.
     */
    public static final int MAX_MATCH = 2;

    /**
     * END is a String while child keys are Characters, so the marker cannot clash with a real
     * character.
     */
    private static final String END = "end";

    private final Map<Object, Object> words = new HashMap<>();

    public SensitiveUtil(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("sensitive_words.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                addWord(line.trim());
            }
        } catch (Exception e) {
            // Loading errors are logged, not thrown, so construction still succeeds with a partial
            // or empty tree.
            Logger.log("SensitiveUtil", "sensitive_words.txt: " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private void addWord(String word) {
        // An empty line is skipped, so blank lines add nothing to the tree.
        if (word.isEmpty()) {
            return;
        }
        Map<Object, Object> node = words;
        for (char c : word.toCharArray()) {
            Map<Object, Object> next = (Map<Object, Object>) node.get(c);
            if (next == null) {
                next = new HashMap<>();
                node.put(c, next);
            }
            node = next;
        }
        // Words that share a prefix share nodes; "ab" and "abc" put END on both the b node and the
        // c node.
        node.put(END, Boolean.TRUE);
    }

    /**
     * The sensitive words in the text, in order; mode is MIN_MATCH or MAX_MATCH.
     */
    public List<String> getSensitiveWords(String text, int mode) {
        List<String> found = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            // Example with the words "ab" and "abc" in the text "abcd": MIN_MATCH finds "ab" at 0
            // and resumes at 2, while MAX_MATCH finds "abc" and resumes at 3.
            int length = matchAt(text, i, mode);
            if (length > 0) {
                found.add(text.substring(i, i + length));
                i += length;
            } else {
                // No word starts at this position, so the scan tries the next character.
                i++;
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private int matchAt(String text, int start, int mode) {
        Map<Object, Object> node = words;
        int length = 0;
        for (int i = start; i < text.length(); i++) {
            // The char is autoboxed to a Character, which matches the key type used in addWord.
            node = (Map<Object, Object>) node.get(text.charAt(i));
            if (node == null) {
                break;
            }
            if (node.containsKey(END)) {
                // Records the last word end seen, so in MAX_MATCH the result is the longest word
                // even when the walk goes further without finding another end.
                length = i - start + 1;
                if (mode == MIN_MATCH) {
                    break;
                }
            }
        }
        return length;
    }
}
