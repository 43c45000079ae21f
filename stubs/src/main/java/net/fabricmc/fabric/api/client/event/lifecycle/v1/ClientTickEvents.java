// Stand-in for Fabric API's ClientTickEvents: keeps the end-of-tick listeners that the launcher's tick runs.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.class_310;

public final class ClientTickEvents {
	public static final Event END_CLIENT_TICK = new Event();

	/** The listeners in the order registered. */
	public static final class Event extends ArrayList<Consumer<class_310>> {
		public void register(Consumer<class_310> listener) {
			add(listener);
		}
	}
}
