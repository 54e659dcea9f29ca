package com.calnelor.xtask.springboot.domain.model;

import com.calnelor.xtask.springboot.domain.exception.TaskException;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Input for creating a main task with its sub-tasks.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TaskToCreate implements Verifiable {

    private Long tenantId;

    /**
     * Empty or missing, the task is named after its id.
     */
    private String name;

    private String category;

    private String type;

    private String ownerId;

    private String ownerName;

    private List<SubTaskToCreate> subTasks;

    /**
     * Most unfinished (Init or Running) tasks that the tenant may hold in the category.
     */
    private Integer limitOfCategory;

    @Override
    public void verify() {
        if (tenantId == null) {
            throw TaskException.create("任务创建失败：租户ID不能为空");
        }
        if (category == null) {
            throw TaskException.create("任务创建失败：任务分类不能为空");
        }
        if (limitOfCategory == null) {
            throw TaskException.create("任务创建失败：任务分类的数量上限不能为空");
        }
    }
}
