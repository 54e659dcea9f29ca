/*
 * Persists and loads tasks and their sub-tasks with jOOQ, always scoping by tenant ID alongside
 * the entity ID. Domain change objects pass through TaskTranslator to become records, and updates
 * go through executeUpdate, which sets the record's changed fields and matches on its primary key.
 * Loads can take row locks with SELECT FOR UPDATE, and those locks last only as long as the
 * surrounding transaction. Aggregate helpers compute progress, status counts and time spans over a
 * task's sub-tasks, and lockByCategory upserts a category row per tenant and category.
 */
package com.calnelor.xtask.springboot.domain.repository;

import com.calnelor.xtask.springboot.domain.model.SubTask;
import com.calnelor.xtask.springboot.domain.model.SubTaskToBatchStop;
import com.calnelor.xtask.springboot.domain.model.SubTaskToFail;
import com.calnelor.xtask.springboot.domain.model.SubTaskToStart;
import com.calnelor.xtask.springboot.domain.model.SubTaskToSuccess;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToProgress;
import com.calnelor.xtask.springboot.domain.model.TaskToStart;
import com.calnelor.xtask.springboot.domain.model.TaskToStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToStop;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TSubTaskRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskCategoryRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskRecord;
import com.calnelor.xtask.springboot.domain.repository.model.StartedAtAndEndedAt;
import com.calnelor.xtask.springboot.domain.repository.model.SubTaskMatcher;
import com.calnelor.xtask.springboot.domain.translator.TaskTranslator;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.InsertOnDuplicateSetMoreStep;
import org.jooq.InsertSetMoreStep;
import org.jooq.InsertValuesStepN;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Component;

import static com.calnelor.xtask.springboot.domain.repository.entity.tables.TSubTask.T_SUB_TASK;
import static com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask.T_TASK;
import static com.calnelor.xtask.springboot.domain.repository.entity.tables.TTaskCategory.T_TASK_CATEGORY;
import static org.jooq.impl.DSL.count;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.min;
import static org.jooq.impl.DSL.sum;

@Component
public class TaskRepository {

    private final TaskTranslator taskTranslator;

    private final DSLContext dslContext;

    public TaskRepository(TaskTranslator taskTranslator, DSLContext dslContext) {
        this.taskTranslator = taskTranslator;
        this.dslContext = dslContext;
    }

    /**
     * Inserts the main task row first, then every sub-task in one multi-row insert; when the
     * sub-task list is null, no sub-tasks are written.
     */
    public void saveTask(Task task) {
        TTaskRecord taskRecord = taskTranslator.toTaskRecord(task);

        try (InsertSetMoreStep<TTaskRecord> step = dslContext.insertInto(T_TASK).set(taskRecord)) {
            step.execute();
        }

        List<SubTask> subTasks = task.getSubTasks();
        if (subTasks != null) {
            List<TSubTaskRecord> subTaskRecords = taskTranslator.toSubTaskRecords(subTasks);

            // Listing all table fields and taking each record's values with intoList keeps every
            // value list in the same column order as the field list.
            try (InsertValuesStepN<TSubTaskRecord> stepN = dslContext.insertInto(T_SUB_TASK).columns(T_SUB_TASK.fields())) {
                for (TSubTaskRecord subTaskRecord : subTaskRecords) {
                    stepN.values(subTaskRecord.intoList());
                }
                stepN.execute();
            }
        }
    }

    public void saveTask(TaskToStart taskToStart) {
        TTaskRecord taskRecord = taskTranslator.toTaskRecord(taskToStart);
        // executeUpdate issues UPDATE with the record's changed values, matching on the record's
        // primary key, so only the fields the translator set are written.
        dslContext.executeUpdate(taskRecord);
    }

    public void saveTask(TaskToStop taskToStop) {
        TTaskRecord taskRecord = taskTranslator.toTaskRecord(taskToStop);
        dslContext.executeUpdate(taskRecord);
    }

    /**
     * Writes a status change and a progress change together as one record in a single UPDATE.
     */
    public void saveTask(TaskToStatus taskToStatus, TaskToProgress taskToProgress) {
        TTaskRecord taskRecord = taskTranslator.toTaskRecord(taskToStatus, taskToProgress);
        dslContext.executeUpdate(taskRecord);
    }

    public void saveTask(TaskToProgress taskToProgress) {
        TTaskRecord taskRecord = taskTranslator.toTaskRecord(taskToProgress);
        dslContext.executeUpdate(taskRecord);
    }

    public void saveSubTask(SubTaskToStart subTaskToStart) {
        TSubTaskRecord subTaskRecord = taskTranslator.toSubTaskRecord(subTaskToStart);
        dslContext.executeUpdate(subTaskRecord);
    }

