/*
 * Tests the Arc step on its own StartupContext, with two recording lambdas placed under the
 * listener keys before deploy. The first test checks that deploy leaves a running container under
 * proxykey125 and a bean container under proxykey127. It also checks that both listeners got that
 * bean container in key order, 35 then 91, and that closing the context stops the container. The
 * second test checks that a throwing listener's exception escapes deploy unchanged.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.runtime.StartupContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ArcProcessorStepTest {

    private final StartupContext startupContext = new StartupContext();

    @AfterEach
    void shutDown() {
        startupContext.close();
        // Arc.shutdown runs after each test so that a container left behind by a failing test does
        // not carry into the next one.
        Arc.shutdown();
    }

    @Test
    void deployStartsTheContainerAndHandsTheBeanContainerToBothListenersInOrder() {
        List<String> calls = new ArrayList<>();
        List<BeanContainer> got = new ArrayList<>();
        startupContext.putValue("proxykey35", (BeanContainerListener) c -> { calls.add("35"); got.add(c); });
        startupContext.putValue("proxykey91", (BeanContainerListener) c -> { calls.add("91"); got.add(c); });

        new ArcProcessor$generateResources_1025303321().deploy(startupContext);

        ArcContainer container = (ArcContainer) startupContext.getValue("proxykey125");
        assertTrue(container.isRunning());
        BeanContainer beanContainer = (BeanContainer) startupContext.getValue("proxykey127");
        assertEquals(List.of("35", "91"), calls);
        // The expected list holds the object stored under proxykey127, so each listener must have
        // received that same bean container.
        assertEquals(List.of(beanContainer, beanContainer), got);
        startupContext.close();
        assertFalse(container.isRunning());
    }

    @Test
    void aListenerThatThrowsFailsDeployWithThatSameException() {
        IllegalStateException failure = new IllegalStateException("listener failed");
        startupContext.putValue("proxykey35", (BeanContainerListener) c -> { throw failure; });
        startupContext.putValue("proxykey91", (BeanContainerListener) c -> { });

        // Using assertSame rather than assertThrows alone proves that deploy rethrows the
        // listener's own exception, not a wrapped or new one.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> new ArcProcessor$generateResources_1025303321().deploy(startupContext)));
    }

}
