/*
 * Plays the mod end to end: each run starts host.Launcher in a separate JVM, writes a command
 * script to its standard input and returns everything it printed. Tests compare those draw lines
 * and the config/prinotia.json left in the temporary game folder, and a config written there
 * before a run is what the mod reads when it starts.
 */
package dev.prinotia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's jobs, played from a script through the launcher as the host starts them. */
class LauncherJobsTest {
	private static final String JOIN = "join Me 11111111-1111-1111-1111-111111111111\n";
	private static final String PANEL_HELD = "waypoint spawn 0 10\nkeydown 342\nframe\n";

	@TempDir
	Path gameDir;

	/** Each script starts the mod in a JVM of its own, so every run begins from a fresh game. */
	private String run(String script) throws IOException, InterruptedException {
		// Uses the same Java and class path, so the launcher finds the mod and its resources;
		// stderr is merged so that logged warnings appear in the returned output.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "host.Launcher", "--gameDir", this.gameDir.toString())
				.redirectErrorStream(true)
				.start();
		try (OutputStream in = process.getOutputStream()) {
			in.write(script.getBytes(StandardCharsets.UTF_8));
		}
		// Output is read fully before waiting, since a child that fills the pipe would block and
		// never exit.
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), out);
		return out;
	}

	private Path config() {
		return this.gameDir.resolve("config/prinotia.json");
	}

	private String savedPosition() throws IOException {
		// Whitespace is stripped so the check does not depend on how the JSON was formatted.
		return Files.readString(config()).replaceAll("\\s", "");
	}

	@Test
	void startsAndShowsTheWaypointFacedWhileTheKeyIsHeld() throws Exception {
		String out = run(JOIN
				+ "listed 22222222-2222-2222-2222-222222222222 Bob\n"
				+ "waypoint 11111111-1111-1111-1111-111111111111 0 50\n"
				+ "waypoint 22222222-2222-2222-2222-222222222222 10 100\n"
				+ "waypoint spawn -100 10\n"
				+ "frame\nkeydown 342\nframe\nkeyup 342\nframe\nkeydown 342\npress 290\nframe\n");
		// Only the frame with the key held and hide-GUI off draws the panel. Bob's distance is the
		// floor of sqrt(100 + 10000) ≈ 100.5, and the 88 px panel is centred at (320 - 88) / 2 =
		// 116.
		assertEquals("""
				frame
				frame
				fill 116 180 204 207 c0101010
				fill 116 180 204 181 ff3a3a3a
				fill 116 206 204 207 ff3a3a3a
				fill 116 180 117 207 ff3a3a3a
				fill 203 180 204 207 ff3a3a3a
				face skins/Bob 120 185 16
				text "Bob" 140 184 ffffffff
				text "100 blocks" 140 194 ffbfbfbf
				frame
				frame
				""", out);
		// The file is written even though the panel was never moved, with both coordinates at
		// Integer.MIN_VALUE.
		assertEquals("{\"hudX\":-2147483648,\"hudY\":-2147483648}", savedPosition());
	}

	@Test
	void movingKeyOpensAndClosesThePositioningScreen() throws Exception {
		// The first press 72 comes before join and opens nothing; the two presses before the last
		// tick both take effect in that tick, opening and then closing the screen.
		String out = run("press 72\ntick\n" + JOIN + "waypoint spawn 0 10\nkeydown 342\n"
				+ "press 72\ntick\nframe\npress 72\ntick\npress 72\ntick\npress 256\npress 72\npress 72\ntick\n");
		// No HUD fill comes before the button, so the panel itself is not drawn while the screen
		// is open; the fills after the title are the screen's preview.
		assertEquals("""
				screen: Move Waypoint Panel
				frame
				button "Reset" 110 212 100 20
				centered "Drag the panel to move it" 160 12 ffffffff
				fill 119 180 201 207 c0101010
				fill 119 180 201 181 ff3a3a3a
				fill 119 206 201 207 ff3a3a3a
				fill 119 180 120 207 ff3a3a3a
				fill 200 180 201 207 ff3a3a3a
				face default/alex 123 185 16
				text "Me" 143 184 ffffffff
				text "12 blocks" 143 194 ffbfbfbf
				screen: none
				screen: Move Waypoint Panel
				screen: none
				screen: Move Waypoint Panel
				screen: none
				""", out);
		assertEquals("{\"hudX\":119,\"hudY\":180}", savedPosition());
	}

	@Test
	void draggingMovesThePanelOnScreenAndReleaseSavesIt() throws Exception {
		// A press outside the panel and a button 1 press inside it both leave the panel in place,
		// as the frame shows.
		String out = run(JOIN + "press 72\ntick\n"
				+ "mouse down 300 10 0\nmouse drag 20 20 0\nmouse up 20 20 0\n"
				+ "mouse down 130 190 1\nmouse drag 20 20 1\nmouse up 20 20 1\nframe\n"
				+ "mouse down 130 190 0\nmouse drag 5 300 0\nmouse up 5 300 0\n");
		assertTrue(out.contains("fill 119 180 201 207 c0101010"), out);
		// The grab point stays 11 px right of and 10 px below the corner, then the panel is clamped.
		assertEquals("{\"hudX\":0,\"hudY\":213}", savedPosition());
		assertTrue(run(JOIN + PANEL_HELD).contains("fill 0 213 82 240 c0101010"));
	}

	@Test
	void resetPutsThePanelBackAtTheDefaultSpot() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "{\"hudX\": 5, \"hudY\": 6}");
		// The Reset button spans x 110 to 209 and y 212 to 231, so a left press at 160, 222 hits
		// it.
		String out = run(JOIN + "press 72\ntick\nframe\nmouse down 160 222 0\n");
		assertTrue(out.contains("fill 5 6 87 33 c0101010"), out);
		assertEquals("{\"hudX\":119,\"hudY\":180}", savedPosition());
	}

	@Test
	void modMenuOpensTheScreenOverItsOwn() throws Exception {
		String out = run("modmenu\nframe\npress 256\n");
		assertTrue(out.startsWith("screen: Move Waypoint Panel\n"), out);
		assertTrue(out.contains("face default/generic 123 185 16\ntext \"Player\" 143 184"), out);
		assertTrue(out.endsWith("screen: Mods\n"), out);
	}

	@Test
	void savedPositionIsUsedFromTheNextStart() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "{\"hudX\": 300, \"hudY\": 5}");
		// The saved x of 300 is clamped to 200 - 82 = 118 on a 200 px wide window; y 5 fits and
		// stays.
		assertTrue(run("size 200 150\n" + JOIN + PANEL_HELD).contains("fill 118 5 200 32 c0101010"));

		Files.writeString(config(), "not json {");
		String out = run(JOIN + PANEL_HELD);
		assertTrue(out.contains("WARN prinotia - Could not read PrinoTia config"), out);
		assertTrue(out.contains("fill 119 180 201 207 c0101010"), out);
	}
}
