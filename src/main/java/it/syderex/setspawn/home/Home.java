/*
 * Captures a Location's world name, coordinates and facing when built, and toLocation turns them
 * back into a Location by looking the world up by name.
 */
package it.syderex.setspawn.home;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A home's place, with the world kept by name as homes.yml stores it.
 */
public class Home {
    private final String world;
    private final double x, y, z;
    private final float pitch, yaw;
    /**
     * Null for a default home, which is made with the one-argument constructor.
     */
    private String homeName;
    private String desc;

    public Home(Location location) {
        // The location must have a world; a null one throws here.
        this.world = location.getWorld().getName();
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.pitch = location.getPitch();
        this.yaw = location.getYaw();
    }

    public Home(Location location, String homeName) {
        this(location);
        this.homeName = homeName;
    }

    public String getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Location toLocation() {
        // Yaw goes before pitch, as the Location constructor takes them; a world that is not
        // loaded gives a null world.
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
