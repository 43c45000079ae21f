// Stand-in for the game's entity (class_1297): a level, a UUID, a name, a place on the ground and a yaw.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final class_1937 level;
	private final UUID uuid;
	private final class_2561 name;
	public double x;
	public double z;
	/** Degrees: 0 faces +Z, 90 faces -X. */
	public float yaw;

	public class_1297(class_1937 level, UUID uuid, class_2561 name) {
		this.level = level;
		this.uuid = uuid;
		this.name = name;
	}

	public class_1937 method_73183() {
		return this.level;
	}

	public UUID method_5667() {
		return this.uuid;
	}

	public class_2561 method_5477() {
		return this.name;
	}
}
