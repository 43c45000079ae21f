// Stand-in for the game's key mapping (class_304): its key code, whether it is down, and its unhandled clicks.
package net.minecraft;

public final class class_304 {
	public final int code;
	public boolean down;
	public int clicks;

	public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
		this.code = code;
	}

	/** Takes one click, so each press is handled once. */
	public boolean method_1436() {
		if (this.clicks == 0) {
			return false;
		}
		this.clicks--;
		return true;
	}

	public boolean method_1434() {
		return this.down;
	}

	/** A key mapping category. */
	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
