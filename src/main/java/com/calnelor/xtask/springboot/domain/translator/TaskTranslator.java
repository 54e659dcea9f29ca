/*
 * Converts between incoming task commands, the Task and SubTask domain models, and the database
 * record types. MapStruct generates the implementation, and the generated code uses the default
 * methods here for clocks, sub-task lists and string limits. A new task and its sub-tasks each
 * draw a fresh id from the IdUtil passed in, start at progress 0 with status Init, and take
 * second-precision timestamps. Partial update commands such as start, stop, fail or progress
 * become records carrying only the fields those commands hold.
 */
package com.calnelor.xtask.springboot.domain.translator;

import com.calnelor.xtask.springboot.common.util.IdUtil;
import com.calnelor.xtask.springboot.domain.model.SubTask;
import com.calnelor.xtask.springboot.domain.model.SubTaskToBatchStop;
import com.calnelor.xtask.springboot.domain.model.SubTaskToCreate;
import com.calnelor.xtask.springboot.domain.model.SubTaskToFail;
import com.calnelor.xtask.springboot.domain.model.SubTaskToStart;
import com.calnelor.xtask.springboot.domain.model.SubTaskToStop;
import com.calnelor.xtask.springboot.domain.model.SubTaskToSuccess;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;
import com.calnelor.xtask.springboot.domain.model.TaskToProgress;
import com.calnelor.xtask.springboot.domain.model.TaskToStart;
import com.calnelor.xtask.springboot.domain.model.TaskToStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToStop;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TSubTaskRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskCategoryRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskRecord;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;

/**
 * The spring component model registers the generated implementation as a Spring bean, so callers
 * inject it instead of instantiating it.
 */
@Mapper(componentModel = "spring")
public interface TaskTranslator {

    /**
     * The id comes from idUtil rather than from the source. The sub-task list is built from the id
     * of the task being constructed, so every sub-task gets that task's id as its taskId.
     */
    @Mappings({
            // Each timestamp calls localDateTimeNow separately. If a second boundary passes
            // between the two calls, createdAt and updatedAt can differ by one second.
            @Mapping(target = "createdAt", expression = "java( localDateTimeNow() )"),
            @Mapping(target = "updatedAt", expression = "java( localDateTimeNow() )"),
            @Mapping(target = "id", expression = "java( idUtil.nextId() )"),
            @Mapping(target = "progress", constant = "0"),
            @Mapping(target = "status", constant = "Init"),
            @Mapping(target = "subTasks", expression = "java( createSubTasksFrom(source.getSubTasks(), task.getId(), idUtil) )"),
    })
    Task createFrom(TaskToCreate source, IdUtil idUtil);

    /**
     * Every sub-task draws its own id from idUtil. Its taskId is the parameter, not a value from
     * subTaskToCreate.
     */
    @Mappings({
            @Mapping(target = "createdAt", expression = "java( localDateTimeNow() )"),
            @Mapping(target = "updatedAt", expression = "java( localDateTimeNow() )"),
            @Mapping(target = "id", expression = "java( idUtil.nextId() )"),
            @Mapping(target = "taskId", source = "taskId"),
            @Mapping(target = "progress", constant = "0"),
            @Mapping(target = "status", constant = "Init"),
    })
    SubTask createSubTaskFrom(SubTaskToCreate subTaskToCreate, Long taskId, IdUtil idUtil);

    /**
     * A null list maps to null rather than an empty list. Otherwise the result keeps the input
     * order and consumes one id per element.
     */
    default List<SubTask> createSubTasksFrom(List<SubTaskToCreate> tasks, Long taskId, IdUtil idUtil) {
        if ( tasks == null ) {
            return null;
        }

        return tasks.stream()
                .map(subTaskToCreate -> createSubTaskFrom(subTaskToCreate, taskId, idUtil))
                .collect(Collectors.toList());
    }

