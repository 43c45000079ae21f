/*
 * Checks ModConfig's default spot, clamping and per-axis fallback on the object ModConfig.get()
 * returns, with the position reset before each test.
 */
package dev.prinotia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModConfigTest {
	private final ModConfig config = ModConfig.get();

	@BeforeEach
	void unsetPosition() {
		this.config.resetPosition();
	}

	@Test
	void defaultSpotIsCentredAboveTheBar() {
		assertFalse(this.config.hasCustomPosition());
		// (320 - 82) / 2 = 119 centres an 82 px panel.
		assertEquals(119, this.config.resolveX(320, 82));
		assertEquals(180, this.config.resolveY(240, 27));
	}

	@Test
	void positionIsClampedOnScreen() {
		this.config.setPosition(500, -20, 320, 240, 82, 27);
		// 500 clamps to 320 - 82 = 238, and -20 clamps to 0.
		assertEquals(238, this.config.hudX);
		assertEquals(0, this.config.hudY);
		// A panel wider than the screen is pinned to the left edge.
		this.config.setPosition(50, 500, 60, 240, 82, 27);
		assertEquals(0, this.config.hudX);
		// 500 clamps to 240 - 27 = 213.
		assertEquals(213, this.config.hudY);
	}

	@Test
	void oneAxisSetKeepsTheDefaultForTheOther() {
		// Setting one axis alone does not count as a custom position, but it still moves that
		// axis.
		this.config.hudX = 10;
		assertFalse(this.config.hasCustomPosition());
		assertEquals(10, this.config.resolveX(320, 82));
		assertEquals(180, this.config.resolveY(240, 27));
	}
}
