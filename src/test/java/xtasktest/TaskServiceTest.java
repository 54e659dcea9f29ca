/*
 * Integration tests of TaskService against the auto-configured Spring context and its store,
 * roughly one test per operation. Most tasks are created under a fresh tenant id from IdUtil, so
 * the category limit and the tenant-scoped loads see only that test's rows. After each command the
 * tests read the saved state back through loadTask and loadSubTask. They cover how the task
 * follows its sub-tasks in status, progress and times, and which exceptions mark a missing id, a
 * refused transition or a full category.
 */
package xtasktest;

import com.calnelor.xtask.springboot.application.QueryTasksService;
import com.calnelor.xtask.springboot.common.util.IdUtil;
import com.calnelor.xtask.springboot.domain.configuration.TaskAutoConfiguration;
import com.calnelor.xtask.springboot.domain.exception.TaskException;
import com.calnelor.xtask.springboot.domain.exception.TaskLimitExceededException;
import com.calnelor.xtask.springboot.domain.exception.TaskNoRollbackException;
import com.calnelor.xtask.springboot.domain.exception.TaskNotFoundException;
import com.calnelor.xtask.springboot.domain.exception.TaskStatusException;
import com.calnelor.xtask.springboot.domain.model.SubTask;
import com.calnelor.xtask.springboot.domain.model.SubTaskToCreate;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskStatus;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;
import com.calnelor.xtask.springboot.domain.service.TaskService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask.T_TASK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class TaskServiceTest {

    /**
     * Used only to look up beans directly in the wiring test.
     */
    @Autowired
    private ApplicationContext context;

    @Autowired
    private TaskService taskService;

    @Autowired
    private IdUtil idUtil;

    /**
     * Creates a task with the given number of sub-tasks for a tenant of its own.
     */
    private Task create(int subTasks) {
        // A tenant of its own per task, so the limit of 10 for category export is never reached,
        // even across tests.
        return create(idUtil.nextId(), "job", subTasks, 10);
    }

    /**
     * External ids follow the index as ext-0, ext-1 and so on, which the tenant-scope test relies
     * on; ownerName is left unset.
     */
    private Task create(long tenantId, String name, int subTasks, int limit) {
        List<SubTaskToCreate> list = new ArrayList<>();
        for (int i = 0; i < subTasks; i++) {
            list.add(SubTaskToCreate.builder().tenantId(tenantId).externalId("ext-" + i).name("part " + i).build());
        }
        return taskService.createTask(TaskToCreate.builder().tenantId(tenantId).name(name).category("export")
                .type("report").ownerId("u1").subTasks(list).limitOfCategory(limit).build());
    }

    /**
     * Reads the task back through loadTask, so the assertions see saved state rather than the
     * object createTask returned.
     */
    private Task reload(Task task) {
        return taskService.loadTask(task.getTenantId(), task.getId());
    }

    /**
     * Picks a sub-task by its position in the task's list.
     */
    private SubTask sub(Task task, int index) {
        return task.getSubTasks().get(index);
    }

    @Test
    void autoConfigurationWiresTheServicesOverJooqWithoutSchema() {
        // Beans looked up here prove that the context assembled the library's configuration and
        // its query service.
        assertNotNull(context.getBean(TaskAutoConfiguration.class));
        assertNotNull(context.getBean(QueryTasksService.class));
        // SQL rendered for T_TASK must not name the xtask schema, so queries run against whichever
        // schema the connection uses.
        DSLContext dsl = context.getBean(DSLContext.class);
        assertFalse(dsl.render(dsl.selectFrom(T_TASK)).contains("xtask"));
    }

    @Test
    void createTaskSavesInitTaskAndSubTasks() {
        // An empty name with a limit of 5; the next assertion shows that createTask names such a
        // task after its id, written in decimal.
        Task created = create(idUtil.nextId(), "", 2, 5);
        assertEquals(String.valueOf(created.getId()), created.getName());

        Task loaded = reload(created);
        assertEquals(created.getName(), loaded.getName());
        assertEquals(TaskStatus.Init, loaded.getStatus());
        assertEquals(0, loaded.getProgress());
        // Both sub-tasks are saved with distinct ids, point back to the task, and start as Init at
        // progress 0.
        assertEquals(2, loaded.getSubTasks().size());
        assertNotEquals(sub(loaded, 0).getId(), sub(loaded, 1).getId());
        for (SubTask subTask : loaded.getSubTasks()) {
            assertEquals(created.getId(), subTask.getTaskId());
            assertEquals(TaskStatus.Init, subTask.getStatus());
            assertEquals(0, subTask.getProgress());
        }
    }

    @Test
    void createTaskRefusesPastTheLimitOfUnfinishedTasks() throws TaskNoRollbackException {
        // With a limit of 1, the first Init task fills the category for this tenant, so a second
        // create throws TaskLimitExceededException. Once the first task is stopped it no longer
        // counts, and the same create succeeds.
        long tenantId = idUtil.nextId();
        Task first = create(tenantId, "first", 1, 1);
        assertThrows(TaskLimitExceededException.class, () -> create(tenantId, "second", 1, 1));

        taskService.stopTask(tenantId, first.getId());
        assertNotNull(create(tenantId, "second", 1, 1));

        // Tenant and category are set but limitOfCategory is missing, so TaskToCreate.verify
        // throws TaskException.
        assertThrows(TaskException.class, () -> taskService.createTask(
                TaskToCreate.builder().tenantId(tenantId).category("export").build()));
    }

    @Test
    void startSubTaskRunsTheSubTaskAndTheTask() {
        Task task = create(2);
        // Starting one of two sub-tasks moves the task to Running with that sub-task's start time
        // and no end time yet.
        taskService.startSubTask(task.getTenantId(), sub(task, 0).getId());

        SubTask started = taskService.loadSubTask(task.getTenantId(), sub(task, 0).getId());
        assertEquals(TaskStatus.Running, started.getStatus());
        assertNotNull(started.getStartedAt());
        Task loaded = reload(task);
        assertEquals(TaskStatus.Running, loaded.getStatus());
        // The task's startedAt is the earliest sub-task start, here the only one.
        assertEquals(started.getStartedAt(), loaded.getStartedAt());
        assertNull(loaded.getEndedAt());

        // started is already Running and TaskStatusTest shows that Running refuses Start. Even so,
        // this repeat start passes without error and leaves startedAt unchanged.
        taskService.startSubTask(started);
        assertEquals(started.getStartedAt(), taskService.loadSubTask(task.getTenantId(), started.getId()).getStartedAt());

        // Ids handed out are positive, so -1 stands for a sub-task that does not exist.
        assertThrows(TaskNotFoundException.class, () -> taskService.startSubTask(task.getTenantId(), -1L));
        // Once the sub-task has succeeded, starting it again is refused with TaskStatusException.
        taskService.successSubTask(started);
        assertThrows(TaskStatusException.class, () -> taskService.startSubTask(task.getTenantId(), started.getId()));
    }

    @Test
    void successSubTaskCompletesTheTaskWhenAllSucceed() {
        Task task = create(2);
        // A sub-task can succeed straight from Init. With one of two sub-tasks done, the task is
        // Running at 5000, half of 10000.
        taskService.successSubTask(task.getTenantId(), sub(task, 0).getId());

        SubTask done = taskService.loadSubTask(task.getTenantId(), sub(task, 0).getId());
        assertEquals(TaskStatus.Successful, done.getStatus());
        assertEquals(10000, done.getProgress());
        assertNotNull(done.getEndedAt());
        assertEquals(TaskStatus.Running, reload(task).getStatus());
        assertEquals(5000, reload(task).getProgress());

        // The last success moves the task to Successful at 10000 and sets its end time.
        taskService.successSubTask(sub(task, 1));
        Task loaded = reload(task);
        assertEquals(TaskStatus.Successful, loaded.getStatus());
        assertEquals(10000, loaded.getProgress());
        assertNotNull(loaded.getEndedAt());
    }

    @Test
    void failSubTaskKeepsTheReasonAndTheTaskFollows() {
        Task task = create(2);
        // 1200 characters, longer than the 1000 the stored message keeps, so the saved message
        // comes back as its first 1000 characters.
        String reason = String.join("", Collections.nCopies(1200, "x"));
        taskService.failSubTask(task.getTenantId(), sub(task, 0).getId(), reason);

        SubTask failed = taskService.loadSubTask(task.getTenantId(), sub(task, 0).getId());
        assertEquals(TaskStatus.Failed, failed.getStatus());
        assertEquals(reason.substring(0, 1000), failed.getMessage());
        assertNotNull(failed.getEndedAt());
        // With one Failed and one Init sub-task the task stays Running.
        assertEquals(TaskStatus.Running, reload(task).getStatus());

        // When the other sub-task succeeds the task ends as Failed, not Successful, because one
        // sub-task failed.
        taskService.successSubTask(task.getTenantId(), sub(task, 1).getId());
        assertEquals(TaskStatus.Failed, reload(task).getStatus());
        assertThrows(TaskNotFoundException.class, () -> taskService.failSubTask(task.getTenantId(), -1L, "gone"));
    }

    @Test
    void stopTaskStopsEveryInitSubTask() throws TaskNoRollbackException {
        Task task = create(2);
        // With both sub-tasks in Init, stopping the task stops them both and ends the task as
        // Stopped with an end time.
        taskService.stopTask(task.getTenantId(), task.getId());

        Task loaded = reload(task);
        assertEquals(TaskStatus.Stopped, loaded.getStatus());
        assertNotNull(loaded.getEndedAt());
        loaded.getSubTasks().forEach(subTask -> assertEquals(TaskStatus.Stopped, subTask.getStatus()));

        // Stopped refuses Stop under the status rules, yet stopping an already stopped task again
        // passes without error.
        taskService.stopTask(task.getTenantId(), task.getId());
        assertThrows(TaskNotFoundException.class, () -> taskService.stopTask(task.getTenantId(), -1L));
    }

    @Test
    void stopTaskKeepsItsStopsWhileSubTasksStillRun() {
        Task task = create(2);
        // One sub-task is now Running and the other is still Init.
        taskService.startSubTask(sub(task, 0));

        // stopTask throws TaskNoRollbackException because a sub-task still runs. The stop of the
        // Init sub-task stays saved all the same, as the assertions below show.
        assertThrows(TaskNoRollbackException.class, () -> taskService.stopTask(reload(task)));
        Task loaded = reload(task);
        assertEquals(TaskStatus.Running, sub(loaded, 0).getStatus());
        assertEquals(TaskStatus.Stopped, sub(loaded, 1).getStatus());
        // The task stays Running while one of its sub-tasks runs.
        assertEquals(TaskStatus.Running, loaded.getStatus());

        // The task is now Running, so a second stop by ids is refused by the status rules with
        // TaskStatusException.
        assertThrows(TaskStatusException.class, () -> taskService.stopTask(task.getTenantId(), task.getId()));
    }

    @Test
    void loadTaskGivesTheTaskWithItsSubTasksOrNull() {
        Task task = create(2);
        Task loaded = reload(task);
        assertEquals(task.getId(), loaded.getId());
        assertEquals("report", loaded.getType());
        assertEquals(2, loaded.getSubTasks().size());

        // A missing id, or the right id under another tenant, gives null rather than an exception.
        assertNull(taskService.loadTask(task.getTenantId(), -1L));
        assertNull(taskService.loadTask(task.getTenantId() + 1, task.getId()));
    }

    @Test
    void loadSubTaskAndSubTasksAreScopedToTheTenant() {
        Task task = create(2);
        SubTask subTask = taskService.loadSubTask(task.getTenantId(), sub(task, 1).getId());
        // ext-1 is the external id that create gave the second sub-task.
        assertEquals("ext-1", subTask.getExternalId());
        assertEquals(task.getId(), subTask.getTaskId());
        assertNull(taskService.loadSubTask(task.getTenantId() + 1, subTask.getId()));

        List<SubTask> subTasks = taskService.loadSubTasks(task.getTenantId(), task.getId());
        // loadSubTasks returns the sub-tasks in creation order. Under another tenant it returns an
        // empty list, not null.
        assertEquals(List.of(sub(task, 0).getId(), sub(task, 1).getId()),
                List.of(subTasks.get(0).getId(), subTasks.get(1).getId()));
        assertTrue(taskService.loadSubTasks(task.getTenantId() + 1, task.getId()).isEmpty());
    }
}
