/*
 * Obtains an ArcContainer from ArcRecorder.getContainer using the ShutdownContext read from the
 * startup context, and publishes it under "proxykey125". It then builds a two-element list from
 * the values under "proxykey35" and "proxykey91", passes the container and list to
 * initBeanContainer, and stores the result under "proxykey127". deploy names the build step, then
 * runs deploy_0 with a three-slot scratch array. Throwables are rethrown unchanged through
 * rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        // Slot 0 holds the recorder, and slots 1 and 2 both end up holding the same argument list.
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        try {
            objects[0] = new ArcRecorder();
            Object shutdownContext = startupContext
                    .getValue("io.quarkus.runtime.ShutdownContext");
            Object recorder = objects[0];
            Object container = ((ArcRecorder) recorder).getContainer((ShutdownContext) shutdownContext);
            // The container is read back from this key before initBeanContainer, so the call
            // receives whatever the context holds under it.
            startupContext.putValue("proxykey125", container);
            // The capacity matches the two values added below.
            int initialCapacity = 2;
            objects[1] = new ArrayList(initialCapacity);
            Object list = objects[1];
            Object firstValue = startupContext
                    .getValue("proxykey35");
            ((Collection) list).add(firstValue);
            Object secondValue = startupContext
                    .getValue("proxykey91");
            ((Collection) list).add(secondValue);
            objects[2] = list;
            Object storedContainer = startupContext
                    .getValue("proxykey125");
            Object beanContainerArgs = objects[2];
            Object beanContainer = ((ArcRecorder) recorder).initBeanContainer((ArcContainer) storedContainer,
                    (List) beanContainerArgs);
            startupContext.putValue("proxykey127", beanContainer);
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw is never reached.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions leave undeclared and unwrapped.
        throw (T) thrown;
    }

}
