// Stand-in for the game's player face drawer (class_7532): prints the face it would draw.
package net.minecraft;

public final class class_7532 {
	public static void method_52722(class_332 graphics, class_8685 skin, int x, int y, int size) {
		System.out.printf("face %s %d %d %d%n", skin.texture(), x, y, size);
	}
}
