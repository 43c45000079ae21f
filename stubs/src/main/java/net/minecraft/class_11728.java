// Stand-in for the game's partial tick supplier (class_11728): an entity's partial tick.
package net.minecraft;

public interface class_11728 {
	float get(class_1297 entity);
}
