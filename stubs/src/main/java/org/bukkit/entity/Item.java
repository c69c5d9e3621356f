// Stand-in for a dropped item entity.
package org.bukkit.entity;

import java.util.List;

public class Item extends Entity {
	public Item(List<Entity> world) {
		super(world);
	}
}
