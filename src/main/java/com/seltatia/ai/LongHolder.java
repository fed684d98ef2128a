/*
 * Wraps one long in a public field that callers can change.
 */
package com.seltatia.ai;

/**
 * Mutable long box
 **/
public class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
