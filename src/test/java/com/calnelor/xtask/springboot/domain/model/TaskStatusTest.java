/*
 * Pins down the transition table behind TaskStatus.next. Init accepts every action, Running
 * accepts only the two that end it, and the three ended statuses refuse everything by throwing
 * TaskStatusException.
 */
package com.calnelor.xtask.springboot.domain.model;

import com.calnelor.xtask.springboot.domain.exception.TaskStatusException;
import com.calnelor.xtask.springboot.domain.model.TaskStatus.Action;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TaskStatusTest {

    @Test
    void initMovesOnEveryAction() {
        assertEquals(TaskStatus.Running, TaskStatus.Init.next(Action.Start));
        assertEquals(TaskStatus.Stopped, TaskStatus.Init.next(Action.Stop));
        // Init may end directly, as Successful or Failed, without passing through Running.
        assertEquals(TaskStatus.Successful, TaskStatus.Init.next(Action.Success));
        assertEquals(TaskStatus.Failed, TaskStatus.Init.next(Action.Fail));
    }

    @Test
    void runningOnlyEnds() {
        assertEquals(TaskStatus.Successful, TaskStatus.Running.next(Action.Success));
        assertEquals(TaskStatus.Failed, TaskStatus.Running.next(Action.Fail));
        assertThrows(TaskStatusException.class, () -> TaskStatus.Running.next(Action.Start));
        assertThrows(TaskStatusException.class, () -> TaskStatus.Running.next(Action.Stop));
    }

    @Test
    void endedStatusesRefuseEveryAction() {
        for (TaskStatus ended : new TaskStatus[] {TaskStatus.Stopped, TaskStatus.Successful, TaskStatus.Failed}) {
            for (Action action : Action.values()) {
                // Loops over Action.values(), so an added action is covered too; the message names
                // the status and action of a failed assertion.
                assertThrows(TaskStatusException.class, () -> ended.next(action), ended + " " + action);
            }
        }
    }
}
