package dev.prinotia.client;

import dev.prinotia.PrinoTia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Client-only setup: keybindings and HUD overlay.
 *
 * <p>One keybinding controls gameplay info mode
 * (show the nearest waypoint, default left Alt). A second control toggles the HUD
 * positioning screen.</p>
 */
@Environment(EnvType.CLIENT)
public class PrinoTiaClient implements ClientModInitializer {

	/** Hold to show the nearest-waypoint info panel. */
	public static class_304 showInfoKey;

	/** Open the screen where the panel position can be adjusted. */
	public static class_304 moveHudKey;

	@Override
	public void onInitializeClient() {
		// Load the config first, so the saved panel position is in place before the overlay or the
		// positioning screen reads ModConfig.get().
		ModConfig.load();

		class_304.class_11900 category =
				class_304.class_11900.method_74698(PrinoTia.id("main"));

		// Default: left Alt.
		showInfoKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.prinotia.show_info",
				class_3675.class_307.field_1668,
				342,
				category));

		// Default: H.
		moveHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.prinotia.move_hud",
				class_3675.class_307.field_1668,
				72,
				category));

		// Draw right after the vanilla info bar.
		HudElementRegistry.attachElementAfter(
				VanillaHudElements.INFO_BAR,
				PrinoTia.id("locator_overlay"),
				LocatorBarOverlay::render);

		// Each press toggles the positioning screen. It closes the screen if it is open. Otherwise
		// it opens one, but only while field_1724 is non-null.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Handles every press queued since the last tick, so two presses in one tick open the
			// screen and close it again.
			while (moveHudKey.method_1436()) {
				if (client.field_1755 instanceof HudPositionScreen) {
					client.field_1755.method_25419();
				} else if (client.field_1724 != null) {
					client.method_1507(new HudPositionScreen());
				}
			}
		});
	}
}
