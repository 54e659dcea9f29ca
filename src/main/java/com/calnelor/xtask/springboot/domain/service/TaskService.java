package com.calnelor.xtask.springboot.domain.service;

import com.calnelor.xtask.springboot.domain.exception.TaskNoRollbackException;
import com.calnelor.xtask.springboot.domain.model.SubTask;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;

import java.util.List;

/**
 * Service for tasks and sub tasks.
 *
 */
public interface TaskService {

    /**
     * Create task.
     * @param taskToCreate task to create.
     * @return domain task object.
     */
    Task createTask(TaskToCreate taskToCreate);

    /**
     * Stop task.
     * @param tenantId tenant Id to filter.
     * @param taskId taskId to filter.
     * @throws TaskNoRollbackException if stopping the task fails.
     */
    void stopTask(Long tenantId, Long taskId) throws TaskNoRollbackException;

    /**
     * Load task.
     * @param tenantId tenant Id to filter.
     * @param taskId taskId to filter.
     * @return domain task object.
     */
    Task loadTask(Long tenantId, Long taskId);

    /**
     * Start sub task.
     * @param tenantId tenant Id to filter.
     * @param subTaskId subTaskId to filter.
     */
    void startSubTask(Long tenantId, Long subTaskId);

    /**
     * Success sub task.
     * @param tenantId tenant Id to filter.
     * @param subTaskId subTaskId to filter.
     */
    void successSubTask(Long tenantId, Long subTaskId);

    /**
     * Fail sub task.
     * @param tenantId tenant Id to filter.
     * @param subTaskId subTaskId to filter.
     * @param reason reason of fail.
     */
    void failSubTask(Long tenantId, Long subTaskId, String reason);

    /**
     * Load sub task.
     * @param tenantId tenant Id to filter.
     * @param subTaskId subTaskId to filter.
     * @return domain sub task object.
     */
    SubTask loadSubTask(Long tenantId, Long subTaskId);

    /**
     * Load sub tasks.
     * @param tenantId tenantId to filter.
     * @param taskId taskId to filter.
     * @return domain sub task objects.
     */
    List<SubTask> loadSubTasks(Long tenantId, Long taskId);

    /**
     * Stop task.
     * @param task domain task.
     * @throws TaskNoRollbackException if stopping the task fails.
     */
    void stopTask(Task task) throws TaskNoRollbackException;

    /**
     * Start sub task.
     * @param subTask domain sub task.
     */
    void startSubTask(SubTask subTask);

    /**
     * Success sub task.
     * @param subTask domain sub task.
     */
    void successSubTask(SubTask subTask);

    /**
     * Fail sub task.
     * @param subTask domain sub task.
     * @param reason reason of fail.
     */
    void failSubTask(SubTask subTask, String reason);

}
