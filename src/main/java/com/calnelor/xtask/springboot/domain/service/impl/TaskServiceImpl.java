/*
 * Creates tasks under a per-tenant, per-category count limit and moves their sub-tasks through
 * start, success, fail and stop, then recomputes the parent task's status and progress from all
 * its sub-tasks. Id-based overloads load the record, throw TaskNotFoundException when it is
 * missing, and delegate to the model-based overloads. Those re-sync the sub-task, return early if
 * it already has the target status, save the transition object, and then call
 * syncTaskStatusAndProgress. That helper derives the task status through calcTaskTargetStatus and
 * writes the progress, and also the status with start and end times when the status changes.
 */
package com.calnelor.xtask.springboot.domain.service.impl;

import com.calnelor.xtask.springboot.common.util.IdUtil;
import com.calnelor.xtask.springboot.domain.exception.TaskLimitExceededException;
import com.calnelor.xtask.springboot.domain.exception.TaskNoRollbackException;
import com.calnelor.xtask.springboot.domain.exception.TaskNotFoundException;
import com.calnelor.xtask.springboot.domain.exception.TaskStatusException;
import com.calnelor.xtask.springboot.domain.model.BaseModel;
import com.calnelor.xtask.springboot.domain.model.SubTask;
import com.calnelor.xtask.springboot.domain.model.SubTaskToBatchStop;
import com.calnelor.xtask.springboot.domain.model.SubTaskToFail;
import com.calnelor.xtask.springboot.domain.model.SubTaskToStart;
import com.calnelor.xtask.springboot.domain.model.SubTaskToStop;
import com.calnelor.xtask.springboot.domain.model.SubTaskToSuccess;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;
import com.calnelor.xtask.springboot.domain.model.TaskToProgress;
import com.calnelor.xtask.springboot.domain.model.TaskToStatus;
import com.calnelor.xtask.springboot.domain.repository.TaskRepository;
import com.calnelor.xtask.springboot.domain.repository.model.StartedAtAndEndedAt;
import com.calnelor.xtask.springboot.domain.repository.model.SubTaskMatcher;
import com.calnelor.xtask.springboot.domain.service.TaskService;
import com.calnelor.xtask.springboot.domain.translator.TaskTranslator;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TaskServiceImpl implements TaskService {

    private static final Logger log = LoggerFactory.getLogger(TaskServiceImpl.class);

    private final IdUtil idUtil;

    private final TaskTranslator taskTranslator;
    private final TaskRepository taskRepository;

    public TaskServiceImpl(TaskRepository taskRepository, TaskTranslator taskTranslator, IdUtil idUtil) {
        this.taskRepository = taskRepository;
        this.taskTranslator = taskTranslator;
        this.idUtil = idUtil;
    }

    /**
     * Runs with a 30-second timeout. It rolls back on any exception, checked ones included, except
     * TaskNoRollbackException, whose work is committed.
     */
    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public Task createTask(TaskToCreate taskToCreate) {

        taskToCreate.verify();

        Long tenantId = taskToCreate.getTenantId();

        // Called before the count in the same transaction, so the limit check and the save below
        // both run after it.
        taskRepository.lockByCategory(tenantId, taskToCreate.getCategory());

        Integer sizeOfCategory = taskRepository.countTaskCategory(tenantId, taskToCreate.getCategory());

        // With a limit of 5, a count of 5 throws, while a count of 4 lets this create proceed and
        // brings the category to 5.
        if (sizeOfCategory >= taskToCreate.getLimitOfCategory()) {
            throw TaskLimitExceededException.create(
                    String.format("任务创建失败：已达可创建任务数量上限[%s]", taskToCreate.getLimitOfCategory())
            );
        }

        Task task = taskTranslator.createFrom(taskToCreate, idUtil);

        // A null or empty name falls back to the generated id, so a task with id 1001 is named
        // "1001".
        if (task.getName() == null || task.getName().isEmpty()) {
            task.setName(String.valueOf(task.getId()));
        }

        taskRepository.saveTask(task);

        return task;
    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void startSubTask(Long tenantId, Long subTaskId) {

        SubTask subTask = taskRepository.loadSubTask(tenantId, subTaskId);

        if (subTask == null) {
            throw TaskNotFoundException.create(
                    String.format("未查询到子任务[租户ID=%d, 子任务ID=%d]", tenantId, subTaskId)
            );
        }

        // This is a call within the same object, so it runs inside this method's transaction and
        // does not pass through the Spring proxy of the other overload.
        startSubTask(subTask);

    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void startSubTask(SubTask subTask) {

        // Runs before the status check, so the check reads the state that syncSubTask leaves on
        // the object, not only what the caller passed in.
        taskRepository.syncSubTask(subTask, true);

        // Makes a repeated start a no-op: nothing is saved and the parent task is not recomputed.
        if (TaskStatus.Running == subTask.getStatus()) {
            return;
        }

        SubTaskToStart subTaskToStart = subTask.start();

        taskRepository.saveSubTask(subTaskToStart);

        // Runs after the save, so the aggregation sees this sub-task's new status.
        syncTaskStatusAndProgress(subTask.getTenantId(), subTask.getTaskId());
    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void stopTask(Long tenantId, Long taskId) throws TaskNoRollbackException {

        Task task = taskRepository.loadTask(tenantId, taskId, true);
        if (task == null) {
            throw TaskNotFoundException.create(
                    String.format("未查询到主任务[租户ID=%d, 主任务ID=%d]", tenantId, taskId)
            );
        }

        // An already stopped task returns without querying its sub-tasks.
        if (TaskStatus.Stopped == task.getStatus()) {
            return;
        }

        stopTask(task);

    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void stopTask(Task task) throws TaskNoRollbackException {

        SubTaskMatcher initMatcher = SubTaskMatcher.builder().status(TaskStatus.Init).build();
        List<SubTask> initSubTasks =
                taskRepository.loadSubTasks(task.getTenantId(), task.getId(), true, initMatcher);

        SubTaskMatcher runningMatcher = SubTaskMatcher.builder().status(TaskStatus.Running).build();
        List<SubTask> runningSubTasks =
                taskRepository.loadSubTasks(task.getTenantId(), task.getId(), true, runningMatcher);

        // No Init and no Running sub-tasks means there is nothing to stop. No Init but some
        // Running throws TaskStatusException with nothing written. Otherwise the Init ones are
        // stopped.
        if (initSubTasks.isEmpty()) {

            if (runningSubTasks.isEmpty()) {
                return;
            }

            final String reason = "当前无法立刻终止任务。因为此任务中有[%d]个子任务仍在运行中无法被停止。"
                    + "不用担心，一旦所有子任务都运行完成后，主任务将会自动结束。";
            throw TaskStatusException.create(String.format(reason, runningSubTasks.size()));

        } else {

            List<SubTaskToStop> subTaskToStopList = initSubTasks.stream()
                    .map(SubTask::stop)
                    .collect(Collectors.toList());

            // The first stop transition supplies the values applied to every id in the list. The
            // list is non-empty in this branch, so get(0) cannot fail.
            SubTaskToBatchStop batchStop = taskTranslator.toBatchStop(
                    subTaskToStopList.get(0),
                    initSubTasks.stream().map(BaseModel::getId).collect(Collectors.toList())
            );
            taskRepository.saveSubTasks(batchStop);

            // Recomputes the parent status and progress before the exception below, so the stopped
            // sub-tasks are already reflected in the task.
            syncTaskStatusAndProgress(task.getTenantId(), task.getId());

            if (!runningSubTasks.isEmpty()) {
                final String reason = "当前无法立刻终止任务。因为此任务中有[%d]个子任务仍在运行中无法被停止，"
                        + "尽管其他的[%d]个未运行的子任务已被成功停止。"
                        + "不用担心，一旦所有子任务都运行完成后，主任务将会自动结束。";
                // Because of noRollbackFor, the batch stop and the task sync above are committed.
                // For example, with 3 Init and 2 Running sub-tasks, 3 stay stopped and the message
                // reports 2 running and 3 stopped.
                throw TaskNoRollbackException.create(
                        String.format(reason, runningSubTasks.size(), initSubTasks.size())
                );
            }

        }
    }

    @Override
    public Task loadTask(Long tenantId, Long taskId) {
        return taskRepository.loadTask(tenantId, taskId);
    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void successSubTask(Long tenantId, Long subTaskId) {

        SubTask subTask = taskRepository.loadSubTask(tenantId, subTaskId);
        if (subTask == null) {
            throw TaskNotFoundException.create(
                    String.format("未查询到子任务[租户ID=%d, 子任务ID=%d]", tenantId, subTaskId)
            );
        }

        successSubTask(subTask);

    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void successSubTask(SubTask subTask) {

        taskRepository.syncSubTask(subTask, true);

        // Makes a repeated success a no-op, with no save and no recompute of the parent.
        if (TaskStatus.Successful == subTask.getStatus()) {
            return;
        }

        SubTaskToSuccess subTaskToSuccess = subTask.success();
        taskRepository.saveSubTask(subTaskToSuccess);

        syncTaskStatusAndProgress(subTask.getTenantId(), subTask.getTaskId());

    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void failSubTask(Long tenantId, Long subTaskId, String reason) {

        // Unlike the start and success paths, this lookup passes the extra true flag.
        SubTask subTask = taskRepository.loadSubTask(tenantId, subTaskId, true);
        if (subTask == null) {
            throw TaskNotFoundException.create(
                    String.format("未查询到子任务[租户ID=%d, 子任务ID=%d]", tenantId, subTaskId)
            );
        }

        failSubTask(subTask, reason);

    }

    @Transactional(timeout = 30, rollbackFor = Exception.class, noRollbackFor = TaskNoRollbackException.class)
    @Override
    public void failSubTask(SubTask subTask, String reason) {

        taskRepository.syncSubTask(subTask, true);

        if (TaskStatus.Failed == subTask.getStatus()) {
            return;
        }

        // The failure reason is carried in the transition object that is saved.
        SubTaskToFail subTaskToFail = subTask.fail(reason);

        taskRepository.saveSubTask(subTaskToFail);

        syncTaskStatusAndProgress(subTask.getTenantId(), subTask.getTaskId());

    }

    @Override
    public SubTask loadSubTask(Long tenantId, Long subTaskId) {
        return taskRepository.loadSubTask(tenantId, subTaskId);
    }

    @Override
    public List<SubTask> loadSubTasks(Long tenantId, Long taskId) {
        // Passes false as the flag, unlike the stop path, which loads with true.
        return taskRepository.loadSubTasks(tenantId, taskId, false);
    }

    /**
     * Only called from transactional methods, so its reads and writes join the caller's
     * transaction. An exception here rolls back the sub-task change that triggered it.
     */
    private void syncTaskStatusAndProgress(Long tenantId, Long taskId) {

        Task task = taskRepository.loadTask(tenantId, taskId, true, true);
        if (task == null) {
            throw TaskNotFoundException.create(
                    String.format("未查询到所属主任务[租户ID=%d, 主任务ID=%d]", tenantId, taskId)
            );
        }

        Map<String, Integer> groupStatusOfSubTask =
                taskRepository.groupStatusOfSubTasks(tenantId, task.getId());
        TaskStatus targetTaskStatus = calcTaskTargetStatus(groupStatusOfSubTask);

        // The repository may return null, which is stored as progress 0.
        Integer targetProgress = taskRepository.calcProgressOfSubTasks(tenantId, task.getId());

        // A status change also takes start and end times from the sub-tasks and saves status and
        // progress together. Otherwise only progress is written.
        if (targetTaskStatus != task.getStatus()) {

            StartedAtAndEndedAt startedAtAndEndedAt =
                    taskRepository.calcStartedAtAndEndedAtOfSubTasks(tenantId, task.getId());

            TaskToStatus taskToStatus = task.status(targetTaskStatus, startedAtAndEndedAt);
            TaskToProgress taskToProgress = task.progress(targetProgress == null ? 0 : targetProgress);
            taskRepository.saveTask(taskToStatus, taskToProgress);

        } else {

            TaskToProgress taskToProgress = task.progress(targetProgress == null ? 0 : targetProgress);
            taskRepository.saveTask(taskToProgress);
        }

    }

    /**
     * Only the status names present as keys matter; the counts are ignored. Precedence: Running
     * beats everything. Init alone gives Init, but Init mixed with any other status gives Running.
     * Then Stopped, Failed and Successful follow in that order. For example, {Successful, Failed}
     * gives Failed and {Init, Successful} gives Running.
     */
    private TaskStatus calcTaskTargetStatus(Map<String, Integer> groupStatusOfSubTask) {

        Set<String> statusOfSubTasks = groupStatusOfSubTask.keySet();

        if (statusOfSubTasks.contains(TaskStatus.Running.name())) {

            return TaskStatus.Running;

        } else if (statusOfSubTasks.contains(TaskStatus.Init.name())) {

            if (statusOfSubTasks.size() == 1) {
                return TaskStatus.Init;
            } else {
                return TaskStatus.Running;
            }

        } else if (statusOfSubTasks.contains(TaskStatus.Stopped.name())) {

            return TaskStatus.Stopped;

        } else if (statusOfSubTasks.contains(TaskStatus.Failed.name())) {

            return TaskStatus.Failed;

        } else if (statusOfSubTasks.contains(TaskStatus.Successful.name())) {

            return TaskStatus.Successful;

        } else {

            // Reached for an empty map, which happens when the task has no sub-tasks, or when only
            // unknown names are present. This exception rolls back the transaction.
            throw TaskStatusException.create(
                    String.format("无法处理的任务状态[%s]", statusOfSubTasks)
            );

        }

    }
}
