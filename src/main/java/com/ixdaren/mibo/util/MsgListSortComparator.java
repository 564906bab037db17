package com.ixdaren.mibo.util;

import com.ixdaren.mibo.bean.MessageInfoBean;

import java.util.Comparator;

/**
 * 按时间倒序排序的比较方法。
 */
public class MsgListSortComparator implements Comparator {
    /**
     * Both arguments must be MessageInfoBean, or the cast throws ClassCastException.
     */
    @Override
    public int compare(Object arg1, Object arg2) {
        return compareByTime((MessageInfoBean)arg1, (MessageInfoBean)arg2);
    }

    public int compareByTime(MessageInfoBean m1, MessageInfoBean m2) {
        // Comparing m2 against m1 puts newer times first. The times are compared as long values,
        // so gaps of any size keep the right sign.
        return Long.compare(m2.getTime(), m1.getTime());
    }
}
