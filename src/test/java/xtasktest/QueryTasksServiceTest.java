/*
 * Integration test of task listing over the full Spring context: tasks are created through
 * TaskService and read back through QueryTasksService. Each run uses a fresh id from IdUtil as its
 * tenant, so rows left by earlier runs or other tests do not match its filters. The single test
 * checks newest-first order, the tenant, type, date and id filters, paging with its page counts,
 * and the operations offered for each listed task.
 */
package xtasktest;

import com.calnelor.xtask.springboot.application.QueryTasksService;
import com.calnelor.xtask.springboot.application.model.Pagination;
import com.calnelor.xtask.springboot.application.model.QueryTasksContract;
import com.calnelor.xtask.springboot.application.model.TaskDto;
import com.calnelor.xtask.springboot.common.util.IdUtil;
import com.calnelor.xtask.springboot.domain.exception.TaskNoRollbackException;
import com.calnelor.xtask.springboot.domain.model.SubTaskToCreate;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;
import com.calnelor.xtask.springboot.domain.service.TaskService;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class QueryTasksServiceTest {

  @Autowired
  private QueryTasksService queryTasksService;

  @Autowired
  private TaskService taskService;

  @Autowired
  private IdUtil idUtil;

  /**
   * Every task here gets one blank sub-task, category query and a limit of 10, above the three
   * tasks this tenant creates; the type doubles as the name.
   */
  private Task create(long tenantId, String type) {
    return taskService.createTask(TaskToCreate.builder().tenantId(tenantId).name(type).category("query")
        .type(type).subTasks(List.of(SubTaskToCreate.builder().tenantId(tenantId).build()))
        .limitOfCategory(10).build());
  }

  private QueryTasksContract.Response.Result query(QueryTasksContract.Request.RequestBuilder request) {
    return queryTasksService.queryTasks(request.build()).getResult();
  }

  private static List<Long> ids(QueryTasksContract.Response.Result result) {
    return result.getTasks().stream().map(TaskDto::getId).collect(Collectors.toList());
  }

  @Test
  void queryTasksFiltersAndPagesNewestFirst() throws TaskNoRollbackException {
    // A fresh id used as the tenant keeps this test's tasks apart from all others.
    long tenantId = idUtil.nextId();
    Task oldest = create(tenantId, "A");
    Task other = create(tenantId, "B");
    Task newest = create(tenantId, "A");
    // Same type under another tenant; no query below may return it.
    create(idUtil.nextId(), "A");
    // Stopping the oldest task gives one Stopped row with no operations, while the other two stay
    // Init and offer Stop.
    taskService.stopTask(oldest);

    QueryTasksContract.Response.Result all = query(QueryTasksContract.Request.builder().tenantId(tenantId));
    // Newest first: ids are handed out in rising order, so the last created task comes first.
    assertEquals(List.of(newest.getId(), other.getId(), oldest.getId()), ids(all));
    assertEquals(1, all.getPagination().getTotalPages());
    assertEquals(List.of(TaskStatus.Action.Stop), all.getTasks().get(0).getOperations());
    assertEquals(TaskStatus.Stopped, all.getTasks().get(2).getStatus());
    assertTrue(all.getTasks().get(2).getOperations().isEmpty());

    // Type A matches two tasks. With one row per page there are 2 pages, and page 2 holds the
    // older of them.
    QueryTasksContract.Response.Result second = query(QueryTasksContract.Request.builder().tenantId(tenantId)
        .type("A").pagination(new Pagination.In(2, 1)));
    assertEquals(List.of(oldest.getId()), ids(second));
    assertEquals(2, second.getPagination().getTotalPages());
    assertEquals(2, second.getPagination().getPageNo());
    // A page size of 0 yields no rows and 0 pages rather than an error.
    QueryTasksContract.Response.Result empty = query(QueryTasksContract.Request.builder().tenantId(tenantId)
        .pagination(new Pagination.In(1, 0)));
    assertTrue(ids(empty).isEmpty());
    assertEquals(0, empty.getPagination().getTotalPages());

    // BASIC_ISO_DATE gives the yyyyMMdd form that createdFrom expects; from the creation day all
    // three tasks match, and from the day after none do.
    String day = newest.getCreatedAt().format(DateTimeFormatter.BASIC_ISO_DATE);
    String nextDay = newest.getCreatedAt().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
    assertEquals(3, ids(query(QueryTasksContract.Request.builder().tenantId(tenantId).createdFrom(day))).size());
    assertTrue(ids(query(QueryTasksContract.Request.builder().tenantId(tenantId).createdFrom(nextDay))).isEmpty());
    // Filtering by task id returns only that task.
    assertEquals(List.of(other.getId()),
        ids(query(QueryTasksContract.Request.builder().tenantId(tenantId).taskId(other.getId()))));
  }
}
