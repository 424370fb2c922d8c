// Stand-in of Forge's event bus: hands each posted event to the subscribed methods that take it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

public class EventBus {
    private final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(method);
            }
        }
    }

    /**
     * Calls listeners in registration order, with no priorities or cancellation, unlike Forge's
     * bus.
     */
    public void post(Object event) throws ReflectiveOperationException {
        for (Method method : listeners) {
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
    }
}
