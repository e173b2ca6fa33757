// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				try {
					((HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null)).add(event -> {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// Bukkit logs a handler's exception and goes on; here the exception
							// ends callEvent.
							throw new RuntimeException(e.getCause());
						}
					});
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
	}

	public void callEvent(Event event) {
		event.getHandlers().forEach(handler -> handler.accept(event));
	}
}
