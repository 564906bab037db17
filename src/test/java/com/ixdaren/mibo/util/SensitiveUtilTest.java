/*
 * Checks SensitiveUtil's lookup of the words it loads for the application. Clean text must yield
 * an empty list, and hits must come back in the order they appear. The MAX_MATCH mode must report
 * the longest of two overlapping words instead of the shorter one.
 */
package com.ixdaren.mibo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensitiveUtilTest {

    @Test
    public void findsTheBundledWordsShortestOrLongestAndLetsCleanTextPass() {
        // Built from the Robolectric application context, from which the word list is read.
        SensitiveUtil util = new SensitiveUtil(RuntimeEnvironment.getApplication());
        assertTrue(util.getSensitiveWords("今天天气不错，一起直播吧", SensitiveUtil.MIN_MATCH).isEmpty());
        // Both hits come back in order of appearance.
        assertEquals(Arrays.asList("赌博", "毒品"),
                util.getSensitiveWords("来赌博吗，还有毒品", SensitiveUtil.MIN_MATCH));
        // "赌博" and "网络赌博" overlap: the longest match takes the whole word
        assertEquals(Arrays.asList("网络赌博"), util.getSensitiveWords("玩网络赌博", SensitiveUtil.MAX_MATCH));
        // The raw match type 1 is passed here rather than a named constant, and it must still
        // report one hit.
        assertEquals(1, util.getSensitiveWords("昵称傻逼", 1).size());
    }
}
