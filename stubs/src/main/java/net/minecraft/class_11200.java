// Stand-in for the game's tracked waypoint (class_11200): an id at a place on the ground.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.UUID;

public final class class_11200 {
	private final Either<UUID, String> id;
	private final double x;
	private final double z;

	public class_11200(Either<UUID, String> id, double x, double z) {
		this.id = id;
		this.x = x;
		this.z = z;
	}

	public Either<UUID, String> method_70763() {
		return this.id;
	}

	/** Degrees from -180 to 180 that the camera would turn to face this waypoint. */
	public double method_71153(class_1937 level, class_310.Camera camera, class_11728 tickSupplier) {
		class_1297 entity = camera.entity();
		// The partial tick would place a moving camera between ticks; nothing moves between ticks here.
		tickSupplier.get(entity);
		double toWaypoint = Math.toDegrees(Math.atan2(entity.x - this.x, this.z - entity.z));
		return ((toWaypoint - entity.yaw) % 360 + 540) % 360 - 180;
	}

	public double method_70773(class_1297 entity) {
		double dx = this.x - entity.x;
		double dz = this.z - entity.z;
		return dx * dx + dz * dz;
	}
}
