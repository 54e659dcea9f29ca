/*
 * Serves the task list query in three steps. The request contract is translated into a repository
 * query parameter, the repository runs the query, and the translator turns the result back into a
 * response. The service keeps no state beyond its two injected collaborators.
 */
package com.calnelor.xtask.springboot.application;

import com.calnelor.xtask.springboot.application.model.QueryTasksContract;
import com.calnelor.xtask.springboot.application.translator.TaskAppTranslator;
import com.calnelor.xtask.springboot.domain.repository.TaskQueryRepository;
import com.calnelor.xtask.springboot.domain.repository.model.QueryTasks;

import org.springframework.stereotype.Service;

/**
 * 任务管理相关的操作服务
 */
@Service
public class QueryTasksService {

  private final TaskQueryRepository taskQueryRepository;
  private final TaskAppTranslator taskAppTranslator;

  public QueryTasksService(
      TaskQueryRepository taskQueryRepository,
      TaskAppTranslator taskAppTranslator) {
    this.taskQueryRepository = taskQueryRepository;
    this.taskAppTranslator = taskAppTranslator;

  }

  /**
   * 查询任务列表
   */
  public QueryTasksContract.Response queryTasks(QueryTasksContract.Request request) {

    final QueryTasks.In param = taskAppTranslator.toQueryTasksParam(request);
    final QueryTasks.Out result = taskQueryRepository.queryTasks(param);
    // The request goes along with the result because the page number and size in the response come
    // from the request. Only the total count comes from the repository.
    return taskAppTranslator.toQueryTasksResponse(result, request);
  }

}