    /**
     * Builds a batch stop from the single-stop command plus the explicit list of sub-task ids
     * placed in idList.
     */
    @Mapping(target = "idList", source = "subTaskIdList")
    SubTaskToBatchStop toBatchStop(SubTaskToStop subTaskToStop, List<Long> subTaskIdList);

    TTaskRecord toTaskRecord(Task task);

    Task fromTaskRecord(TTaskRecord taskRecord);

    /**
     * Writes the source's properties into the existing task in place instead of creating a new
     * object.
     */
    void updateTask(@MappingTarget Task task, Task source);

    List<Task> fromTaskRecords(List<TTaskRecord> taskRecords);

    /**
     * Attaches sub-tasks the caller has already loaded, since the task record alone does not carry
     * them.
     */
    @Mapping(target = "subTasks", source = "subTasks")
    Task fromTaskRecord(TTaskRecord taskRecord, List<SubTask> subTasks);

    TSubTaskRecord toSubTaskRecord(SubTask subTask);

    List<TSubTaskRecord> toSubTaskRecords(List<SubTask> subTasks);

    SubTask fromSubTaskRecord(TSubTaskRecord subTaskRecord);

    void updateSubTask(@MappingTarget SubTask subTask, SubTask source);

    List<SubTask> fromSubTaskRecords(List<TSubTaskRecord> subTaskRecords);

    TTaskRecord toTaskRecord(TaskToStart taskToStart);

    TTaskRecord toTaskRecord(TaskToStop taskToStop);

    /**
     * Merges two commands into one record. Identity, tenant and start/end times come from the
     * status command, and updatedAt comes from the progress command.
     */
    @Mappings({
            @Mapping(target = "id", source = "taskToStatus.id"),
            @Mapping(target = "tenantId", source = "taskToStatus.tenantId"),
            @Mapping(target = "updatedAt", source = "taskToProgress.updatedAt"),
            @Mapping(target = "startedAt", source = "taskToStatus.startedAt"),
            @Mapping(target = "endedAt", source = "taskToStatus.endedAt")
    })
    TTaskRecord toTaskRecord(TaskToStatus taskToStatus, TaskToProgress taskToProgress);

    TTaskRecord toTaskRecord(TaskToProgress taskToProgress);

    TSubTaskRecord toSubTaskRecord(SubTaskToStart subTaskToStart);

    TSubTaskRecord toSubTaskRecord(SubTaskToSuccess subTaskToSuccess);

    /**
     * Caps the failure message at 1000 characters before it reaches the record.
     */
    @Mapping(target = "message", expression = "java( truncateStringLength(subTaskToFail.getMessage(), 1000) )")
    TSubTaskRecord toSubTaskRecord(SubTaskToFail subTaskToFail);

    TSubTaskRecord toSubTaskRecord(SubTaskToBatchStop subTaskToBatchStop);

    @Mappings({
            @Mapping(target = "tenantId", source = "tenantId"),
            @Mapping(target = "category", source = "category"),
            @Mapping(target = "createdAt", expression = "java( timestampNow() )"),
            @Mapping(target = "updatedAt", expression = "java( timestampNow() )"),
    })
    TTaskCategoryRecord createCategoryRecordFrom(Long tenantId, String category);

    /**
     * Drops fractions of a second from the system-default clock, for example 10:15:30.789 becomes
     * 10:15:30.
     */
    default LocalDateTime localDateTimeNow() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    default Timestamp timestampNow() {
        return Timestamp.valueOf(localDateTimeNow());
    }

    /**
     * Null-safe: a missing LocalDateTime stays null instead of failing in Timestamp.valueOf.
     */
    default Timestamp localDateTimeToTimestamp(LocalDateTime localDateTime) {
        return localDateTime == null ? null : Timestamp.valueOf(localDateTime);
    }

    /**
     * Counts UTF-16 chars. A 1200-char string keeps its first 1000, while a string of exactly 1000
     * or fewer is returned unchanged.
     */
    default String truncateStringLength(String raw, int length) {
        if (raw == null) {
            return null;
        }
        if (raw.length() > length) {
            return raw.substring(0, length);
        }
        return raw;
    }

}
