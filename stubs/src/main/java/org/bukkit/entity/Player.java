// Stand-in for the Bukkit API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** The host's one player: what it receives and each teleport are printed, a line each. */
public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();
    private boolean op = true;
    private Location location;

    public Player(String name, Location location, PrintStream out) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.location = location;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    /** Host part: the player walks there. */
    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        out.println(name + " teleported to " + location);
        return true;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    /** An op holds every node; anyone else only the nodes granted. */
    @Override
    public boolean hasPermission(String name) {
        return op || permissions.contains(name);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Host part: grants one node. */
    public void addPermission(String node) {
        permissions.add(node);
    }
}
