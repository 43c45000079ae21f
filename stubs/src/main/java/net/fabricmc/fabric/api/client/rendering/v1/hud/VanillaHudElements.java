// Stand-in for Fabric API's VanillaHudElements: the id of the game's own info bar.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
	public static final class_2960 INFO_BAR = class_2960.method_60655("minecraft", "info_bar");
}
