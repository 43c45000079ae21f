// The host's part, played by a stand-in: starts the mod from fabric.mod.json as Fabric would, then plays the
// game from a command script on standard input and prints what is drawn (commands: see README.md).
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11200;
import net.minecraft.class_11909;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_9779;

public final class Launcher {
	private static final class_9779 FRAME_TIMER = runsNormally -> 1.0f;

	public static void main(String[] args) throws Exception {
		FabricLoader.gameDir = Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "");
		class_310 client = new class_310();
		JsonObject mod = read("fabric.mod.json");
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (Object entrypoint : create(entrypoints, "main")) {
			((ModInitializer) entrypoint).onInitialize();
		}
		for (Object entrypoint : create(entrypoints, "client")) {
			((ClientModInitializer) entrypoint).onInitializeClient();
		}
		List<Object> modMenu = create(entrypoints, "modmenu");
		JsonObject lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
		lang.entrySet().forEach(entry -> class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString()));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		double mouseX = 0;
		double mouseY = 0;
		for (String line; (line = in.readLine()) != null; ) {
			String[] word = line.trim().split("\\s+");
			if (word[0].isEmpty() || word[0].startsWith("#")) {
				continue;
			}
			switch (word[0]) {
				case "size" -> {
					client.width = Integer.parseInt(word[1]);
					client.height = Integer.parseInt(word[2]);
				}
				case "join" -> {
					client.field_1687 = new class_1937();
					client.field_1724 = new class_310.LocalPlayer(client.field_1687, UUID.fromString(word[2]),
							class_2561.method_43470(word[1]), new class_634());
				}
				case "listed" -> client.field_1724.field_3944.players.put(UUID.fromString(word[1]),
						new class_640(word[2]));
				case "waypoint" -> client.field_1724.field_3944.method_70936().add(new class_11200(
						id(word[1]), Double.parseDouble(word[2]), Double.parseDouble(word[3])));
				case "turn" -> client.field_1724.yaw = Float.parseFloat(word[1]);
				case "keydown", "keyup", "press" -> {
					int code = Integer.parseInt(word[1]);
					for (class_304 key : KeyBindingHelper.KEYS) {
						if (key.code == code && word[0].equals("press")) {
							key.clicks++;
						} else if (key.code == code) {
							key.down = word[0].equals("keydown");
						}
					}
					// Escape closes any open screen directly here, unlike the game, where the
					// screen handles the key and closes only if method_25421 allows it.
					if (word[0].equals("press") && code == 256 && client.field_1755 != null) {
						client.field_1755.method_25419();
					} else if (word[0].equals("press") && code == 290) {
						client.field_1690.field_1842 = !client.field_1690.field_1842;
					}
				}
				// Listeners run only on a tick command, unlike Fabric, which fires END_CLIENT_TICK
				// after every client tick.
				case "tick" -> ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client));
				case "frame" -> {
					System.out.println("frame");
					class_332 graphics = new class_332(client.width, client.height);
					if (client.field_1724 != null) {
						HudElementRegistry.ELEMENTS.forEach(element -> element.accept(graphics, FRAME_TIMER));
					}
					if (client.field_1755 != null) {
						client.field_1755.method_25394(graphics, (int) mouseX, (int) mouseY, 1.0f);
					}
				}
				case "mouse" -> {
					class_11909 event = new class_11909(Double.parseDouble(word[2]), Double.parseDouble(word[3]),
							Integer.parseInt(word[4]));
					class_437 screen = client.field_1755;
					if (screen != null && word[1].equals("down")) {
						// Every press goes in as a single click, unlike the game, which sets this
						// flag for a quick second click.
						screen.method_25402(event, false);
					} else if (screen != null && word[1].equals("drag")) {
						screen.method_25403(event, event.comp_4798() - mouseX, event.comp_4799() - mouseY);
					} else if (screen != null && word[1].equals("up")) {
						screen.method_25406(event);
					}
					mouseX = event.comp_4798();
					mouseY = event.comp_4799();
				}
				case "modmenu" -> {
					for (Object entrypoint : modMenu) {
						class_437 mods = new class_437(class_2561.method_43470("Mods"));
						// Each modmenu entrypoint's screen opens at once, unlike Mod Menu, which
						// opens it only from the mod's config button.
						client.method_1507(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(mods));
					}
				}
				default -> System.out.println("unknown command: " + line);
			}
		}
	}

	/** A waypoint id that parses as a UUID is a player's; any other is a string id. */
	private static Either<UUID, String> id(String text) {
		try {
			return new Either<>(UUID.fromString(text), null);
		} catch (IllegalArgumentException notUuid) {
			return new Either<>(null, text);
		}
	}

	private static List<Object> create(JsonObject entrypoints, String type) throws ReflectiveOperationException {
		List<Object> created = new ArrayList<>();
		if (entrypoints.has(type)) {
			for (JsonElement name : entrypoints.getAsJsonArray(type)) {
				created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
			}
		}
		return created;
	}

	private static JsonObject read(String resource) throws IOException {
		try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource),
				StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
