package it.syderex.setspawn.utils.cuboid;

import org.bukkit.Location;

/**
 * The box between two corner locations: the spawn's safezone.
 */
public class Cuboid {
    private final Location first;
    private final Location second;

    public Cuboid(Location first, Location second) {
        this.first = first;
        this.second = second;
    }
}
