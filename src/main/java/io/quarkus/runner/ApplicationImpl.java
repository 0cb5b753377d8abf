/*
 * Starts and stops the application: the static block marks the start of static initialization, and
 * main hands the arguments to Quarkus.run. doStart keeps a new StartupContext in a field and
 * installs the normal-mode configuration, shutdown settings and a default log handler. It then
 * deploys three steps in a fixed order against that context and prints the startup time. doStop
 * closes the same context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$generateResources_1025303321;
import io.quarkus.deployment.steps.BeanContainerListenerStandIn;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties1249763973;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.Collections;
import java.util.Optional;
import java.util.logging.Handler;

public class ApplicationImpl extends Application {

    static {
        Timing.staticInitStarted(false);
    }

    private StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        startupContext = new StartupContext();
        startupContext.setCommandLineArguments(args);
        // The configuration is installed before the steps because the validation step at the end
        // checks it, and the tests show that system properties reach it.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        ShutdownConfig shutdownConfig = new ShutdownConfig();
        shutdownConfig.timeout = Optional.empty();
        new ShutdownRecorder(shutdownConfig).setListeners(Collections.emptyList());
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        // This step must run before the Arc step, which reads the two listeners stored here under
        // proxykey35 and proxykey91 and calls them once the bean container exists.
        new BeanContainerListenerStandIn().deploy(startupContext);
        new ArcProcessor$generateResources_1025303321().deploy(startupContext);
        new ConfigBuildStep$validateConfigProperties1249763973().deploy(startupContext);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", Quarkus.class.getPackage().getImplementationVersion(),
                "cdi", LaunchMode.NORMAL.getDefaultProfile(), false, false);
    }

    @Override
    protected void doStop() {
        // Closing the context stops the container that the Arc step started, as
        // ApplicationImplTest checks.
        startupContext.close();
    }

    @Override
    public String getName() {
        return "startup-steps";
    }

}
