// Stand-in for the game's client (class_310): window size, options, open screen, local player, level, font and camera.
package net.minecraft;

import java.util.UUID;

import org.jspecify.annotations.Nullable;

public final class class_310 {
	private static class_310 instance;

	public final Options field_1690 = new Options();
	public final class_327 field_1772 = new class_327();
	public final GameRenderer field_1773 = new GameRenderer();
	public @Nullable class_437 field_1755;
	public @Nullable LocalPlayer field_1724;
	public @Nullable class_1937 field_1687;
	public int width = 320;
	public int height = 240;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** The camera follows the local player: there is no other view here. */
	public @Nullable class_1297 method_1560() {
		return this.field_1724;
	}

	public void method_1507(@Nullable class_437 screen) {
		this.field_1755 = screen;
		if (screen == null) {
			System.out.println("screen: none");
			return;
		}
		System.out.println("screen: " + screen.title.getString());
		screen.init(this, this.width, this.height);
	}

	public static final class Options {
		/** Hide GUI. */
		public boolean field_1842;
	}

	public final class GameRenderer {
		public Camera method_19418() {
			return new Camera(method_1560());
		}
	}

	public record Camera(class_1297 entity) {
	}

	public static final class LocalPlayer extends class_1297 {
		public final class_634 field_3944;

		public LocalPlayer(class_1937 level, UUID uuid, class_2561 name, class_634 connection) {
			super(level, uuid, name);
			this.field_3944 = connection;
		}

		/** Its list entry's skin, or a default chosen from its UUID. */
		public class_8685 method_52814() {
			class_640 info = this.field_3944.method_2871(method_5667());
			return info != null ? info.method_52810() : class_1068.method_4648(method_5667());
		}
	}
}
