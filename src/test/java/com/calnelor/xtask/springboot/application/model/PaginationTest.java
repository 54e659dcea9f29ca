/*
 * Checks how Pagination.In turns a page number and size into a row offset and count, and how
 * Pagination.Out counts pages from a total row count.
 */
package com.calnelor.xtask.springboot.application.model;

import com.calnelor.xtask.springboot.domain.repository.model.Limit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PaginationTest {

  @Test
  void limitStartsAtThePagesFirstRow() {
    // Page 3 of 20 rows skips pages 1 and 2, so the offset is (3 - 1) * 20 = 40, and a default In
    // starts at row 0.
    Limit limit = new Pagination.In(3, 20).toLimit();
    assertEquals(40, limit.getOffset());
    assertEquals(20, limit.getCount());
    assertEquals(0, new Pagination.In().toLimit().getOffset());
  }

  @Test
  void pageCountRoundsUp() {
    Pagination.In in = new Pagination.In(2, 10);
    // Pages are the total divided by the size, rounded up: 0 gives 0, 20 gives 2, 21 gives 3; the
    // page number and size are echoed back.
    assertEquals(0, Pagination.Out.from(in, 0).getTotalPages());
    assertEquals(2, Pagination.Out.from(in, 20).getTotalPages());
    assertEquals(3, Pagination.Out.from(in, 21).getTotalPages());
    assertEquals(2, Pagination.Out.from(in, 21).getPageNo());
    assertEquals(10, Pagination.Out.from(in, 21).getPageSize());
  }
}
