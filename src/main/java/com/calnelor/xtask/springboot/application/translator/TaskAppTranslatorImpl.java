/*
 * Implements the translator by hand, copying fields one by one. Every non-trivial conversion is
 * handed to the interface's default methods: paging, date parsing and formatting, allowed
 * operations, and the response result. Each mapping method returns null for null input, so a null
 * request, task or task list comes back as null instead of failing.
 */
package com.calnelor.xtask.springboot.application.translator;

import com.calnelor.xtask.springboot.application.model.QueryTasksContract;
import com.calnelor.xtask.springboot.application.model.TaskDto;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.repository.model.QueryTasks;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TaskAppTranslatorImpl implements TaskAppTranslator {

  public QueryTasks.In toQueryTasksParam(QueryTasksContract.Request request) {
    if (request == null) {
      return null;
    }
    QueryTasks.In.InBuilder in = QueryTasks.In.builder();
    // Pagination goes through toLimit, so a request without one queries offset 0, count 20.
    in.limit(toLimit(request.getPagination()));
    in.taskId(request.getTaskId());
    in.tenantId(request.getTenantId());
    in.type(request.getType());
    in.ownerId(request.getOwnerId());
    in.createdFrom(toLocalDateTime8(request.getCreatedFrom()));
    in.createdTo(toLocalDateTime8(request.getCreatedTo()));
    return in.build();
  }

  public QueryTasksContract.Response toQueryTasksResponse(QueryTasks.Out out, QueryTasksContract.Request request) {
    // Null is returned only when both arguments are null. If either is present,
    // toQueryTasksResponseResult is called and reads both.
    if (out == null && request == null) {
      return null;
    }
    QueryTasksContract.Response response = new QueryTasksContract.Response();
    response.setResult(toQueryTasksResponseResult(out, request));
    return response;
  }

  public TaskDto toTaskDto(Task task) {
    if (task == null) {
      return null;
    }
    TaskDto taskDto = new TaskDto();
    taskDto.setId(task.getId());
    taskDto.setCreatedAt(toDateStr(task.getCreatedAt()));
    taskDto.setUpdatedAt(toDateStr(task.getUpdatedAt()));
    taskDto.setTenantId(task.getTenantId());
    taskDto.setName(task.getName());
    taskDto.setCategory(task.getCategory());
    taskDto.setType(task.getType());
    taskDto.setProgress(task.getProgress());
    taskDto.setStatus(task.getStatus());
    taskDto.setOwnerId(task.getOwnerId());
    taskDto.setOwnerName(task.getOwnerName());
    taskDto.setStartedAt(toDateStr(task.getStartedAt()));
    taskDto.setEndedAt(toDateStr(task.getEndedAt()));
    taskDto.setMessage(task.getMessage());
    // Operations are derived from the status rather than stored on the task, so they always agree
    // with the status copied above.
    taskDto.setOperations(toOperations(task.getStatus()));
    return taskDto;
  }

  public List<TaskDto> toTaskDtoList(List<Task> tasks) {
    if (tasks == null) {
      return null;
    }
    // The list is sized to the input. A null task becomes a null entry, because toTaskDto returns
    // null for it, which keeps positions aligned with the input list.
    List<TaskDto> list = new ArrayList<TaskDto>(tasks.size());
    for (Task task : tasks) {
      list.add(toTaskDto(task));
    }
    return list;
  }
}
