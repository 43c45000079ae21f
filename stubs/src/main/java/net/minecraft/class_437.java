// Stand-in for the game's screen (class_437): a title, its size and buttons, and the mouse events it gets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	final class_2561 title;
	protected class_310 field_22787;
	protected class_327 field_22793;
	protected int field_22789;
	protected int field_22790;
	private final List<class_4185> buttons = new ArrayList<>();

	public class_437(class_2561 title) {
		this.title = title;
	}

	/** Sizes the screen and builds its buttons anew, as each opening does. */
	void init(class_310 minecraft, int width, int height) {
		this.field_22787 = minecraft;
		this.field_22793 = minecraft.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		this.buttons.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		this.buttons.forEach(class_4185::render);
	}

	public boolean method_25402(class_11909 event, boolean doubleClick) {
		return this.buttons.stream().anyMatch(button -> button.click(event));
	}

	public boolean method_25403(class_11909 event, double dragX, double dragY) {
		return false;
	}

	public boolean method_25406(class_11909 event) {
		return false;
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	protected class_4185 method_37063(class_4185 button) {
		this.buttons.add(button);
		return button;
	}
}