    public void saveSubTask(SubTaskToSuccess subTaskToSuccess) {
        TSubTaskRecord subTaskRecord = taskTranslator.toSubTaskRecord(subTaskToSuccess);
        dslContext.executeUpdate(subTaskRecord);
    }

    public void saveSubTask(SubTaskToFail subTaskToFail) {
        TSubTaskRecord subTaskRecord = taskTranslator.toSubTaskRecord(subTaskToFail);
        dslContext.executeUpdate(subTaskRecord);
    }

    /**
     * Stops many sub-tasks with one UPDATE: the translator's record carries the new values, while
     * the IDs and the tenant go into the WHERE clause instead.
     */
    public void saveSubTasks(SubTaskToBatchStop subTaskToBatchStop) {
        TSubTaskRecord subTaskRecord = taskTranslator.toSubTaskRecord(subTaskToBatchStop);
        // Resetting ID and TENANT_ID marks them unchanged, which keeps them out of the SET clause
        // so the key columns are not rewritten.
        subTaskRecord.reset(T_SUB_TASK.ID);
        subTaskRecord.reset(T_SUB_TASK.TENANT_ID);

        Condition condition = T_SUB_TASK.ID.in(subTaskToBatchStop.getIdList()).and(T_SUB_TASK.TENANT_ID.eq(subTaskToBatchStop.getTenantId()));

        dslContext.executeUpdate(subTaskRecord, condition);
    }

    @Nullable
    public Task loadTask(Long tenantId, Long taskId) {
        return loadTask(tenantId, taskId, false);
    }

    @Nullable
    public Task loadTask(Long tenantId, Long taskId, boolean onlyMain) {
        return loadTask(tenantId, taskId, onlyMain, false);
    }

    /**
     * Loads one task by tenant and ID, and fetchOne returns null when no row matches. With lock
     * set, the task row is locked, and so are its sub-task rows when onlyMain is false; the locks
     * last until the transaction ends.
     */
    @Nullable
    public Task loadTask(Long tenantId, Long taskId, boolean onlyMain, boolean lock) {
        Condition condition = T_TASK.ID.eq(taskId).and(T_TASK.TENANT_ID.eq(tenantId));

        TTaskRecord tTaskRecord;
        if (lock) {
            tTaskRecord = dslContext.selectFrom(T_TASK).where(condition).forUpdate().fetchOne();
        } else {
            tTaskRecord = dslContext.fetchOne(T_TASK, condition);
        }

        // With onlyMain, or when no task row matches, the result carries no sub-tasks and a missing
        // task stays null; otherwise the sub-tasks are queried with the same lock flag.
        if (onlyMain || tTaskRecord == null) {
            return taskTranslator.fromTaskRecord(tTaskRecord);
        } else {
            List<SubTask> subTasks = loadSubTasks(tenantId, taskId, lock);
            return taskTranslator.fromTaskRecord(tTaskRecord, subTasks);
        }
    }

    @Nullable
    public void syncTask(Task task, boolean lock){
        // A task held without sub-tasks is reloaded main-only, so the refresh matches what it
        // already carries; the translator then copies the fresh state into the given instance.
        Task freshTask = loadTask(task.getTenantId(), task.getId(), task.getSubTasks() == null, lock);
        taskTranslator.updateTask(task, freshTask);
    }

    @Nullable
    public SubTask loadSubTask(Long tenantId, Long subTaskId) {
        return loadSubTask(tenantId, subTaskId, false);
    }

    @Nullable
    public SubTask loadSubTask(Long tenantId, Long subTaskId, boolean lock) {
        Condition condition = T_SUB_TASK.ID.eq(subTaskId).and(T_SUB_TASK.TENANT_ID.eq(tenantId));

        TSubTaskRecord tSubTaskRecord;
        if (lock) {
            tSubTaskRecord = dslContext.selectFrom(T_SUB_TASK).where(condition).forUpdate().fetchOne();
        } else {
            tSubTaskRecord = dslContext.fetchOne(T_SUB_TASK, condition);
        }

        return taskTranslator.fromSubTaskRecord(tSubTaskRecord);
    }

    @Nullable
    public void syncSubTask(SubTask subTask, boolean lock){
        SubTask freshSubTask = loadSubTask(subTask.getTenantId(), subTask.getId(), lock);
        taskTranslator.updateSubTask(subTask, freshSubTask);
    }

    public List<SubTask> loadSubTasks(Long tenantId, Long taskId, boolean lock) {
        return loadSubTasks(tenantId, taskId, lock, null);
    }

