package it.syderex.setspawn.utils.cuboid;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A location that keeps its world by name, so it can be stored as text and read back.
 */
public class CustomLocation {
    private final String world;
    private final double x, y, z;
    private final float yaw, pitch;

    public CustomLocation(String world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public static CustomLocation fromBukkitLocation(Location location) {
        return new CustomLocation(location.getWorld().getName(), location.getX(), location.getY(), location.getZ(),
                location.getYaw(), location.getPitch());
    }

    /**
     * The world is looked up by name; one that is not loaded gives a Location with a null world.
     */
    public Location toBukkitLocation() {
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }

    /**
     * Written as "world;x;y;z;yaw;pitch", which stringToLocation reads back.
     */
    public static String locationToString(CustomLocation location) {
        return location.world + ";" + location.x + ";" + location.y + ";" + location.z + ";" + location.yaw + ";" + location.pitch;
    }

    /**
     * Throws NullPointerException for null, and an exception for text of another format.
     */
    public static CustomLocation stringToLocation(String text) {
        String[] parts = text.split(";");
        return new CustomLocation(parts[0], Double.parseDouble(parts[1]), Double.parseDouble(parts[2]),
                Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
    }
}
