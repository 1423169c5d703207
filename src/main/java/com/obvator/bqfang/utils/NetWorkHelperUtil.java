/*
 * Declares the four loading states a screen can report, such as Success.
 */
package com.obvator.bqfang.utils;

public class NetWorkHelperUtil {
    public enum NetWorkState {
        Loading,Success,Error,NoData
    }
}
