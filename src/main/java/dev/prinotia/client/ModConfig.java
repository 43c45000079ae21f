/*
 * Holds the panel's saved top-left position in one shared instance, which load replaces from a
 * JSON file in the config directory and save writes back. Integer.MIN_VALUE in a coordinate marks
 * it unset, and resolveX or resolveY then computes a default that is horizontally centred and near
 * the bottom of the screen. Stored positions are clamped both when set and when resolved, so a
 * position saved on a larger window still lands on screen.
 */
package dev.prinotia.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.prinotia.PrinoTia;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only configuration persisted as JSON in the config directory.
 */
@Environment(EnvType.CLIENT)
public final class ModConfig {
	private static final Logger LOGGER = LoggerFactory.getLogger(PrinoTia.MOD_ID);
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * No clamped position can equal this value, because clamping keeps coordinates at 0 or above.
	 */
	private static final int UNSET = Integer.MIN_VALUE;

	private static ModConfig instance = new ModConfig();

	/** X position of the panel; {@link #UNSET} means follow the default centered layout. */
	public int hudX = UNSET;

	/** Y position of the panel; {@link #UNSET} means follow the default layout above the vanilla bar. */
	public int hudY = UNSET;

	private ModConfig() {
	}

	public static ModConfig get() {
		return instance;
	}

	public static void load() {
		Path path = configPath();
		// A missing file is created from the current defaults.
		if (!Files.isRegularFile(path)) {
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
			ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
			// An empty file, for which Gson returns null, keeps the current instance. A read or
			// parse error does the same and is only logged.
			if (loaded != null) {
				instance = loaded;
			}
		} catch (IOException | JsonParseException exception) {
			LOGGER.warn("Could not read PrinoTia config", exception);
		}
	}

	public static void save() {
		Path path = configPath();
		try {
			// Creates the config directory first, so the write does not fail when it is absent.
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException exception) {
			LOGGER.warn("Could not save PrinoTia config", exception);
		}
	}

	public boolean hasCustomPosition() {
		// True only when both are set. resolveX and resolveY each check their own coordinate
		// separately.
		return this.hudX != UNSET && this.hudY != UNSET;
	}

	public void resetPosition() {
		this.hudX = UNSET;
		this.hudY = UNSET;
	}

	public void setPosition(int x, int y, int screenWidth, int screenHeight, int panelWidth, int panelHeight) {
		// Clamps before storing: on a 320-wide screen with a 76-wide panel, an x of 300 is stored
		// as 244.
		this.hudX = clampX(x, screenWidth, panelWidth);
		this.hudY = clampY(y, screenHeight, panelHeight);
	}

	public int resolveX(int screenWidth, int panelWidth) {
		if (this.hudX == UNSET) {
			// The default centres the panel, for example (320 - 76) / 2 = 122.
			return (screenWidth - panelWidth) / 2;
		}
		return clampX(this.hudX, screenWidth, panelWidth);
	}

	public int resolveY(int screenHeight, int panelHeight) {
		if (this.hudY == UNSET) {
			// Example: a screen height of 240 and a panel height of 27 give 240 - 24 - 5 - 27 - 4
			// = 180.
			return screenHeight - 24 - 5 - panelHeight - 4;
		}
		return clampY(this.hudY, screenHeight, panelHeight);
	}

	private static int clampX(int x, int screenWidth, int panelWidth) {
		// The upper bound is never below 0, so a panel larger than the screen is pinned to 0
		// instead of the clamp range inverting.
		return class_3532.method_15340(x, 0, Math.max(0, screenWidth - panelWidth));
	}

	private static int clampY(int y, int screenHeight, int panelHeight) {
		return class_3532.method_15340(y, 0, Math.max(0, screenHeight - panelHeight));
	}

	private static Path configPath() {
		return FabricLoader.getInstance().getConfigDir().resolve(PrinoTia.MOD_ID + ".json");
	}
}
