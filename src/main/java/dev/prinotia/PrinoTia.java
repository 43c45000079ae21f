package dev.prinotia;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

/**
 * Common entry point. The real work happens client-side; see
 * {@link dev.prinotia.client.PrinoTiaClient}.
 */
public class PrinoTia implements ModInitializer {
	public static final String MOD_ID = "prinotia";

	@Override
	public void onInitialize() {
		// Intentionally empty.
	}

	/**
	 * @return a mod-namespaced resource location, e.g. for HUD element ids.
	 */
	public static class_2960 id(String path) {
		// Builds an id in the MOD_ID namespace, so id("main") gives prinotia:main.
		return class_2960.method_60655(MOD_ID, path);
	}
}
