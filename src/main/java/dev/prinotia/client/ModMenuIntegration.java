/*
 * Gives the mod menu HudPositionScreen as this mod's config screen, passing its current screen in
 * as the parent to return to.
 */
package dev.prinotia.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return HudPositionScreen::new;
	}
}
