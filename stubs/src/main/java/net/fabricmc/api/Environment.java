// Stand-in for Fabric Loader's @Environment: marks a class for one side; the launcher is always the client.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
