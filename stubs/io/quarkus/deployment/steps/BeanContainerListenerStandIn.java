// Stand-in: the steps of other extensions, not in this project, that store the two bean container
// listeners ArcProcessor$generateResources_1025303321 reads under proxykey35 and proxykey91. Each
// listener only logs which of the two it is and the bean container it got.
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.jboss.logging.Logger;

public class BeanContainerListenerStandIn implements StartupTask {

    private static final Logger LOG = Logger.getLogger(BeanContainerListenerStandIn.class);

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.putValue("proxykey35", listener("first"));
        startupContext.putValue("proxykey91", listener("second"));
    }

    private static BeanContainerListener listener(String which) {
        return beanContainer -> LOG.infof("The %s bean container listener got %s", which, beanContainer);
    }

}
