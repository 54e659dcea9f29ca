package xtasktest;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * An application outside the library's package, so the library comes in through its
 * auto-configuration alone.
 */
@SpringBootApplication
public class TestApplication {
}
