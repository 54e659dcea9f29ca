/*
 * Starts a Spring Boot application whose runner creates one task with three sub-tasks under a
 * single tenant. It then starts and succeeds one sub-task, tries to start it again, starts and
 * fails another, stops the task, and reads it back by load and by query. Each call goes through
 * step, which prints either the result or the class and message of what was thrown, so a refused
 * change shows up in the output and the run goes on. Only the create step gates the rest, because
 * every later call needs the ids it returns.
 */
package com.calnelor.xtask.example;

import com.calnelor.xtask.springboot.application.QueryTasksService;
import com.calnelor.xtask.springboot.application.model.QueryTasksContract;
import com.calnelor.xtask.springboot.domain.model.SubTask;
import com.calnelor.xtask.springboot.domain.model.SubTaskToCreate;
import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.model.TaskToCreate;
import com.calnelor.xtask.springboot.domain.service.TaskService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Takes one task through its life with the library's services and prints what each call gives.
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * Set on the task, on each sub-task input and on every later call, so all steps address the
     * same tenant.
     */
    private static final long TENANT_ID = 1001L;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * A call of the library; TaskNoRollbackException is a Throwable, not an Exception.
     */
    private interface Call<T> {
        /**
         * Declaring Throwable lets each lambda call methods with checked exceptions without
         * wrapping them.
         */
        T call() throws Throwable;
    }

    /**
     * Prints what the call returns, or the exception it throws.
     */
    private static <T> T step(String name, Call<T> call) {
        // Catching Throwable also catches errors, so any failure becomes a printed line and a null
        // result that callers must check.
        try {
            T result = call.call();
            System.out.println(name + " -> " + result);
            return result;
        } catch (Throwable e) {
            System.out.println(name + " -> " + e.getClass().getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    @Bean
    public CommandLineRunner lifeOfATask(TaskService taskService, QueryTasksService queryTasksService) {
        return args -> {
            List<SubTaskToCreate> subTasks = new ArrayList<>();
            // Three sub-tasks with external ids order-1 to order-3; their type and owner are left
            // unset.
            for (int i = 1; i <= 3; i++) {
                subTasks.add(SubTaskToCreate.builder().tenantId(TENANT_ID).externalId("order-" + i).name("part " + i).build());
            }
            // limitOfCategory 5 caps the tenant's unfinished tasks in category export; past it
            // createTask throws and step returns null.
            Task task = step("createTask", () -> taskService.createTask(TaskToCreate.builder().tenantId(TENANT_ID)
                    .name("nightly export").category("export").type("report").ownerId("u1").ownerName("Ann")
                    .subTasks(subTasks).limitOfCategory(5).build()));
            // Null means the create failed, and the sub-task ids below come from its result, so
            // the run ends here.
            if (task == null) {
                return;
            }
            Long taskId = task.getId();
            Long first = task.getSubTasks().get(0).getId();
            Long second = task.getSubTasks().get(1).getId();

            step("startSubTask(first)", () -> {
                taskService.startSubTask(TENANT_ID, first);
                return taskService.loadSubTask(TENANT_ID, first);
            });
            step("successSubTask(first)", () -> {
                taskService.successSubTask(TENANT_ID, first);
                return taskService.loadSubTask(TENANT_ID, first);
            });
            // The first sub-task has already succeeded and ended statuses refuse every action, so
            // this step prints the exception rather than started.
            step("startSubTask(first) again", () -> {
                taskService.startSubTask(TENANT_ID, first);
                return "started";
            });
            step("startSubTask(second) and failSubTask(second)", () -> {
                SubTask subTask = taskService.loadSubTask(TENANT_ID, second);
                taskService.startSubTask(subTask);
                taskService.failSubTask(subTask, "the printer is out of paper");
                return taskService.loadSubTask(TENANT_ID, second);
            });
            // By now the first sub-task has succeeded and the second has failed, so only the third
            // is still Init.
            step("stopTask", () -> {
                taskService.stopTask(TENANT_ID, taskId);
                return "stopped";
            });
            step("loadTask", () -> taskService.loadTask(TENANT_ID, taskId));
            step("loadSubTasks", () -> taskService.loadSubTasks(TENANT_ID, taskId));
            // Only the tenant is set; TaskAppTranslatorTest shows that a request without
            // pagination reads from row 0 with 20 rows.
            step("queryTasks", () -> queryTasksService.queryTasks(
                    QueryTasksContract.Request.builder().tenantId(TENANT_ID).build()).getResult());
        };
    }
}
