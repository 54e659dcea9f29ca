/*
 * Unit tests of SubTask's commands on objects built in memory, with no service or store involved.
 * Each test checks the change a command returns: the copied id and tenant, the status chosen by
 * the transition rules, and the times and fields the command fills in. The last test checks that a
 * transition the rules refuse throws TaskStatusException from the command itself.
 */
package com.calnelor.xtask.springboot.domain.model;

import com.calnelor.xtask.springboot.domain.exception.TaskStatusException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SubTaskTest {

    /**
     * Sets only id, tenant and status, the fields the commands read; the values 7 and 3 are the
     * ones the assertions look for.
     */
    private static SubTask subTask(TaskStatus status) {
        SubTask subTask = new SubTask();
        subTask.setId(7L);
        subTask.setTenantId(3L);
        subTask.setStatus(status);
        return subTask;
    }

    @Test
    void startGivesRunningWithStartTime() {
        SubTaskToStart start = subTask(TaskStatus.Init).start();
        assertEquals(7L, start.getId());
        assertEquals(3L, start.getTenantId());
        assertEquals(TaskStatus.Running, start.getStatus());
        assertNotNull(start.getStartedAt());
        // start takes the time once, so the two stamps are equal.
        assertEquals(start.getStartedAt(), start.getUpdatedAt());
    }

    @Test
    void successGivesFullProgressAndEndTime() {
        SubTaskToSuccess success = subTask(TaskStatus.Running).success();
        assertEquals(7L, success.getId());
        assertEquals(TaskStatus.Successful, success.getStatus());
        // Progress is forced to 10000, that is 100%, although the sub-task was built with progress
        // 0.
        assertEquals(10000, success.getProgress());
        assertNotNull(success.getEndedAt());
        assertNotNull(success.getUpdatedAt());
    }

    @Test
    void failKeepsReasonAsMessage() {
        // The reason is copied unchanged into the message.
        SubTaskToFail fail = subTask(TaskStatus.Running).fail("disk full");
        assertEquals(7L, fail.getId());
        assertEquals(TaskStatus.Failed, fail.getStatus());
        assertEquals("disk full", fail.getMessage());
        assertNotNull(fail.getEndedAt());
    }

    @Test
    void stopEndsAnInitSubTask() {
        // Init is a status from which stop succeeds. The stop change has no id to compare, so only
        // the tenant is checked.
        SubTaskToStop stop = subTask(TaskStatus.Init).stop();
        assertEquals(3L, stop.getTenantId());
        assertEquals(TaskStatus.Stopped, stop.getStatus());
        assertNotNull(stop.getEndedAt());
    }

    @Test
    void commandsFollowTheStatusRules() {
        // One refused case per command: Running cannot stop, and the ended statuses Successful,
        // Failed and Stopped refuse start, success and fail.
        assertThrows(TaskStatusException.class, () -> subTask(TaskStatus.Running).stop());
        assertThrows(TaskStatusException.class, () -> subTask(TaskStatus.Successful).start());
        assertThrows(TaskStatusException.class, () -> subTask(TaskStatus.Failed).success());
        assertThrows(TaskStatusException.class, () -> subTask(TaskStatus.Stopped).fail("late"));
    }
}
