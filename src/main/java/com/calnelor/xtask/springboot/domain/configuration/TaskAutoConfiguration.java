/*
 * Spring configuration that scans the whole xtask springboot package tree for components and
 * exposes a jOOQ Settings bean.
 */
package com.calnelor.xtask.springboot.domain.configuration;

import org.jooq.conf.Settings;
import org.jooq.conf.SettingsTools;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = "com.calnelor.xtask.springboot")
public class TaskAutoConfiguration {

    private static final Logger log = LoggerFactory.getLogger(TaskAutoConfiguration.class);

    public TaskAutoConfiguration() {
        log.info("TaskAutoConfiguration initialized");
    }

    @Bean
    public Settings createDefaultJooqSettings() {
        Settings settings = SettingsTools.defaultSettings();
        // With schema rendering off, generated SQL names tables without a schema prefix, so the
        // names resolve against the connection's default schema.
        settings.setRenderSchema(false);
        return settings;
    }
}
