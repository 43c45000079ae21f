// Stand-in for the game's player list entry (class_640), with the player profile it holds.
package net.minecraft;

public final class class_640 {
	private final Profile profile;

	public class_640(String name) {
		this.profile = new Profile(name);
	}

	public class_8685 method_52810() {
		return new class_8685("skins/" + this.profile.name());
	}

	public Profile method_2966() {
		return this.profile;
	}

	/** Stand-in for the player profile. */
	public record Profile(String name) {
	}
}
