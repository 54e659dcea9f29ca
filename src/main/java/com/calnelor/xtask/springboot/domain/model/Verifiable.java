/*
 * Optional validation hook; both default verify methods do nothing unless an implementer overrides
 * them.
 */
package com.calnelor.xtask.springboot.domain.model;

public interface Verifiable {

    default void verify() {

    }

    default void verify(int sharding) {

    }
}
