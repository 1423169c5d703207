/*
 * Two-step callback: start() signals a beginning, end(int) a finish carrying an int value.
 */
package com.obvator.bqfang.utils;

public interface NotifyListener {
    void start();
    void end(int intValue);
}
