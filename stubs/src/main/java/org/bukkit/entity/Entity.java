// Stand-in for a Minecraft entity, which remove() takes out of its world.
package org.bukkit.entity;

import java.util.List;

public class Entity {
	private final List<Entity> world;

	public Entity(List<Entity> world) {
		this.world = world;
		world.add(this);
	}

	public void remove() {
		world.remove(this);
	}
}
