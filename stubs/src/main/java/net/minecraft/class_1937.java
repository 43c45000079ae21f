// Stand-in for the game's level (class_1937): only its tick manager.
package net.minecraft;

public final class class_1937 {
	private final TickManager tickManager = new TickManager();

	public TickManager method_54719() {
		return this.tickManager;
	}

	public static final class TickManager {
		/** Nothing freezes entities here. */
		public boolean method_54746(class_1297 entity) {
			return false;
		}
	}
}
