/*
 * Supplies long ids, either singly or in a batch of the requested size.
 */
package com.calnelor.xtask.springboot.common.util;

public interface IdUtil {

    long nextId();

    long[] nextIds(int batch);
}
