/*
 * Builds thirteen ConfigRecorder.ConfigValidationMetadata entries, each with a property name, a
 * type name as text, an empty list and a default as text or null. It gathers them in one HashSet
 * and passes that set to ConfigRecorder.validateConfigProperties. deploy sets the build step name
 * and calls deploy_0 with a 29-slot array. Odd slots 1 to 25 hold each new entry, and the next
 * even slot repeats the same reference. Slot 27 holds the set, with slot 28 aliasing it, and slot
 * 0 receives the recorder last. No exception handling is present, so anything thrown leaves deploy
 * directly.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigProperties");
        // Slots run from 0 to 28, and index 28 is the highest one written.
        deploy_0(startupContext, new Object[29]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        // This is the only collection built; every add below reaches it through the alias in slot
        // 28.
        objects[27] = new HashSet();
        // Collections.emptyList returns an immutable empty list, so no entry's list can be added
        // to.
        List list1 = Collections.emptyList();
        // The arguments are name, type, list and default; here the type "int" pairs with the
        // default text "60".
        objects[1] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int",
                list1, "60");
        // Each even slot copies the reference from the slot before it, and those even slots are
        // the ones read when filling the set.
        objects[2] = objects[1];
        List list2 = Collections.emptyList();
        objects[3] = new ConfigRecorder.ConfigValidationMetadata("trusty.messaging.nack_on_any_exception",
                "boolean", list2, "false");
        objects[4] = objects[3];
        List list3 = Collections.emptyList();
        objects[5] = new ConfigRecorder.ConfigValidationMetadata("smallrye.messaging.emitter.default-buffer-size",
                "int", list3, "128");
        objects[6] = objects[5];
        List list4 = Collections.emptyList();
        objects[7] = new ConfigRecorder.ConfigValidationMetadata("smallrye-messaging-strict-binding",
                "boolean", list4, "false");
        objects[8] = objects[7];
        List list5 = Collections.emptyList();
        objects[9] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.context.propagation",
                "boolean", list5, "false");
        objects[10] = objects[9];
        List list6 = Collections.emptyList();
        objects[11] = new ConfigRecorder.ConfigValidationMetadata(
                "trusty.explainability.counterfactuals.maxRunningTimeSeconds", "java.lang.Long", list6, "60");
        objects[12] = objects[11];
        List list7 = Collections.emptyList();
        // The default is null here, as for the entry at slot 25, unlike the other eleven, whose
        // defaults are text.
        objects[13] = new ConfigRecorder.ConfigValidationMetadata("trusty.explainability.enabled",
                "java.lang.Boolean", list7, null);
        objects[14] = objects[13];
        List list8 = Collections.emptyList();
        objects[15] = new ConfigRecorder.ConfigValidationMetadata("mp.messaging.emitter.default-buffer-size", "int",
                list8, "128");
        objects[16] = objects[15];
        List list9 = Collections.emptyList();
        // The type is given as the class name java.net.URL, with its default written as URL text.
        objects[17] = new ConfigRecorder.ConfigValidationMetadata("kogito.persistence.redis.url", "java.net.URL",
                list9, "http://localhost:6379");
        objects[18] = objects[17];
        List list10 = Collections.emptyList();
        objects[19] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle",
                "java.lang.String", list10, "rootCause");
        objects[20] = objects[19];
        List list11 = Collections.emptyList();
        objects[21] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome",
                "java.lang.String", list11, "UP");
        objects[22] = objects[21];
        List list12 = Collections.emptyList();
        objects[23] = new ConfigRecorder.ConfigValidationMetadata(
                "trusty.explainability.counterfactual.results.window.length", "int", list12, "10");
        objects[24] = objects[23];
        List list13 = Collections.emptyList();
        objects[25] = new ConfigRecorder.ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix",
                "boolean", list13, null);
        objects[26] = objects[25];
        // The alias is set only after all thirteen entries exist, so each add below targets the
        // set created in slot 27.
        objects[28] = objects[27];
        // Entries are added in build order, from slot 2 to slot 26 in steps of two, but a HashSet
        // keeps no insertion order.
        Object metadata1 = objects[2];
        Object target1 = objects[28];
        ((Collection) target1).add(metadata1);
        Object metadata2 = objects[4];
        Object target2 = objects[28];
        ((Collection) target2).add(metadata2);
        Object metadata3 = objects[6];
        Object target3 = objects[28];
        ((Collection) target3).add(metadata3);
        Object metadata4 = objects[8];
        Object target4 = objects[28];
        ((Collection) target4).add(metadata4);
        Object metadata5 = objects[10];
        Object target5 = objects[28];
        ((Collection) target5).add(metadata5);
        Object metadata6 = objects[12];
        Object target6 = objects[28];
        ((Collection) target6).add(metadata6);
        Object metadata7 = objects[14];
        Object target7 = objects[28];
        ((Collection) target7).add(metadata7);
        Object metadata8 = objects[16];
        Object target8 = objects[28];
        ((Collection) target8).add(metadata8);
        Object metadata9 = objects[18];
        Object target9 = objects[28];
        ((Collection) target9).add(metadata9);
        Object metadata10 = objects[20];
        Object target10 = objects[28];
        ((Collection) target10).add(metadata10);
        Object metadata11 = objects[22];
        Object target11 = objects[28];
        ((Collection) target11).add(metadata11);
        Object metadata12 = objects[24];
        Object target12 = objects[28];
        ((Collection) target12).add(metadata12);
        Object metadata13 = objects[26];
        Object target13 = objects[28];
        ((Collection) target13).add(metadata13);

        // The recorder is created only after the set is complete, so validation receives all the
        // entries at once.
        objects[0] = new ConfigRecorder();
        // The set object from slot 27 itself is handed over as a Set, the same instance each add
        // went into.
        Object allMetadata = objects[28];
        Object recorder = objects[0];
        ((ConfigRecorder) recorder).validateConfigProperties((Set) allMetadata);
    }

}