    /**
     * Returns the sub-tasks of one task, narrowed to one status when the matcher gives one; a null
     * matcher or null status means all statuses.
     */
    public List<SubTask> loadSubTasks(Long tenantId, Long taskId, boolean lock, SubTaskMatcher subTaskMatcher) {
        Condition condition = T_SUB_TASK.TASK_ID.eq(taskId).and(T_SUB_TASK.TENANT_ID.eq(tenantId));
        if (subTaskMatcher != null && subTaskMatcher.getStatus() != null) {
            condition = condition.and(T_SUB_TASK.STATUS.eq(subTaskMatcher.getStatus().name()));
        }

        List<TSubTaskRecord> tSubTaskRecords;

        // Ordering by ID before FOR UPDATE makes every locking caller take the sub-task rows in
        // the same sequence.
        if (lock) {
            tSubTaskRecords = dslContext.selectFrom(T_SUB_TASK).where(condition).orderBy(T_SUB_TASK.ID).forUpdate().fetchInto(TSubTaskRecord.class);
        } else {
            tSubTaskRecords = dslContext.selectFrom(T_SUB_TASK).where(condition).orderBy(T_SUB_TASK.ID).fetchInto(TSubTaskRecord.class);
        }

        return taskTranslator.fromSubTaskRecords(tSubTaskRecords);
    }

    /**
     * Inserts a category row for the tenant and category, or, on a duplicate key, only refreshes
     * UPDATED_AT. Either way the row is written, so inside a transaction, concurrent callers with
     * the same key wait on its row lock until commit.
     */
    public void lockByCategory(Long tenantId, String category) {
        TTaskCategoryRecord tTaskCategoryRecord = taskTranslator.createCategoryRecordFrom(tenantId, category);

        try (InsertSetMoreStep<TTaskCategoryRecord> step = dslContext.insertInto(T_TASK_CATEGORY).set(tTaskCategoryRecord)) {
            try (InsertOnDuplicateSetMoreStep<TTaskCategoryRecord> updatingStep = step.onDuplicateKeyUpdate()
                    .set(T_TASK_CATEGORY.UPDATED_AT, Timestamp.valueOf(LocalDateTime.now()))) {
                updatingStep.execute();
            }
        }
    }

    public Integer countTaskCategory(Long tenantId, String category) {
        // Counts the tenant's tasks of this category whose status is in notEndedStatusSets,
        // meaning Init or Running; ended tasks are not counted.
        Condition condition = T_TASK.CATEGORY.eq(category).and(T_TASK.TENANT_ID.eq(tenantId)).and(T_TASK.STATUS.in(TaskStatus.notEndedStatusSets));

        return dslContext.fetchCount(T_TASK, condition);
    }

    @Nullable
    public Integer calcProgressOfSubTasks(Long tenantId, Long taskId) {
        Condition condition = T_SUB_TASK.TASK_ID.eq(taskId).and(T_SUB_TASK.TENANT_ID.eq(tenantId));

        // Average progress is the sum divided by the row count; for example, progresses 100, 50
        // and 0 give 150 / 3 = 50. With no sub-tasks the SUM is NULL, so the result is null.
        return dslContext.select(sum(T_SUB_TASK.PROGRESS).divide(count())).from(T_SUB_TASK).where(condition).fetchOneInto(Integer.class);
    }

    public Map<String, Integer> groupStatusOfSubTasks(Long tenantId, Long taskId) {
        Condition condition = T_SUB_TASK.TASK_ID.eq(taskId).and(T_SUB_TASK.TENANT_ID.eq(tenantId));

        // Maps each status name to its sub-task count. Statuses with no sub-tasks are absent
        // rather than zero, and GROUP BY keeps the keys unique for fetchMap.
        return dslContext.select(T_SUB_TASK.STATUS, count()).from(T_SUB_TASK).where(condition).groupBy(T_SUB_TASK.STATUS)
                .fetchMap(T_SUB_TASK.STATUS, count());
    }

    public StartedAtAndEndedAt calcStartedAtAndEndedAtOfSubTasks(Long tenantId, Long taskId) {
        Condition condition = T_SUB_TASK.TASK_ID.eq(taskId).and(T_SUB_TASK.TENANT_ID.eq(tenantId));

        // Takes the earliest STARTED_AT and the latest ENDED_AT across the sub-tasks, and the
        // aliases map onto the target's properties by name. MIN and MAX skip NULLs, so a sub-task
        // without ENDED_AT does not affect endedAt unless every ENDED_AT is NULL.
        return dslContext.select(min(T_SUB_TASK.STARTED_AT).as("startedAt"), max(T_SUB_TASK.ENDED_AT).as("endedAt")).from(T_SUB_TASK)
                .where(condition).fetchOneInto(StartedAtAndEndedAt.class);
    }
}
