/*
 * Task lifecycle states, each tagged with a Category, plus the transition rule next(Action), which
 * maps a state and an action to the following state or throws TaskStatusException. The static name
 * sets group statuses by category as strings, so repository queries can match them against the
 * stored status column.
 */
package com.calnelor.xtask.springboot.domain.model;

import com.calnelor.xtask.springboot.domain.exception.TaskStatusException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public enum TaskStatus {

    Init(Category.Begin),
    Running(Category.Doing),
    Stopped(Category.End),
    Successful(Category.End),
    Failed(Category.End);

    private final Category category;

    /**
     * Filled in the static block after all constants exist. It holds the names Init and Running
     * (the Begin and Doing categories), and TaskRepository.countTaskCategory uses it.
     */
    public static final Set<String> notEndedStatusSets = new HashSet<>();
    public static final Set<String> endedStatusSets = new HashSet<>();

    static {
        notEndedStatusSets.addAll(Arrays.stream(TaskStatus.values()).filter(t -> Category.Begin == t.category || Category.Doing == t.category).map(Enum::name).collect(Collectors.toSet()));
        endedStatusSets.addAll(Arrays.stream(TaskStatus.values()).filter(t -> Category.End == t.category).map(Enum::name).collect(Collectors.toSet()));
    }

    TaskStatus(Category category) {
        this.category = category;
    }

    public TaskStatus next(Action action) {
        switch (this) {
            // Init accepts every action, so a task can end without ever running; for example, Init
            // plus Stop gives Stopped.
            case Init:
                if (action == Action.Start) {
                    return Running;
                } else if (action == Action.Stop) {
                    return Stopped;
                } else if (action == Action.Success) {
                    return Successful;
                } else if (action == Action.Fail) {
                    return Failed;
                }
                throw TaskStatusException.create(String.format("任务状态变更失败[%s不支持%s]", this, action));

            // Running can only finish: Start or Stop from Running throws, so a running task cannot
            // be stopped through this transition.
            case Running:
                if (action == Action.Success) {
                    return Successful;
                } else if (action == Action.Fail) {
                    return Failed;
                }
                throw TaskStatusException.create(String.format("任务状态变更失败[%s不支持%s]", this, action));

            // End-category states are terminal, and every action on them throws.
            case Successful:
            case Failed:
            case Stopped:
                throw TaskStatusException.create(String.format("任务状态变更失败[%s不支持%s]", this, action));
            default:
                throw TaskStatusException.create("任务状态变更失败");
        }
    }

    public Category toCategory() {
        return category;
    }

    public enum Action {
        Start,
        Stop,
        Success,
        Fail,
        ;
    }

    public enum Category {
        Begin,
        Doing,
        End
    }
}
