/*
 * Runs the full start and stop cycle through ApplicationImpl, including the listener step. After
 * each test it clears the system property, shuts down Arc and removes the installed config.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @AfterEach
    void restore() {
        System.clearProperty("io.smallrye.health.timeout.seconds");
        Arc.shutdown();
        QuarkusConfigFactory.setConfig(null);
    }

    @Test
    void startRunsTheStepsAndStopShutsTheContainerDown() {
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[0]);
        assertTrue(application.isStarted());
        ArcContainer container = Arc.container();
        assertTrue(container.isRunning());

        application.stop();
        // Stop closes the startup context, and that is what shuts the container down.
        assertFalse(container.isRunning());
    }

    @Test
    void startFailsNamingAWrongValidatedProperty() {
        // This is set as a system property because start reads its config from sources that
        // include system properties, and the validation step then fails on the value that cannot
        // be parsed.
        System.setProperty("io.smallrye.health.timeout.seconds", "ten");
        String message = assertThrows(RuntimeException.class, () -> new ApplicationImpl().start(new String[0]))
                .getMessage();
        assertTrue(message.contains("io.smallrye.health.timeout.seconds"), message);
    }

}
