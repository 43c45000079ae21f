// Stand-in for the game's font (class_327): 6 px a character, 9 px a line.
package net.minecraft;

public final class class_327 {
	public final int field_2000 = 9;

	public int method_27525(class_2561 text) {
		return 6 * text.getString().length();
	}
}
