package com.ixdaren.mibo.bean;

/**
 * The server's reply envelope: {"ret":200,"msg":"…","data":…}; ret 200 means success.
 */
public class StateDescribeBean<T> {
    /**
     * ret is an int, so a reply without ret reads as 0, never 200.
     */
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
