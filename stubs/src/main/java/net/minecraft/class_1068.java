// Stand-in for the game's default skins (class_1068): one of a few chosen from a UUID, and the generic one.
package net.minecraft;

import java.util.UUID;

public final class class_1068 {
	private static final String[] DEFAULTS = {"alex", "kai", "noor", "steve"};

	public static class_8685 method_4648(UUID uuid) {
		return new class_8685("default/" + DEFAULTS[Math.floorMod(uuid.hashCode(), DEFAULTS.length)]);
	}

	public static class_8685 method_62620() {
		return new class_8685("default/generic");
	}
}
