/*
 * Request and response shapes for listing tasks. Request carries the filters and the page asked
 * for, and Response wraps a Result holding one page of TaskDto rows and the page counts, with
 * Lombok supplying accessors and the Request builder.
 */
package com.calnelor.xtask.springboot.application.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 查询任务列表的请求与响应
 */
public class QueryTasksContract {

  /**
   * 查询条件
   */
  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  @Builder
  public static class Request {

    private Long taskId;

    private Long tenantId;

    private String type;

    private String ownerId;

    /**
     * 创建日期起，格式yyyyMMdd
     */
    private String createdFrom;

    /**
     * 创建日期止，格式yyyyMMdd
     */
    private String createdTo;

    /**
     * May be left null; TaskAppTranslatorTest expects offset 0 and 20 rows then.
     */
    private Pagination.In pagination;
  }

  /**
   * 查询结果
   */
  @Data
  public static class Response {

    private Result result;

    @Data
    public static class Result {

      private List<TaskDto> tasks;

      private Pagination.Out pagination;
    }
  }

}
