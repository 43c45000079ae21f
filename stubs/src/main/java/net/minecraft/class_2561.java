// Stand-in for the game's text (class_2561): a literal, or a key looked up in the loaded lang file.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class class_2561 {
	/** The lang file's entries, loaded by the launcher. */
	public static final Map<String, String> LANG = new HashMap<>();

	private final String text;
	/** Null for a literal. */
	private final Object[] args;

	private class_2561(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, null);
	}

	public static class_2561 method_43471(String key) {
		return method_43469(key);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	/** Looked up when read, so a text made before the lang file loads still translates. */
	public String getString() {
		String format = this.args == null ? null : LANG.get(this.text);
		return format == null ? this.text : String.format(Locale.ROOT, format, this.args);
	}
}
