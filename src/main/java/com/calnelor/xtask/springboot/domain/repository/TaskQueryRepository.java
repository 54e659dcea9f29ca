/*
 * Runs paged task searches with jOOQ. The input supplies a condition and a limit, matching task
 * rows are converted to Task models, and a total count over the same condition comes back
 * alongside the page.
 */
package com.calnelor.xtask.springboot.domain.repository;

import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskRecord;
import com.calnelor.xtask.springboot.domain.repository.model.Limit;
import com.calnelor.xtask.springboot.domain.repository.model.QueryTasks;
import com.calnelor.xtask.springboot.domain.translator.TaskTranslator;

import java.util.List;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.springframework.stereotype.Component;

import static com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask.T_TASK;

@Component
public class TaskQueryRepository {

    private final TaskTranslator taskTranslator;

    private final DSLContext dslContext;

    public TaskQueryRepository(DSLContext dslContext, TaskTranslator taskTranslator) {
        this.taskTranslator = taskTranslator;
        this.dslContext = dslContext;
    }

    public QueryTasks.Out queryTasks(QueryTasks.In param) {
        Limit limit = param.getLimit();
        Condition condition = param.toCondition();

        // Newest first by descending ID. The limit skips getOffset rows and returns at most
        // getCount, so offset 20 with count 10 gives the third page of ten.
        List<TTaskRecord> tTaskRecords = dslContext.selectFrom(T_TASK).where(condition).orderBy(T_TASK.ID.desc()).limit(limit.getOffset(), limit.getCount()).fetchInto(TTaskRecord.class);
        List<Task> tasks = taskTranslator.fromTaskRecords(tTaskRecords);

        // The total ignores the limit, so callers can compute page counts from it.
        int total = dslContext.fetchCount(T_TASK, condition);

        return QueryTasks.Out.builder().tasks(tasks).total(total).build();
    }
}
