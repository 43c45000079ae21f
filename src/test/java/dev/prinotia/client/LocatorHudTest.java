/*
 * Calls LocatorHud's static helpers directly against the stubbed game classes, with a fresh
 * client, font, connection and player for each test. The player Me shares the connection whose
 * waypoint list and player list the helpers read.
 */
package dev.prinotia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.datafixers.util.Either;

import java.util.UUID;

import net.minecraft.class_1068;
import net.minecraft.class_11200;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_634;
import net.minecraft.class_640;

import org.junit.jupiter.api.Test;

class LocatorHudTest {
	private static final UUID ME = new UUID(1, 1);
	/**
	 * Constructing it also sets the stub's static instance, which method_1551 returns.
	 */
	private final class_310 client = new class_310();
	private final class_327 font = new class_327();
	private final class_634 connection = new class_634();
	private final class_310.LocalPlayer player =
			new class_310.LocalPlayer(new class_1937(), ME, class_2561.method_43470("Me"), this.connection);

	@Test
	void panelSizeKeepsAMinimumTextColumn() {
		// Bob's 18 px and the 6 px of "5" still give 76, so the text column has a floor; "100
		// blocks" is 60 px and adds 28 to make 88.
		assertEquals(76, LocatorHud.width(this.font, class_2561.method_43470("Bob"), class_2561.method_43470("5")));
		assertEquals(88, LocatorHud.width(this.font, class_2561.method_43470("Bob"), class_2561.method_43470("100 blocks")));
		assertEquals(27, LocatorHud.height(this.font));
	}

	@Test
	void distanceIsTheFlooredRootOfTheSquaredDistance() {
		// With the format set to %s, 168 gives a root of 12.96, floored to 12; NaN and infinity
		// give the unknown key as is, since that key has no lang entry here.
		class_2561.LANG.put("prinotia.hud.distance", "%s");
		assertEquals("12", LocatorHud.distanceText(168.0).getString());
		assertEquals("0", LocatorHud.distanceText(-4.0).getString());
		assertEquals("prinotia.hud.distance_unknown", LocatorHud.distanceText(Double.NaN).getString());
		assertEquals("prinotia.hud.distance_unknown", LocatorHud.distanceText(Double.POSITIVE_INFINITY).getString());
	}

	@Test
	void nameAndSkinFollowTheWaypointId() {
		UUID bob = UUID.fromString("b0b00000-0000-0000-0000-000000000002");
		UUID stranger = UUID.fromString("abcdef12-0000-0000-0000-000000000003");
		this.connection.players.put(bob, new class_640("Bob"));
		class_11200 listed = new class_11200(new Either<>(bob, null), 0, 1);
		class_11200 unlisted = new class_11200(new Either<>(stranger, null), 0, 1);
		class_11200 named = new class_11200(new Either<>(null, "spawn"), 0, 1);

		assertEquals("Bob", LocatorHud.resolveName(this.connection, listed));
		assertEquals("skins/Bob", LocatorHud.resolveSkin(this.connection, listed).texture());
		// An unlisted UUID's name is the first eight characters of its string form.
		assertEquals("abcdef12", LocatorHud.resolveName(this.connection, unlisted));
		assertEquals(class_1068.method_4648(stranger), LocatorHud.resolveSkin(this.connection, unlisted));
		assertEquals("spawn", LocatorHud.resolveName(this.connection, named));
		assertEquals(class_1068.method_62620(), LocatorHud.resolveSkin(this.connection, named));
	}

	@Test
	void closestByYawSkipsTheCamerasOwnWaypoint() {
		// The camera follows the local player, so this sets whose own waypoint is skipped.
		this.client.field_1724 = this.player;
		var waypoints = this.connection.method_70936();
		assertNull(closest());
		waypoints.add(new class_11200(new Either<>(ME, null), 0, 50));
		assertNull(closest());

		// From the origin facing yaw 0, ahead is about 5.7 degrees off and aside 45 degrees off,
		// so ahead wins.
		class_11200 ahead = new class_11200(new Either<>(null, "ahead"), -10, 100);
		waypoints.add(new class_11200(new Either<>(null, "aside"), 50, 50));
		waypoints.add(ahead);
		// The same yaw on the other side ties, and the first one visited stays.
		waypoints.add(new class_11200(new Either<>(null, "tie"), 10, 100));
		assertSame(ahead, closest());
	}

	private class_11200 closest() {
		// Every entity's partial tick is 1.0.
		return LocatorHud.closestWaypoint(this.connection, this.player, this.client, runsNormally -> 1.0f);
	}
}
