/*
 * Declares the MapStruct mapping between the task query contracts and the repository's query
 * model. Default methods handle what field matching cannot infer: date strings, date formatting,
 * paging defaults and the actions allowed per status. A request flows through toQueryTasksParam
 * into QueryTasks.In. The repository's QueryTasks.Out and the same request flow through
 * toQueryTasksResponse, whose result toQueryTasksResponseResult assembles from toTaskDtoList and
 * toPaginationOut.
 */
package com.calnelor.xtask.springboot.application.translator;

import com.calnelor.xtask.springboot.application.model.Pagination;
import com.calnelor.xtask.springboot.application.model.QueryTasksContract;
import com.calnelor.xtask.springboot.application.model.TaskDto;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.repository.model.Limit;
import com.calnelor.xtask.springboot.domain.repository.model.QueryTasks;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface TaskAppTranslator {

  @Mappings({
      // Both creation bounds are parsed from compact date strings. The request's pagination
      // becomes the limit through toLimit, the method here whose parameter and return types match.
      @Mapping(target = "createdFrom", expression = "java( toLocalDateTime8(request.getCreatedFrom()) )"),
      @Mapping(target = "createdTo", expression = "java( toLocalDateTime8(request.getCreatedTo()) )"),
      @Mapping(target = "limit", source = "request.pagination")})
  QueryTasks.In toQueryTasksParam(QueryTasksContract.Request request);

  @Mapping(target = "result", expression = "java( toQueryTasksResponseResult(out, request) )")
  QueryTasksContract.Response toQueryTasksResponse(QueryTasks.Out out,
      QueryTasksContract.Request request);

  @Mapping(target = "operations", expression = "java( toOperations(task.getStatus()) )")
  TaskDto toTaskDto(Task task);

  List<TaskDto> toTaskDtoList(List<Task> tasks);

  /**
   * Returns a new list on each call. Only the Init status offers Stop; every other status, and
   * null, yields an empty list.
   */
  default List<TaskStatus.Action> toOperations(TaskStatus status) {
    List<TaskStatus.Action> result = new ArrayList<>();
    if (status == null) {
      return result;
    }
    if (status == TaskStatus.Init) {
      result.add(TaskStatus.Action.Stop);
    }
    return result;
  }

  default String toDateStr(LocalDateTime localDateTime) {
    if(localDateTime == null) {
      return null;
    }
    // A null timestamp maps to null. Otherwise the value is rendered with seconds precision and a
    // space between date and time.
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    return localDateTime.format(formatter);
  }

  default Pagination.Out toPaginationOut(Pagination.In paginationIn, int total) {
    // A missing pagination falls back to a fresh In. The reported page is then 1 with size 20, the
    // same defaults toLimit applies to the query.
    return Pagination.Out.from(paginationIn==null?new Pagination.In():paginationIn, total);
  }

  default QueryTasksContract.Response.Result toQueryTasksResponseResult(QueryTasks.Out out,
      QueryTasksContract.Request request) {
    QueryTasksContract.Response.Result result = new QueryTasksContract.Response.Result();
    // Tasks and total come from the repository result, while page number and size come from the
    // request. Both arguments are dereferenced here, so neither may be null.
    result.setTasks(toTaskDtoList(out.getTasks()));
    result.setPagination(toPaginationOut(request.getPagination(), out.getTotal()));
    return result;
  }

  default Limit toLimit(Pagination.In pagination) {
    // Offset 0 and count 20 equal what a default Pagination.In produces, so a request without
    // pagination reads the first 20 rows.
    if (pagination == null) {
      return Limit.builder()
          .offset(0)
          .count(20)
          .build();
    } else {
      return pagination.toLimit();
    }
  }

  default LocalDateTime toLocalDateTime8(String dateStr) {
    if(dateStr == null || dateStr.isEmpty()) {
      return null;
    }
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
    // Expects eight digits in year, month, day order and maps them to midnight of that day. Null
    // or empty input gives null, and other malformed text makes LocalDate.parse throw
    // DateTimeParseException.
    return LocalDate.parse(dateStr, formatter).atStartOfDay();
  }

}
