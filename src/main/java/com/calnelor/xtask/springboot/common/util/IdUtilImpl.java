/*
 * Ids from the clock: the milliseconds since 2020-01-01 UTC, shifted left by 22 bits, plus a
 * sequence that counts the ids given within the same millisecond. So the ids are positive, unique
 * within the process, and rise with time, across restarts too: TaskQueryRepository lists the
 * newest task first by ordering on the id. Should the clock step back, the ids go on from the last
 * millisecond used, and a millisecond whose sequence runs out borrows the next one.
 */
package com.calnelor.xtask.springboot.common.util;

import org.springframework.stereotype.Component;

@Component
public class IdUtilImpl implements IdUtil {

    private static final long EPOCH_MILLIS = 1577836800000L;

    private static final int SEQUENCE_BITS = 22;

    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;

    private long lastMillis = -1L;

    private long sequence;

    @Override
    public synchronized long nextId() {
        long millis = Math.max(System.currentTimeMillis(), lastMillis);
        if (millis == lastMillis) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                millis++;
            }
        } else {
            sequence = 0;
        }
        lastMillis = millis;
        return ((millis - EPOCH_MILLIS) << SEQUENCE_BITS) | sequence;
    }

    @Override
    public long[] nextIds(int batch) {
        long[] ids = new long[batch];
        for (int i = 0; i < batch; i++) {
            ids[i] = nextId();
        }
        return ids;
    }
}
