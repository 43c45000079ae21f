/*
 * Lets the player drag the locator panel with the left mouse button, previewing it through
 * LocatorHud.render with the local player's name and skin and a fixed 12-block distance. The panel
 * size is recomputed from LocatorHud before each draw, click and drag. Every position goes through
 * ModConfig.setPosition, which clamps it to the screen. The config is written when a drag ends,
 * when the position is reset and when the screen closes.
 */
package dev.prinotia.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_8685;

import org.jspecify.annotations.Nullable;

/**
 * Free-positioning editor for the locator information panel.
 *
 * <p>The preview uses the same rendering method and layout calculation as the
 * real HUD overlay, so what you see here is what appears in-game.</p>
 */
@Environment(EnvType.CLIENT)
public class HudPositionScreen extends class_437 {
	/**
	 * Used where there is no screen to return to, so closing passes null to method_1507.
	 */
	public HudPositionScreen() {
		this(null);
	}
	/**
	 * Screen handed back to method_1507 when this one closes.
	 */
	private final @Nullable class_437 parent;
	private boolean dragging;
	/**
	 * Cursor offset from the panel's top-left corner at press time, so a drag keeps the grab point
	 * under the cursor instead of snapping the corner to it.
	 */
	private double dragOffsetX;
	private double dragOffsetY;
	/**
	 * Cached panel size, refreshed at the start of each handler that uses it, since the preview
	 * name depends on whether a local player exists.
	 */
	private int panelWidth;
	private int panelHeight;

	public HudPositionScreen(@Nullable class_437 parent) {
		super(class_2561.method_43471("prinotia.screen.move_hud"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		refreshPanelSize();
		ModConfig config = ModConfig.get();
		if (!config.hasCustomPosition()) {
			config.setPosition(
					config.resolveX(this.field_22789, this.panelWidth),
					config.resolveY(this.field_22790, this.panelHeight),
					this.field_22789,
					this.field_22790,
					this.panelWidth,
					this.panelHeight);
		}

		// Reset clears the position, immediately stores the default for the current screen size
		// again, then saves. The button is 100 by 20, centred, 28 px above the bottom.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("prinotia.screen.reset"), button -> {
			ModConfig.get().resetPosition();
			ModConfig.get().setPosition(
					ModConfig.get().resolveX(this.field_22789, this.panelWidth),
					ModConfig.get().resolveY(this.field_22790, this.panelHeight),
					this.field_22789,
					this.field_22790,
					this.panelWidth,
					this.panelHeight);
			ModConfig.save();
		}).method_46434(this.field_22789 / 2 - 50, this.field_22790 - 28, 100, 20).method_46431());
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		// Draws the hint 12 px from the top, then the preview at the resolved position with a
		// fixed distance of 12, matching the text that refreshPanelSize measures.
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		refreshPanelSize();

		class_2561 hint = class_2561.method_43471("prinotia.screen.move_hud.hint");
		graphics.method_27534(this.field_22793, hint, this.field_22789 / 2, 12, 0xffffffff);

		class_2561 previewName = previewName();
		class_2561 previewDistance = class_2561.method_43469("prinotia.hud.distance", 12);
		class_8685 skin = this.field_22787.field_1724 != null ? this.field_22787.field_1724.method_52814() : class_1068.method_62620();
		ModConfig config = ModConfig.get();

		int x = config.resolveX(this.field_22789, this.panelWidth);
		int y = config.resolveY(this.field_22790, this.panelHeight);
		LocatorHud.render(graphics, this.field_22793, x, y, skin, previewName, previewDistance);
	}

	@Override
	public boolean method_25402(class_11909 event, boolean doubleClick) {
		refreshPanelSize();
		ModConfig config = ModConfig.get();
		int x = config.resolveX(this.field_22789, this.panelWidth);
		int y = config.resolveY(this.field_22790, this.panelHeight);
		// Only the left button inside the half-open box [x, x + panelWidth) by [y, y +
		// panelHeight) starts a drag; other clicks go to the superclass. Example: with the panel
		// at x 122, a click at 130 gives a dragOffsetX of 8.
		if (event.method_74245() == 0
				&& event.comp_4798() >= x && event.comp_4798() < x + this.panelWidth
				&& event.comp_4799() >= y && event.comp_4799() < y + this.panelHeight) {
			this.dragging = true;
			this.dragOffsetX = event.comp_4798() - x;
			this.dragOffsetY = event.comp_4799() - y;
			return true;
		}
		return super.method_25402(event, doubleClick);
	}

	@Override
	public boolean method_25403(class_11909 event, double dragX, double dragY) {
		if (this.dragging && event.method_74245() == 0) {
			refreshPanelSize();
			// The new corner is the cursor minus the grab offset, rounded to ints and clamped by
			// setPosition. Nothing is saved until the button is released.
			ModConfig.get().setPosition(
					(int) Math.round(event.comp_4798() - this.dragOffsetX),
					(int) Math.round(event.comp_4799() - this.dragOffsetY),
					this.field_22789,
					this.field_22790,
					this.panelWidth,
					this.panelHeight);
			return true;
		}
		return super.method_25403(event, dragX, dragY);
	}

	@Override
	public boolean method_25406(class_11909 event) {
		// Ends the drag and writes the config once per drag rather than on every move.
		if (event.method_74245() == 0 && this.dragging) {
			this.dragging = false;
			ModConfig.save();
			return true;
		}
		return super.method_25406(event);
	}

	@Override
	public void method_25419() {
		// Saves before switching screens, so a position pinned in method_25426 is kept even
		// without any drag.
		ModConfig.save();
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	/**
	 * Measures with the same preview name and distance that method_25394 draws, so the click
	 * bounds match the drawn panel.
	 */
	private void refreshPanelSize() {
		class_2561 previewName = previewName();
		class_2561 previewDistance = class_2561.method_43469("prinotia.hud.distance", 12);
		this.panelWidth = LocatorHud.width(this.field_22793, previewName, previewDistance);
		this.panelHeight = LocatorHud.height(this.field_22793);
	}

	private class_2561 previewName() {
		// Falls back to the literal Player when there is no local player.
		if (this.field_22787.field_1724 != null) {
			return this.field_22787.field_1724.method_5477();
		}
		return class_2561.method_43470("Player");
	}
}
