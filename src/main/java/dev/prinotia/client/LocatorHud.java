/*
 * Measures and draws the panel of skin face, name and distance, and picks which waypoint it
 * describes. width and height return the same size that render draws, so callers can place the
 * panel with ModConfig.resolveX and resolveY before drawing it. resolveSkin, resolveName and
 * distanceText turn a waypoint into display values, with fallbacks when the player is not in the
 * connection's player list or the distance is not finite. closestWaypoint chooses the waypoint
 * with the smallest absolute yaw difference.
 */
package dev.prinotia.client;

import com.mojang.datafixers.util.Either;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_11200;
import net.minecraft.class_11728;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.minecraft.class_8685;
import net.minecraft.class_9779;

import org.jspecify.annotations.Nullable;

/**
 * Shared rendering for the locator information panel.
 *
 * <p>The overlay feature reuses this component. Config screen uses the same
 * component so dragging it shows the same content size and visual position.</p>
 */
@Environment(EnvType.CLIENT)
public final class LocatorHud {
	/**
	 * Layout constants shared by width, height and render. Changing one moves the content and
	 * resizes the panel in all three at once.
	 */
	public static final int PADDING = 4;
	public static final int FACE_SIZE = 16;
	public static final int FACE_TEXT_GAP = 4;
	public static final int LINE_GAP = 1;
	public static final int MIN_TEXT_WIDTH = 48;

	/**
	 * Colours are ARGB ints. The background's alpha byte is below 0xff, so it is partly
	 * see-through.
	 */
	private static final int BACKGROUND = 0xc0101010;
	private static final int BORDER = 0xff3a3a3a;
	private static final int NAME_COLOR = 0xffffffff;
	private static final int DISTANCE_COLOR = 0xffbfbfbf;

	private LocatorHud() {
	}

	public static int width(class_327 font, class_2561 name, class_2561 distance) {
		// The text column is as wide as the wider of the two lines, but never narrower than
		// MIN_TEXT_WIDTH. Example: a 30 px name and a 20 px distance give a 48 px column and a
		// width of 4 + 16 + 4 + 48 + 4 = 76.
		int textWidth = Math.max(MIN_TEXT_WIDTH, Math.max(font.method_27525(name), font.method_27525(distance)));
		return PADDING + FACE_SIZE + FACE_TEXT_GAP + textWidth + PADDING;
	}

	public static int height(class_327 font) {
		// Content height is the larger of the face and the two text lines plus LINE_GAP. With a
		// line height of 9 the text is 19 high, which beats the 16 px face, so the panel is 4 + 19
		// + 4 = 27.
		int textHeight = Math.max(FACE_SIZE, font.field_2000 * 2 + LINE_GAP);
		return PADDING + textHeight + PADDING;
	}

	public static void render(class_332 graphics, class_327 font, int x, int y, class_8685 skin, class_2561 name, class_2561 distance) {
		// Recomputes w and h from the same inputs instead of taking them as arguments, so the
		// drawn box matches what callers measured for placement.
		int w = width(font, name, distance);
		int h = height(font);

		graphics.method_25294(x, y, x + w, y + h, BACKGROUND);
		// Four one-pixel strips along the edges form the border over the background.
		graphics.method_25294(x, y, x + w, y + 1, BORDER);
		graphics.method_25294(x, y + h - 1, x + w, y + h, BORDER);
		graphics.method_25294(x, y, x + 1, y + h, BORDER);
		graphics.method_25294(x + w - 1, y, x + w, y + h, BORDER);

		int faceX = x + PADDING;
		// The face and the text block are each centred vertically; with h at 27 the face starts at
		// y + 5.
		int faceY = y + (h - FACE_SIZE) / 2;
		class_7532.method_52722(graphics, skin, faceX, faceY, FACE_SIZE);

		int textX = faceX + FACE_SIZE + FACE_TEXT_GAP;
		int textBlockHeight = font.field_2000 * 2 + LINE_GAP;
		int textY = y + (h - textBlockHeight) / 2;
		graphics.method_27535(font, name, textX, textY, NAME_COLOR);
		graphics.method_27535(font, distance, textX, textY + font.field_2000 + LINE_GAP, DISTANCE_COLOR);
	}

	public static class_2561 distanceText(double squaredDistance) {
		if (!Double.isFinite(squaredDistance)) {
			return class_2561.method_43471("prinotia.hud.distance_unknown");
		}
		// Converts a squared distance to whole blocks, for example 150 gives a root of about 12.2,
		// shown as 12. Negative input counts as 0. NaN or infinite values get the unknown-distance
		// text instead.
		int blocks = Math.max(0, class_3532.method_15357(Math.sqrt(Math.max(0.0, squaredDistance))));
		return class_2561.method_43469("prinotia.hud.distance", blocks);
	}

	public static class_8685 resolveSkin(class_634 connection, class_11200 waypoint) {
		// A waypoint keyed by a UUID uses its player list entry's skin when there is one,
		// otherwise a class_1068 skin built from the UUID. A waypoint without a UUID gets the
		// plain class_1068 skin.
		Optional<UUID> uuid = waypoint.method_70763().left();
		if (uuid.isPresent()) {
			class_640 info = connection.method_2871(uuid.get());
			if (info != null) {
				return info.method_52810();
			}
			return class_1068.method_4648(uuid.get());
		}
		return class_1068.method_62620();
	}

	public static String resolveName(class_634 connection, class_11200 waypoint) {
		Either<UUID, String> id = waypoint.method_70763();
		// Same lookup order as resolveSkin: the listed profile name, then the first 8 characters
		// of the UUID string. A waypoint without a UUID uses its string id, or ? if that is
		// absent.
		Optional<UUID> uuid = id.left();
		if (uuid.isPresent()) {
			class_640 info = connection.method_2871(uuid.get());
			if (info != null) {
				return info.method_2966().name();
			}
			return uuid.get().toString().substring(0, 8);
		}
		return id.right().orElse("?");
	}

	public static @Nullable class_11200 closestWaypoint(class_634 connection, class_1297 camera, class_310 minecraft, class_9779 deltaTracker) {
		var waypoints = connection.method_70936();
		// Returns null when method_70952 reports false, or when the only waypoints are the
		// camera's own.
		if (!waypoints.method_70952()) {
			return null;
		}

		class_1937 level = camera.method_73183();
		class_11728 tickSupplier = entity -> deltaTracker.method_60637(!level.method_54719().method_54746(entity));
		// One-element arrays hold the running best because the lambda cannot assign to captured
		// locals.
		class_11200[] best = new class_11200[1];
		double[] bestYaw = new double[] {Double.MAX_VALUE};

		waypoints.method_70954(camera, waypoint -> {
			// Skips the waypoint whose UUID matches the camera entity, so the player never picks
			// themselves.
			boolean isSelf = waypoint.method_70763().left()
					.map(uuid -> uuid.equals(camera.method_5667()))
					.orElse(false);
			if (isSelf) {
				return;
			}

			// The waypoint with the smallest absolute yaw difference to the camera wins.
			double yaw = Math.abs(waypoint.method_71153(level, minecraft.field_1773.method_19418(), tickSupplier));
			// A strict comparison means that, on a tie, the first waypoint visited stays the best.
			if (yaw < bestYaw[0]) {
				bestYaw[0] = yaw;
				best[0] = waypoint;
			}
		});

		return best[0];
	}
}
