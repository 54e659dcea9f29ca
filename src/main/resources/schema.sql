CREATE TABLE IF NOT EXISTS t_task (
    id BIGINT NOT NULL,
    created_at DATETIME NULL,
    updated_at DATETIME NULL,
    tenant_id BIGINT NULL,
    owner_id VARCHAR(60) NULL,
    owner_name VARCHAR(60) NULL,
    name VARCHAR(100) NULL,
    category VARCHAR(100) NULL,
    type VARCHAR(50) NULL,
    progress INT NULL DEFAULT 0,
    status VARCHAR(30) NULL,
    started_at DATETIME NULL,
    ended_at DATETIME NULL,
    message VARCHAR(1000) NULL,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS t_sub_task (
    id BIGINT NOT NULL,
    task_id BIGINT NOT NULL,
    created_at DATETIME NULL,
    updated_at DATETIME NULL,
    tenant_id BIGINT NULL,
    external_id VARCHAR(100) NULL,
    owner_id VARCHAR(60) NULL,
    owner_name VARCHAR(60) NULL,
    name VARCHAR(100) NULL,
    type VARCHAR(50) NULL,
    progress INT NULL DEFAULT 0,
    status VARCHAR(30) NULL,
    started_at DATETIME NULL,
    ended_at DATETIME NULL,
    message VARCHAR(1000) NULL,
    PRIMARY KEY (id),
    INDEX t_sub_task_external_id_tenant_id_index (external_id, tenant_id),
    INDEX t_sub_task_task_id_tenant_id_progress_index (task_id, tenant_id, progress)
);

CREATE TABLE IF NOT EXISTS t_task_category (
    category VARCHAR(100) NOT NULL,
    created_at DATETIME NULL,
    updated_at DATETIME NULL,
    tenant_id BIGINT NOT NULL,
    PRIMARY KEY (category, tenant_id)
);
