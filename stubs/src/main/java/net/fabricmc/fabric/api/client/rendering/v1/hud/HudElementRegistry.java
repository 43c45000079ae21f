// Stand-in for Fabric API's HudElementRegistry: the HUD elements in drawing order, the info bar first.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
	public static final List<class_2960> IDS = new ArrayList<>(List.of(VanillaHudElements.INFO_BAR));
	/** Drawing is not rebuilt, so the info bar's own element draws nothing. */
	public static final List<BiConsumer<class_332, class_9779>> ELEMENTS = new ArrayList<>(List.of((graphics, tick) -> { }));

	public static void attachElementAfter(class_2960 after, class_2960 id, BiConsumer<class_332, class_9779> element) {
		int at = IDS.indexOf(after) + 1;
		IDS.add(at, id);
		ELEMENTS.add(at, element);
	}
}
