// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Hands each event to every registered @EventHandler method whose parameter takes it. */
public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Ignores plugin; Bukkit throws for a disabled plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // No priority ordering here; Bukkit calls handlers by EventPriority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
