/*
 * Holds paging data in both directions. In carries the requested page number and size and turns
 * them into a row offset and count for the query. Out reports the page back, with a total page
 * count derived from a row total.
 */
package com.calnelor.xtask.springboot.application.model;

import com.calnelor.xtask.springboot.domain.repository.model.Limit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页相关数据。
 */
@Data
public class Pagination {

  /**
   * 分页参数
   *
   */
  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  @Builder
  public static class In {

    /**
     * 页码
     */
    private int pageNo = 1;
    /**
     * 每页条数
     */
    private int pageSize = 20;

    public Limit toLimit() {
      // Page numbers start at 1. For example, pageNo 3 with pageSize 20 gives offset 40 and count
      // 20, and pageNo 1 gives offset 0.
      return Limit.builder().offset((pageNo - 1) * pageSize).count(pageSize).build();
    }

  }

  /**
   * 分页结果信息
   *
   */
  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  @Builder
  public static class Out {

    /**
     * 总页数
     */
    private int totalPages;
    /**
     * 页码，从1开始
     */
    private int pageNo;
    /**
     * 每页数量
     */
    private int pageSize;

    public static Out from(Pagination.In in, int total) {
      return Out.builder()
          .pageNo(in.getPageNo())
          .pageSize(in.getPageSize())
          .totalPages(in.getPageSize() == 0 ? 0
              : total / in.getPageSize() + (total % in.getPageSize() == 0 ? 0 : 1))
          .build();
    }
  }

}
