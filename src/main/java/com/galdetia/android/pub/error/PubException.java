package com.galdetia.android.pub.error;

/**
 * <p>
 * App运行时的自定义异常
 * </p>
 */
public final class PubException extends Exception {
    /** 构造函数 */
    public PubException() {
        // Leaves the message null; use the String constructor to carry one.
        super();
    }

    /**
     * 构造函数
     * 
     * @param msg 异常信息
     */
    public PubException(String msg) {
        super(msg);
    }
}
