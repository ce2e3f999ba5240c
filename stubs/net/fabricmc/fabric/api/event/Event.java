// Fabric API stand-in.
package net.fabricmc.fabric.api.event;

import java.util.*;

/**
 * Unlike Fabric's Event, which offers register and an invoker that calls the listeners, this stub
 * exposes the raw listener list for callers to loop over.
 */
public record Event<T>(List<T> listeners) {
	public Event() { this(new ArrayList<>()); }
	public void register(T listener) { listeners.add(listener); }
}
