/*
 * One row of the task list as the query hands it out: the task's fields, its times as text, and
 * the actions its status allows. QueryTasksServiceTest expects Stop for an Init task and none for
 * a Stopped one.
 */
package com.calnelor.xtask.springboot.application.model;

import com.calnelor.xtask.springboot.domain.model.TaskStatus;

import java.util.List;

import lombok.Data;

/**
 * 任务列表中的一个任务，时间格式yyyy-MM-dd HH:mm:ss
 */
@Data
public class TaskDto {

  private Long id;

  private String createdAt;

  private String updatedAt;

  private Long tenantId;

  private String name;

  private String category;

  private String type;

  private int progress;

  private TaskStatus status;

  private String ownerId;

  private String ownerName;

  private String startedAt;

  private String endedAt;

  private String message;

  /**
   * 当前状态下可执行的操作
   */
  private List<TaskStatus.Action> operations;
}
