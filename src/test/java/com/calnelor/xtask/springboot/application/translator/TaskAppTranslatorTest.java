/*
 * Tests the translator that turns a query request into the repository's query input, and that
 * turns a status into the actions it offers.
 */
package com.calnelor.xtask.springboot.application.translator;

import com.calnelor.xtask.springboot.application.model.QueryTasksContract;
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.repository.model.QueryTasks;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TaskAppTranslatorTest {

  private final TaskAppTranslator translator = new TaskAppTranslatorImpl();

  @Test
  void datesParseToTheStartOfTheDay() {
    // createdFrom 20240229 becomes midnight of that leap day, and an empty createdTo becomes null
    // rather than an error. With no pagination given, the limit is offset 0 and count 20.
    QueryTasks.In in = translator.toQueryTasksParam(
        QueryTasksContract.Request.builder().tenantId(1L).createdFrom("20240229").createdTo("").build());
    assertEquals(LocalDateTime.of(2024, 2, 29, 0, 0), in.getCreatedFrom());
    assertNull(in.getCreatedTo());
    assertEquals(0, in.getLimit().getOffset());
    assertEquals(20, in.getLimit().getCount());
    // Only the compact eight-digit form parses; the dashed form throws DateTimeParseException.
    assertThrows(DateTimeParseException.class, () -> translator.toLocalDateTime8("2024-02-29"));
  }

  @Test
  void onlyInitOffersStop() {
    // Of the statuses tried, only Init offers Stop; a null status gives an empty list rather than
    // an exception.
    assertEquals(List.of(TaskStatus.Action.Stop), translator.toOperations(TaskStatus.Init));
    assertEquals(Collections.emptyList(), translator.toOperations(TaskStatus.Running));
    assertEquals(Collections.emptyList(), translator.toOperations(null));
  }
}
