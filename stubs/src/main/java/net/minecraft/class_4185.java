// Stand-in for the game's button (class_4185): prints itself when rendered; a left click inside presses it.
package net.minecraft;

import java.util.function.Consumer;

public final class class_4185 {
	private final class_2561 message;
	private final Consumer<class_4185> onPress;
	private int x;
	private int y;
	private int width;
	private int height;

	private class_4185(class_2561 message, Consumer<class_4185> onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	/** The mod never names the builder, so the button builds itself. */
	public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
		return new class_4185(message, onPress);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	void render() {
		System.out.printf("button \"%s\" %d %d %d %d%n", this.message.getString(), this.x, this.y, this.width, this.height);
	}

	boolean click(class_11909 event) {
		if (event.method_74245() != 0
				|| event.comp_4798() < this.x || event.comp_4798() >= this.x + this.width
				|| event.comp_4799() < this.y || event.comp_4799() >= this.y + this.height) {
			return false;
		}
		this.onPress.accept(this);
		return true;
	}
}
