/*
 * Maps task and sub-task domain objects to and from database table records, and turns start, stop,
 * progress, success, failure and batch-stop commands into partial records that fill only the
 * columns each change touches. Reading a record sends every java.util.Date through an
 * XMLGregorianCalendar, built by the shared DatatypeFactory, and then into a LocalDateTime.
 * Writing uses the timestamp and clock helpers inherited from TaskTranslator. Create methods take
 * ids from the supplied IdUtil and start each new task or sub-task at progress 0 in Init status.
 * Methods with several arguments return null only when all of them are null; otherwise they copy
 * whatever the non-null arguments supply.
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
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;
import com.calnelor.xtask.springboot.domain.model.TaskToProgress;
import com.calnelor.xtask.springboot.domain.model.TaskToStart;
import com.calnelor.xtask.springboot.domain.model.TaskToStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToStop;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TSubTaskRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskCategoryRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskRecord;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.stereotype.Component;

@Component
public class TaskTranslatorImpl  implements TaskTranslator {

    /**
     * Built once in the constructor and reused by dateToXmlGregorianCalendar, so no conversion has
     * to look up a factory.
     */
    private final DatatypeFactory datatypeFactory;

    public TaskTranslatorImpl() {
        // DatatypeConfigurationException is checked, so it is wrapped in a RuntimeException; a
        // missing factory then stops bean creation at startup instead of failing on the first
        // record read.
        try {
            this.datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a new Init task with progress 0, a fresh id and creation times, and copies the
     * descriptive fields from source when it is present. It returns null only when both arguments
     * are null.
     */
    @Override
    public Task createFrom(final TaskToCreate source,
                           final IdUtil idUtil) {
        if (source == null && idUtil == null) {
            return null;
        }

        Task task = new Task();
        if (source != null) {
            task.setTenantId(source.getTenantId());
            task.setName(source.getName());
            task.setCategory(source.getCategory());
            task.setType(source.getType());
            task.setOwnerId(source.getOwnerId());
            task.setOwnerName(source.getOwnerName());
        }
        task.setCreatedAt( localDateTimeNow() );
        task.setUpdatedAt( localDateTimeNow() );
        // The id must be set before sub-tasks are built, because the next line passes task.getId()
        // down so every child records its parent's id.
        task.setId(idUtil.nextId());
        task.setProgress(0);
        task.setStatus(TaskStatus.Init);
        task.setSubTasks(createSubTasksFrom( source.getSubTasks(), task.getId(), idUtil ));
        return task;
    }

    /**
     * The sub-task gets its own id from idUtil, while taskId is stored unchanged as the parent
     * link; a null taskId stays null.
     */
    @Override
    public SubTask createSubTaskFrom(final SubTaskToCreate source,
                                     final Long taskId,
                                     final IdUtil idUtil) {
        if (source == null && taskId == null && idUtil == null) {
            return null;
        }

        SubTask subTask = new SubTask();
        if (source != null) {
            subTask.setTenantId(source.getTenantId());
            subTask.setExternalId(source.getExternalId());
            subTask.setName(source.getName());
            subTask.setType(source.getType());
            subTask.setOwnerId(source.getOwnerId());
            subTask.setOwnerName(source.getOwnerName());
        }
        subTask.setTaskId(taskId);
        subTask.setCreatedAt( localDateTimeNow() );
        subTask.setUpdatedAt( localDateTimeNow() );
        subTask.setId(idUtil.nextId());
        subTask.setProgress(0);
        subTask.setStatus(TaskStatus.Init);
        return subTask;
    }

    /**
     * Merges one stop command with a list of sub-task ids into a batch command; tenant, status and
     * both timestamps come from stop, and the ids come from the list.
     */
    @Override
    public SubTaskToBatchStop toBatchStop(final SubTaskToStop stop,
                                          final List<Long> subTaskIdList) {
        if (stop == null && subTaskIdList == null) {
            return null;
        }

        SubTaskToBatchStop subTaskToBatchStop = new SubTaskToBatchStop();
        if (stop != null) {
            subTaskToBatchStop.setTenantId(stop.getTenantId());
            subTaskToBatchStop.setStatus(stop.getStatus());
            subTaskToBatchStop.setUpdatedAt(stop.getUpdatedAt());
            subTaskToBatchStop.setEndedAt(stop.getEndedAt());
        }
        if (subTaskIdList != null) {
            // Copied into a new ArrayList so that later changes to the caller's list do not change
            // the batch command.
            subTaskToBatchStop.setIdList( new ArrayList<Long>( subTaskIdList ) );
        }

        return subTaskToBatchStop;
    }

    /**
     * Writes every Task column except sub-tasks, which go through toSubTaskRecord one by one.
     */
    @Override
    public TTaskRecord toTaskRecord(final Task task) {
        if (task == null) {
            return null;
        }

        TTaskRecord tTaskRecord = new TTaskRecord();

        tTaskRecord.setId(task.getId());
        tTaskRecord.setCreatedAt( localDateTimeToTimestamp( task.getCreatedAt() ) );
        tTaskRecord.setUpdatedAt( localDateTimeToTimestamp( task.getUpdatedAt() ) );
        tTaskRecord.setTenantId(task.getTenantId());
        tTaskRecord.setOwnerId(task.getOwnerId());
        tTaskRecord.setOwnerName(task.getOwnerName());
        tTaskRecord.setName(task.getName());
        tTaskRecord.setCategory(task.getCategory());
        tTaskRecord.setType(task.getType());
        tTaskRecord.setProgress(task.getProgress());
        if ( task.getStatus() != null ) {
            // Stored as the enum constant name, which the read methods turn back with
            // Enum.valueOf, so renaming a TaskStatus constant makes rows that are already stored
            // unreadable.
            tTaskRecord.setStatus( task.getStatus().name() );
        }
        tTaskRecord.setStartedAt( localDateTimeToTimestamp( task.getStartedAt() ) );
        tTaskRecord.setEndedAt( localDateTimeToTimestamp( task.getEndedAt() ) );
        tTaskRecord.setMessage(task.getMessage());

        return tTaskRecord;
    }

    /**
     * Rebuilds a Task without sub-tasks. Each date column goes Date to XMLGregorianCalendar to
     * LocalDateTime, and a null column gives a null field.
     */
    @Override
    public Task fromTaskRecord(final TTaskRecord record) {
        if (record == null) {
            return null;
        }

        Task task = new Task();
        task.setId(record.getId());
        task.setCreatedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getCreatedAt())));
        task.setUpdatedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getUpdatedAt())));
        task.setTenantId(record.getTenantId());
        task.setName(record.getName());
        task.setCategory(record.getCategory());
        task.setType(record.getType());
        // A null progress column leaves the Task's own progress value as it is, instead of
        // unboxing null.
        if ( record.getProgress() != null ) {
            task.setProgress(record.getProgress());
        }
        if ( record.getStatus() != null ) {
            // Enum.valueOf is case-sensitive and throws IllegalArgumentException for a name that
            // is not a TaskStatus constant; a stored "INIT", for example, would fail against Init.
            task.setStatus(Enum.valueOf(TaskStatus.class, record.getStatus() ));
        }
        task.setOwnerId(record.getOwnerId());
        task.setOwnerName(record.getOwnerName());
        task.setStartedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getStartedAt())));
        task.setEndedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getEndedAt())));
        task.setMessage(record.getMessage());

        return task;
    }

    /**
     * Overwrites every field of targetTask with freshTask's values, nulls included, and does
     * nothing when freshTask is null; targetTask must not be null.
     */
    @Override
    public void updateTask(final Task targetTask,
                           final Task freshTask) {
        if (freshTask == null) {
            return;
        }

        targetTask.setId(freshTask.getId());
        targetTask.setCreatedAt(freshTask.getCreatedAt());
        targetTask.setUpdatedAt(freshTask.getUpdatedAt());
        targetTask.setTenantId(freshTask.getTenantId());
        targetTask.setName(freshTask.getName());
        targetTask.setCategory(freshTask.getCategory());
        targetTask.setType(freshTask.getType());
        targetTask.setProgress(freshTask.getProgress());
        targetTask.setStatus(freshTask.getStatus());
        targetTask.setOwnerId(freshTask.getOwnerId());
        targetTask.setOwnerName(freshTask.getOwnerName());
        // When the target already holds a list, it is cleared and refilled in place, so any code
        // holding that same list object sees the new sub-tasks. If the fresh task has none, the
        // target's list is replaced by null.
        if (targetTask.getSubTasks() != null) {
            List<SubTask> list = freshTask.getSubTasks();
            if (list != null) {
                targetTask.getSubTasks().clear();
                targetTask.getSubTasks().addAll(list);
            } else {
                targetTask.setSubTasks(null);
            }
        } else {
            List<SubTask> list = freshTask.getSubTasks();
            if (list != null) {
                // When the target had no list, it gets a copy, so the two tasks do not share one
                // list afterwards.
                targetTask.setSubTasks(new ArrayList<SubTask>(list));
            }
        }
        targetTask.setStartedAt(freshTask.getStartedAt());
        targetTask.setEndedAt(freshTask.getEndedAt());
        targetTask.setMessage(freshTask.getMessage());
    }

    /**
     * Keeps size and order; a null element becomes a null entry, because fromTaskRecord returns
     * null for it.
     */
    @Override
    public List<Task> fromTaskRecords(final List<TTaskRecord> records) {
        if (records == null) {
            return null;
        }

        List<Task> list = new ArrayList<Task>(records.size());
        for (TTaskRecord tTaskRecord : records) {
            list.add(fromTaskRecord(tTaskRecord));
        }

        return list;
    }

    /**
     * Same column mapping as the one-argument version, plus a copy of subTasks. A null record with
     * a non-null list gives a Task that holds only the sub-tasks.
     */
    @Override
    public Task fromTaskRecord(final TTaskRecord record,
                               final List<SubTask> subTasks) {
        if (record == null && subTasks == null) {
            return null;
        }

        Task task = new Task();
        if (record != null) {
            task.setId(record.getId());
            task.setCreatedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getCreatedAt())));
            task.setUpdatedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getUpdatedAt())));
            task.setTenantId(record.getTenantId());
            task.setName(record.getName());
            task.setCategory(record.getCategory());
            task.setType(record.getType());
            if (record.getProgress() != null) {
                task.setProgress(record.getProgress());
            }
            if (record.getStatus() != null) {
                task.setStatus(Enum.valueOf(TaskStatus.class, record.getStatus()));
            }
            task.setOwnerId(record.getOwnerId());
            task.setOwnerName(record.getOwnerName());
            task.setStartedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getStartedAt())));
            task.setEndedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(record.getEndedAt())));
            task.setMessage(record.getMessage());
        }
        if ( subTasks != null ) {
            task.setSubTasks(new ArrayList<SubTask>(subTasks));
        }

        return task;
    }

    /**
     * Writes every SubTask column, including the parent taskId; status is stored by constant name,
     * as for tasks.
     */
    @Override
    public TSubTaskRecord toSubTaskRecord(final SubTask subTask) {
        if (subTask == null) {
            return null;
        }

        TSubTaskRecord tSubTaskRecord = new TSubTaskRecord();

        tSubTaskRecord.setId(subTask.getId());
        tSubTaskRecord.setTaskId(subTask.getTaskId());
        tSubTaskRecord.setCreatedAt( localDateTimeToTimestamp( subTask.getCreatedAt() ) );
        tSubTaskRecord.setUpdatedAt( localDateTimeToTimestamp( subTask.getUpdatedAt() ) );
        tSubTaskRecord.setTenantId(subTask.getTenantId());
        tSubTaskRecord.setExternalId(subTask.getExternalId());
        tSubTaskRecord.setOwnerId(subTask.getOwnerId());
        tSubTaskRecord.setOwnerName(subTask.getOwnerName());
        tSubTaskRecord.setName(subTask.getName());
        tSubTaskRecord.setType(subTask.getType());
        tSubTaskRecord.setProgress(subTask.getProgress());
        if ( subTask.getStatus() != null ) {
            tSubTaskRecord.setStatus( subTask.getStatus().name() );
        }
        tSubTaskRecord.setStartedAt( localDateTimeToTimestamp( subTask.getStartedAt() ) );
        tSubTaskRecord.setEndedAt( localDateTimeToTimestamp( subTask.getEndedAt() ) );
        tSubTaskRecord.setMessage(subTask.getMessage());

        return tSubTaskRecord;
    }

    /**
     * One record per sub-task, in order; null elements map to null entries.
     */
    @Override
    public List<TSubTaskRecord> toSubTaskRecords(final List<SubTask> subTasks) {
        if (subTasks == null) {
            return null;
        }

        List<TSubTaskRecord> list = new ArrayList<TSubTaskRecord>(subTasks.size());
        for (SubTask subTask : subTasks) {
            list.add(toSubTaskRecord(subTask));
        }

        return list;
    }

    /**
     * Inverse of toSubTaskRecord, with the same null handling for progress and status and the same
     * date conversion path.
     */
    @Override
    public SubTask fromSubTaskRecord(final TSubTaskRecord subTask) {
        if (subTask == null) {
            return null;
        }

        SubTask result = new SubTask();

        result.setId(subTask.getId());
        result.setCreatedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(subTask.getCreatedAt())));
        result.setUpdatedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(subTask.getUpdatedAt())));
        result.setTenantId(subTask.getTenantId());
        result.setTaskId(subTask.getTaskId());
        result.setExternalId(subTask.getExternalId());
        result.setName(subTask.getName());
        result.setType(subTask.getType());
        if ( subTask.getProgress() != null ) {
            result.setProgress(subTask.getProgress());
        }
        if ( subTask.getStatus() != null ) {
            result.setStatus(Enum.valueOf(TaskStatus.class, subTask.getStatus() ));
        }
        result.setOwnerId(subTask.getOwnerId());
        result.setOwnerName(subTask.getOwnerName());
        result.setStartedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(subTask.getStartedAt())));
        result.setEndedAt(xmlGregorianCalendarToLocalDateTime(dateToXmlGregorianCalendar(subTask.getEndedAt())));
        result.setMessage(subTask.getMessage());

        return result;
    }

    /**
     * Copies all fields, so a null in freshSubTask clears the matching field of targetSubTask;
     * targetSubTask must not be null.
     */
    @Override
    public void updateSubTask(final SubTask targetSubTask,
                              final SubTask freshSubTask) {
        if (freshSubTask == null) {
            return;
        }

        targetSubTask.setId(freshSubTask.getId());
        targetSubTask.setCreatedAt(freshSubTask.getCreatedAt());
        targetSubTask.setUpdatedAt(freshSubTask.getUpdatedAt());
        targetSubTask.setTenantId(freshSubTask.getTenantId());
        targetSubTask.setTaskId(freshSubTask.getTaskId());
        targetSubTask.setExternalId(freshSubTask.getExternalId());
        targetSubTask.setName(freshSubTask.getName());
        targetSubTask.setType(freshSubTask.getType());
        targetSubTask.setProgress(freshSubTask.getProgress());
        targetSubTask.setStatus(freshSubTask.getStatus());
        targetSubTask.setOwnerId(freshSubTask.getOwnerId());
        targetSubTask.setOwnerName(freshSubTask.getOwnerName());
        targetSubTask.setStartedAt(freshSubTask.getStartedAt());
        targetSubTask.setEndedAt(freshSubTask.getEndedAt());
        targetSubTask.setMessage(freshSubTask.getMessage());
    }

    @Override
    public List<SubTask> fromSubTaskRecords(final List<TSubTaskRecord> tSubTaskRecords) {
        if (tSubTaskRecords == null) {
            return null;
        }

        List<SubTask> list = new ArrayList<SubTask>(tSubTaskRecords.size());
        for (TSubTaskRecord tSubTaskRecord : tSubTaskRecords) {
            list.add(fromSubTaskRecord(tSubTaskRecord));
        }

        return list;
    }

    /**
     * Fills only id, tenant, status, updatedAt and startedAt; every other column stays at the new
     * record's initial value.
     */
    @Override
    public TTaskRecord toTaskRecord(final TaskToStart taskToStart) {
        if (taskToStart == null) {
            return null;
        }

        TTaskRecord tTaskRecord = new TTaskRecord();

        tTaskRecord.setId(taskToStart.getId());
        tTaskRecord.setUpdatedAt( localDateTimeToTimestamp( taskToStart.getUpdatedAt() ) );
        tTaskRecord.setTenantId(taskToStart.getTenantId());
        if ( taskToStart.getStatus() != null ) {
            tTaskRecord.setStatus( taskToStart.getStatus().name() );
        }
        tTaskRecord.setStartedAt( localDateTimeToTimestamp( taskToStart.getStartedAt() ) );

        return tTaskRecord;
    }

    /**
     * Mirrors the start mapping but writes endedAt instead of startedAt.
     */
    @Override
    public TTaskRecord toTaskRecord(final TaskToStop taskToStop) {
        if (taskToStop == null) {
            return null;
        }

        TTaskRecord tTaskRecord = new TTaskRecord();

        tTaskRecord.setId(taskToStop.getId());
        tTaskRecord.setUpdatedAt( localDateTimeToTimestamp( taskToStop.getUpdatedAt() ) );
        tTaskRecord.setTenantId(taskToStop.getTenantId());
        if ( taskToStop.getStatus() != null ) {
            tTaskRecord.setStatus( taskToStop.getStatus().name() );
        }
        tTaskRecord.setEndedAt( localDateTimeToTimestamp( taskToStop.getEndedAt() ) );

        return tTaskRecord;
    }

    /**
     * Id, tenant, status and both start and end times come only from taskToStatus, and updatedAt
     * and progress only from taskToProgress. With only a progress command given, the record
     * therefore has no id.
     */
    @Override
    public TTaskRecord toTaskRecord(final TaskToStatus taskToStatus,
                                    final TaskToProgress taskToProgress) {
        if (taskToStatus == null && taskToProgress == null) {
            return null;
        }

        TTaskRecord tTaskRecord = new TTaskRecord();
        if (taskToStatus != null) {
            tTaskRecord.setId(taskToStatus.getId());
            tTaskRecord.setTenantId(taskToStatus.getTenantId());
            tTaskRecord.setStartedAt(localDateTimeToTimestamp(taskToStatus.getStartedAt()));
            tTaskRecord.setEndedAt(localDateTimeToTimestamp(taskToStatus.getEndedAt()));
            if (taskToStatus.getStatus() != null) {
                tTaskRecord.setStatus(taskToStatus.getStatus().name());
            }
        }
        if (taskToProgress != null) {
            tTaskRecord.setUpdatedAt(localDateTimeToTimestamp(taskToProgress.getUpdatedAt()));
            tTaskRecord.setProgress(taskToProgress.getProgress());
        }

        return tTaskRecord;
    }

    /**
     * Fills only id, tenant, updatedAt and progress.
     */
    @Override
    public TTaskRecord toTaskRecord(final TaskToProgress taskToProgress) {
        if (taskToProgress == null) {
            return null;
        }

        TTaskRecord tTaskRecord = new TTaskRecord();

        tTaskRecord.setId(taskToProgress.getId());
        tTaskRecord.setUpdatedAt( localDateTimeToTimestamp( taskToProgress.getUpdatedAt() ) );
        tTaskRecord.setTenantId(taskToProgress.getTenantId());
        tTaskRecord.setProgress(taskToProgress.getProgress());

        return tTaskRecord;
    }

    /**
     * Fills id, tenant, status, updatedAt and startedAt, like the task start mapping.
     */
    @Override
    public TSubTaskRecord toSubTaskRecord(final SubTaskToStart subTaskToStart) {
        if (subTaskToStart == null) {
            return null;
        }

        TSubTaskRecord tSubTaskRecord = new TSubTaskRecord();

        tSubTaskRecord.setId(subTaskToStart.getId());
        tSubTaskRecord.setUpdatedAt( localDateTimeToTimestamp( subTaskToStart.getUpdatedAt() ) );
        tSubTaskRecord.setTenantId(subTaskToStart.getTenantId());
        if ( subTaskToStart.getStatus() != null ) {
            tSubTaskRecord.setStatus( subTaskToStart.getStatus().name() );
        }
        tSubTaskRecord.setStartedAt( localDateTimeToTimestamp( subTaskToStart.getStartedAt() ) );

        return tSubTaskRecord;
    }

    /**
     * Unlike the failure mapping, success also writes progress, and it carries no message.
     */
    @Override
    public TSubTaskRecord toSubTaskRecord(final SubTaskToSuccess subTaskToSuccess) {
        if (subTaskToSuccess == null) {
            return null;
        }

        TSubTaskRecord tSubTaskRecord = new TSubTaskRecord();

        tSubTaskRecord.setId(subTaskToSuccess.getId());
        tSubTaskRecord.setUpdatedAt( localDateTimeToTimestamp( subTaskToSuccess.getUpdatedAt() ) );
        tSubTaskRecord.setTenantId(subTaskToSuccess.getTenantId());
        tSubTaskRecord.setProgress(subTaskToSuccess.getProgress());
        if ( subTaskToSuccess.getStatus() != null ) {
            tSubTaskRecord.setStatus( subTaskToSuccess.getStatus().name() );
        }
        tSubTaskRecord.setEndedAt( localDateTimeToTimestamp( subTaskToSuccess.getEndedAt() ) );

        return tSubTaskRecord;
    }

    /**
     * Writes status, updatedAt, endedAt and the failure message, but no progress.
     */
    @Override
    public TSubTaskRecord toSubTaskRecord(final SubTaskToFail subTaskToFail) {
        if (subTaskToFail == null) {
            return null;
        }

        TSubTaskRecord tSubTaskRecord = new TSubTaskRecord();

        tSubTaskRecord.setId(subTaskToFail.getId());
        tSubTaskRecord.setUpdatedAt( localDateTimeToTimestamp( subTaskToFail.getUpdatedAt() ) );
        tSubTaskRecord.setTenantId(subTaskToFail.getTenantId());
        if ( subTaskToFail.getStatus() != null ) {
            tSubTaskRecord.setStatus( subTaskToFail.getStatus().name() );
        }
        tSubTaskRecord.setEndedAt( localDateTimeToTimestamp( subTaskToFail.getEndedAt() ) );
        // The message goes through truncateStringLength with a limit of 1000 before it is stored.
        tSubTaskRecord.setMessage( truncateStringLength( subTaskToFail.getMessage(), 1000 ) );

        return tSubTaskRecord;
    }

    /**
     * Sets no id, and the command's id list is not copied onto the record, so this record alone
     * names no rows; it carries only the shared tenant, status and timestamps.
     */
    @Override
    public TSubTaskRecord toSubTaskRecord(final SubTaskToBatchStop subTaskToBatchStop) {
        if (subTaskToBatchStop == null) {
            return null;
        }

        TSubTaskRecord tSubTaskRecord = new TSubTaskRecord();

        tSubTaskRecord.setUpdatedAt( localDateTimeToTimestamp( subTaskToBatchStop.getUpdatedAt() ) );
        tSubTaskRecord.setTenantId(subTaskToBatchStop.getTenantId());
        if ( subTaskToBatchStop.getStatus() != null ) {
            tSubTaskRecord.setStatus( subTaskToBatchStop.getStatus().name() );
        }
        tSubTaskRecord.setEndedAt( localDateTimeToTimestamp( subTaskToBatchStop.getEndedAt() ) );

        return tSubTaskRecord;
    }

    /**
     * Returns null only when both arguments are null. The two timestamps come from separate
     * timestampNow() calls.
     */
    @Override
    public TTaskCategoryRecord createCategoryRecordFrom(final Long tenantId,
                                                        final String category) {
        if (tenantId == null && category == null) {
            return null;
        }

        TTaskCategoryRecord tTaskCategoryRecord = new TTaskCategoryRecord();

        tTaskCategoryRecord.setTenantId( tenantId );
        tTaskCategoryRecord.setCategory( category );
        tTaskCategoryRecord.setCreatedAt( timestampNow() );
        tTaskCategoryRecord.setUpdatedAt( timestampNow() );

        return tTaskCategoryRecord;
    }

    /**
     * The GregorianCalendar uses the JVM's default time zone, so the result shows the instant as
     * wall-clock time in that zone together with its offset.
     */
    private XMLGregorianCalendar dateToXmlGregorianCalendar(Date date) {
        if (date == null) {
            return null;
        }

        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);

        // A calendar made this way defines all date, time and millisecond fields, so the
        // full-precision branch of the next method is the one that normally applies.
        return datatypeFactory.newXMLGregorianCalendar(c);
    }

    /**
     * Integer.MIN_VALUE is the value XMLGregorianCalendar reports for an undefined field. The time
     * zone offset is dropped, leaving the local wall-clock time.
     */
    private static LocalDateTime xmlGregorianCalendarToLocalDateTime(XMLGregorianCalendar xcal) {
        if (xcal == null) {
            return null;
        }

        // Without a full date plus hour and minute, no LocalDateTime can be built, so the result
        // is null.
        if (xcal.getYear() == java.lang.Integer.MIN_VALUE || xcal.getMonth() == java.lang.Integer.MIN_VALUE ||
                xcal.getDay() == java.lang.Integer.MIN_VALUE || xcal.getHour() == java.lang.Integer.MIN_VALUE ||
                xcal.getMinute() == java.lang.Integer.MIN_VALUE) {
            return null;
        }

        // Precision falls back step by step: with no seconds the result is minute precision, and
        // with seconds but no milliseconds it is second precision.
        if (xcal.getSecond() == java.lang.Integer.MIN_VALUE || xcal.getMillisecond() == java.lang.Integer.MIN_VALUE) {
            if (xcal.getSecond() == java.lang.Integer.MIN_VALUE) {
                return LocalDateTime.of(xcal.getYear(), xcal.getMonth(), xcal.getDay(), xcal.getHour(), xcal.getMinute());
            } else {
                return LocalDateTime.of(xcal.getYear(), xcal.getMonth(), xcal.getDay(), xcal.getHour(), xcal.getMinute(),
                        xcal.getSecond());
            }
        } else {
            // Milliseconds become nanoseconds through Duration; for example, 250 ms gives
            // 250,000,000 ns, so 12:00:05.250 keeps its fraction.
            return LocalDateTime.of(xcal.getYear(), xcal.getMonth(), xcal.getDay(), xcal.getHour(), xcal.getMinute(),
                    xcal.getSecond(), Duration.ofMillis(xcal.getMillisecond()).getNano());
        }
    }
}
