/*
 * Wraps a registrar's components so that creating each named component is recorded as an Android
 * trace section; the returned list keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentProcessor implements ComponentRegistrarProcessor {
    // Wraps the factory of every named component so its creation runs inside a trace section.
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> list = new ArrayList<>();

        for (Component component : componentRegistrar.getComponents()) {
            String traceName = component.getName();

            // Components without a name are added unchanged, with no tracing.
            if (traceName != null) {
                // Held in a separate variable because component is reassigned below, and a lambda
                // may capture only effectively final locals.
                Component original = component;
                component = component.withFactory(componentContainer -> {
                    try {
                        TraceSections.beginSection(traceName);
                        return original.getFactory().create(componentContainer);
                    } finally {
                        TraceSections.endSection();
                    }
                });
            }
            list.add(component);
        }

        return list;
    }
}
