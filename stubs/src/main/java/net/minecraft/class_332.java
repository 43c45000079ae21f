// Stand-in for the game's drawing context (class_332): drawing is not rebuilt, each call prints one line.
package net.minecraft;

/**
 * Fill and text calls print their arguments, with the colour in eight hex digits, instead of
 * drawing pixels.
 */
public final class class_332 {
	private final int width;
	private final int height;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return this.width;
	}

	public int method_51443() {
		return this.height;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d %d %d %d %08x%n", x1, y1, x2, y2, color);
	}

	public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
		System.out.printf("text \"%s\" %d %d %08x%n", text.getString(), x, y, color);
	}

	public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
		System.out.printf("centered \"%s\" %d %d %08x%n", text.getString(), x, y, color);
	}
}
