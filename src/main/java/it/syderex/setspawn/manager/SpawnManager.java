/*
 * Holds the server spawn point, the two corners of a safe zone and the Cuboid built from them.
 * loadConfig fills these from the main config only when locations.spawn.location exists; otherwise
 * it sets nothing, and a null spawn makes PlayerListener's join teleport fail into its not-set
 * notice.
 */
package it.syderex.setspawn.manager;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.utils.cuboid.Cuboid;
import it.syderex.setspawn.utils.cuboid.CustomLocation;

import org.bukkit.World;

public class SpawnManager {
    private CustomLocation spawnLocation;
    private CustomLocation safezoneMin, safezoneMax;
    private Cuboid cuboid;
    /**
     * loadConfig never assigns this; it changes only through setWorld.
     */
    private World world;

    public void loadConfig() {

        // Steps run in order inside one try: if the min or max corner fails to parse, the spawn is
        // already set but the cuboid is not, and the exception is only printed.
        if (TropicalSpawn.getInstance().getFileManager().getConfig().contains("locations.spawn.location")) {
            try {
                setSpawnLocation(CustomLocation.stringToLocation(TropicalSpawn.getInstance().getFileManager().getConfig().getString("locations.spawn.location")));

                setSafezoneMin(CustomLocation.stringToLocation(TropicalSpawn.getInstance().getFileManager().getConfig().getString("locations.spawn.min")));
                setSafezoneMax(CustomLocation.stringToLocation(TropicalSpawn.getInstance().getFileManager().getConfig().getString("locations.spawn.max")));
                // Must follow the two setters, since it reads the safezoneMin and safezoneMax
                // fields they assign.
                setCuboid(new Cuboid(safezoneMin.toBukkitLocation(), safezoneMax.toBukkitLocation()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public CustomLocation getSpawnLocation() {
        return spawnLocation;
    }

    public CustomLocation getSafezoneMin() {
        return safezoneMin;
    }

    public CustomLocation getSafezoneMax() {
        return safezoneMax;
    }

    public Cuboid getCuboid() {
        return cuboid;
    }

    public World getWorld() {
        return world;
    }

    public void setSpawnLocation(CustomLocation spawnLocation) {
        this.spawnLocation = spawnLocation;
    }

    public void setSafezoneMin(CustomLocation safezoneMin) {
        this.safezoneMin = safezoneMin;
    }

    public void setSafezoneMax(CustomLocation safezoneMax) {
        this.safezoneMax = safezoneMax;
    }

    public void setCuboid(Cuboid cuboid) {
        this.cuboid = cuboid;
    }

    public void setWorld(World world) {
        this.world = world;
    }
}
