package dev.prinotia.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11200;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_8685;
import net.minecraft.class_9779;

/**
 * Draws an avatar + name + distance panel for the waypoint closest to the
 * camera's facing direction.
 *
 * <p>Rather than duplicating the bar, we query the connection's waypoint
 * manager directly, compare the relative yaw of each waypoint, and take the
 * smallest one.</p>
 *
 * <p>Only shown while the info key is held; hidden while the GUI is hidden and
 * while the positioning screen is open.</p>
 */
@Environment(EnvType.CLIENT)
public final class LocatorBarOverlay {

	private LocatorBarOverlay() {
	}

	/**
	 * Called for every HUD frame. Nothing is drawn unless every check below passes, and the checks
	 * run before any lookup so no null is dereferenced.
	 */
	public static void render(class_332 graphics, class_9779 deltaTracker) {
		class_310 minecraft = class_310.method_1551();

		// Skipped while HudPositionScreen is open, since that screen draws its own preview.
		if (minecraft.field_1690.field_1842
				|| minecraft.field_1755 instanceof HudPositionScreen
				|| PrinoTiaClient.showInfoKey == null
				|| !PrinoTiaClient.showInfoKey.method_1434()
				|| minecraft.field_1724 == null
				|| minecraft.method_1560() == null
				|| minecraft.field_1687 == null) {
			return;
		}

		class_1297 cameraEntity = minecraft.method_1560();
		class_634 connection = minecraft.field_1724.field_3944;
		class_11200 nearest = LocatorHud.closestWaypoint(connection, cameraEntity, minecraft, deltaTracker);
		// Nothing is drawn when no waypoint other than the camera's own was found.
		if (nearest == null) {
			return;
		}

		class_327 font = minecraft.field_1772;
		class_2561 name = class_2561.method_43470(LocatorHud.resolveName(connection, nearest));
		// distanceText treats this value as a squared distance and takes its root.
		class_2561 distance = LocatorHud.distanceText(nearest.method_70773(cameraEntity));
		class_8685 skin = LocatorHud.resolveSkin(connection, nearest);

		int panelWidth = LocatorHud.width(font, name, distance);
		int panelHeight = LocatorHud.height(font);
		ModConfig config = ModConfig.get();
		// Clamped against the drawing area's size so the whole panel stays on screen.
		int x = config.resolveX(graphics.method_51421(), panelWidth);
		int y = config.resolveY(graphics.method_51443(), panelHeight);

		LocatorHud.render(graphics, font, x, y, skin, name, distance);
	}
}
