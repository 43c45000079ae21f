// Stand-in for the game's player skin (class_8685): the name of its texture.
package net.minecraft;

public record class_8685(String texture) {
}
