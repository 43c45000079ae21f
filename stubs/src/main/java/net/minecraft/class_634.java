// Stand-in for the game's connection (class_634): the player list and the tracked waypoints.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.jspecify.annotations.Nullable;

public final class class_634 {
	public final Map<UUID, class_640> players = new HashMap<>();
	private final Waypoints waypoints = new Waypoints();

	public @Nullable class_640 method_2871(UUID uuid) {
		return this.players.get(uuid);
	}

	public Waypoints method_70936() {
		return this.waypoints;
	}

	/** The tracked waypoints, in the order added. */
	public static final class Waypoints extends ArrayList<class_11200> {
		public boolean method_70952() {
			return !isEmpty();
		}

		public void method_70954(class_1297 entity, Consumer<class_11200> consumer) {
			forEach(consumer);
		}
	}
}
