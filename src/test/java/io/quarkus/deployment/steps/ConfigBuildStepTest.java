/*
 * Tests the config validation step against a configuration built only from the given map,
 * installed through QuarkusConfigFactory before deploy and removed after each test. When the two
 * properties that must be set are present, deploy returns. When values are wrong or missing,
 * deploy throws one RuntimeException whose message names each offending property and none of the
 * valid or unset ones.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigBuildStepTest {

    @AfterEach
    void uninstallConfig() {
        QuarkusConfigFactory.setConfig(null);
    }

    /**
     * The map is the only source added, so system properties and environment variables cannot
     * change the outcome.
     */
    private static void deployWith(Map<String, String> properties) {
        QuarkusConfigFactory.setConfig(new SmallRyeConfigBuilder()
                .withSources(new PropertiesConfigSource(properties, "test", 100)).build());
        new ConfigBuildStep$validateConfigProperties1249763973().deploy(new StartupContext());
    }

    @Test
    void deployPassesWhenTheTwoPropertiesWithoutDefaultAreSet() {
        deployWith(Map.of("trusty.explainability.enabled", "true",
                "quarkus.http.proxy.enable-forwarded-prefix", "false"));
    }

    @Test
    void deployFailsNamingEachWrongOrMissingProperty() {
        String message = assertThrows(RuntimeException.class, () -> deployWith(Map.of(
                "io.smallrye.health.timeout.seconds", "ten",
                "kogito.persistence.redis.url", "not a url",
                "quarkus.http.proxy.enable-forwarded-prefix", "true"))).getMessage();

        // trusty.explainability.enabled is absent from the map, so it must be reported as missing
        // alongside the two values that cannot be parsed.
        for (String wrong : List.of("io.smallrye.health.timeout.seconds", "kogito.persistence.redis.url",
                "trusty.explainability.enabled")) {
            assertTrue(message.contains(wrong), message);
        }
        // The last two keys are never set, so the message must not report them, which shows that
        // their absence is not an error.
        for (String valid : List.of("quarkus.http.proxy.enable-forwarded-prefix",
                "trusty.explainability.counterfactual.results.window.length", "mp.messaging.emitter.default-buffer-size")) {
            assertFalse(message.contains(valid), message);
        }
    }

}
