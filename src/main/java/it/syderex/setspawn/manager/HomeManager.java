/*
 * Reads and writes player homes in the homes.yml configuration held by TropicalSpawn's file
 * manager. teleportHome and listHomes check hasUnknownHomes and hasNamedHomes first, then read
 * locations back through getHomeLocationFromConfig. Every save or delete changes the in-memory
 * config and writes homes.yml at once. getPlayersNamedHomes builds a fresh map from the config on
 * each call rather than caching.
 */
package it.syderex.setspawn.manager;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;
import it.syderex.setspawn.home.Home;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * homes.yml holds a default home under "unknownHomes.<key>" and named homes under
 * "allNamedHomes.<key>.<name>". The key is the player's name, which every caller passes as
 * playerName.
 */
public class HomeManager {


    /**
     * Argument count picks the target: none means the default home, one a named home, more a usage
     * line. Returns true only after a teleport; with home "base" stored, args ["base"] teleports,
     * ["Base"] does not, since map keys match case-sensitively.
     */
    public boolean teleportHome(Player player, String playerName, String[] args) {

        if (args.length < 1) {


            if (!hasUnknownHomes(playerName)) {
                player.sendMessage(ConfigFields.NO_HOME.getString()
                );
                return false;
            }
            player.teleport(getPlayersUnnamedHome(playerName));

            player.sendMessage(ConfigFields.HOME_TELEPORT.getString());

            return true;

        }
        if (args.length > 1) {
            player.sendMessage("§cUsage: /home <name>");
            return false;
        }

        // hasNamedHomes must come first because getPlayersNamedHomes throws a NullPointerException
        // when the player has no named-home section.
        if (hasNamedHomes(playerName)) {
            if (getPlayersNamedHomes(playerName).containsKey(args[0])) {
                player.teleport(getNamedHomeLocation(playerName, args[0]));

                player.sendMessage(ConfigFields.HOME_TELEPORT.getString());

                return true;
            }
        }
        // Reached both when the player has no named homes and when the name is unknown; %home%
        // becomes the requested name.
        player.sendMessage(ConfigFields.HOME_NOT_VALID.getString().replace("%home%", args[0]));
        return false;


    }

    /**
     * Setting the path to null removes that home's whole subtree from the config before homes.yml
     * is saved.
     */
    public void deleteNamedHome(String playerName, String homeName) {
        String path = "allNamedHomes." + playerName + "." + homeName;
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path, null);
        TropicalSpawn.getInstance().getFileManager().saveConfiguration(TropicalSpawn.getInstance().getFileManager().getHomes(), "homes.yml");
    }

    public void deleteUnknownHome(String playerName) {
        String path = "unknownHomes." + playerName;
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path, null);
        TropicalSpawn.getInstance().getFileManager().saveConfiguration(TropicalSpawn.getInstance().getFileManager().getHomes(), "homes.yml");
    }

    /**
     * Throws a NullPointerException when homeName is not a key of the player's named homes, so
     * callers check containsKey first as teleportHome does.
     */
    public Location getNamedHomeLocation(String playerName, String homeName) {
        return getPlayersNamedHomes(playerName).get(homeName).toLocation();
    }

    /**
     * Always ends with a closing divider: with only named homes it prints its own header first,
     * with both kinds it continues listHomes' block, and with no homes the player sees a lone
     * divider.
     */
    private void checkForNamedHomes(Player p, String playerName) {
        if (hasNamedHomes(playerName)) {
            // listHomes has already sent the divider and header above a default home.
            if (!hasUnknownHomes(playerName)) {
                p.sendMessage("§7§m------------------------------------");

                p.sendMessage("§2§lYour homes:");
                p.sendMessage("");
            }
            // getPlayersNamedHomes re-reads every named home from the config on each call, here
            // once for the key set and again per listed home.
            for (String id : getPlayersNamedHomes(playerName).keySet()) {

                String world = getPlayersNamedHomes(playerName).get(id).getWorld();
                p.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.WHITE + id + ChatColor.DARK_GRAY + " ❘ " +
                        ChatColor.GREEN + "World: " + ChatColor.WHITE + world);
            }
        }
        p.sendMessage("§7§m------------------------------------");
    }

    public Location getPlayersUnnamedHome(String playerName) {
        String path = "unknownHomes." + playerName;
        return getHomeLocationFromConfig(path);
    }

    public boolean hasUnknownHomes(String playerName) {
        return TropicalSpawn.getInstance().getFileManager().getHomes().contains("unknownHomes." + playerName);
    }

    public void listHomes(Player player) {

        if (hasUnknownHomes(player.getName())) {
            player.sendMessage("§7§m------------------------------------");
            player.sendMessage("§2§lYour homes:");
            player.sendMessage("");
            // Bukkit's getWorld yields null for an unloaded or unknown world name, and getName on
            // that null would throw.
            String world = getPlayersUnnamedHome(player.getName()).getWorld().getName();
            player.sendMessage(ChatColor.GREEN + "Default Home" + ChatColor.DARK_GRAY + " ❘ " +
                    ChatColor.GREEN + "World: " + ChatColor.WHITE + world);
        }


        checkForNamedHomes(player, player.getName());


    }

    /**
     * Saving under an existing name overwrites that home's fields, since the path is built from
     * the home name alone.
     */
    public void saveNamedHome(String playerName, Home home) {
        String path = "allNamedHomes." + playerName + "." + home.getHomeName();
        saveHomeToConfig(home, path);
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".desc", home.getDesc());
        TropicalSpawn.getInstance().getFileManager().saveConfiguration(TropicalSpawn.getInstance().getFileManager().getHomes(), "homes.yml");
    }


    /**
     * The default home, which getPlayersUnnamedHome reads back; homes.yml is written at once.
     */
    public void saveUnknownHome(String playerName, Home home) {
        saveHomeToConfig(home, "unknownHomes." + playerName);
        TropicalSpawn.getInstance().getFileManager().saveConfiguration(TropicalSpawn.getInstance().getFileManager().getHomes(), "homes.yml");
    }

    /**
     * Writes only the six fields getHomeLocationFromConfig reads back and does not save; each
     * caller saves homes.yml afterwards.
     */
    private void saveHomeToConfig(Home home, String path) {
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".world", home.getWorld());
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".x", home.getX());
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".y", home.getY());
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".z", home.getZ());
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".pitch", home.getPitch());
        TropicalSpawn.getInstance().getFileManager().getHomes().set(path + ".yaw", home.getYaw());
    }


    public boolean hasNamedHomes(String playerName) {
        return TropicalSpawn.getInstance().getFileManager().getHomes().contains("allNamedHomes." + playerName) &&
                TropicalSpawn.getInstance().getFileManager().getHomes().isSet("allNamedHomes." + playerName);
    }


    /**
     * World name, pitch and yaw must be present or requireNonNull throws, while a missing x, y or
     * z reads as 0.0. Pitch and yaw are read as text and parsed, so non-numeric text throws
     * NumberFormatException. The Location constructor takes yaw before pitch.
     */
    private Location getHomeLocationFromConfig(String path) {

        World world = Bukkit.getServer().getWorld(Objects.requireNonNull(TropicalSpawn.getInstance().getFileManager().getHomes().getString(path + ".world")));
        double x = TropicalSpawn.getInstance().getFileManager().getHomes().getDouble(path + ".x");
        double y = TropicalSpawn.getInstance().getFileManager().getHomes().getDouble(path + ".y");
        double z = TropicalSpawn.getInstance().getFileManager().getHomes().getDouble(path + ".z");
        float pitch = Float.parseFloat(Objects.requireNonNull(TropicalSpawn.getInstance().getFileManager().getHomes().getString(path + ".pitch")));
        float yaw = Float.parseFloat(Objects.requireNonNull(TropicalSpawn.getInstance().getFileManager().getHomes().getString(path + ".yaw")));

        return new Location(world, x, y, z, yaw, pitch);
    }

    public HashMap<String, Home> getPlayersNamedHomes(String playerName) {
        HashMap<String, Home> playersNamedHomes = new HashMap<>();
        String homesPath = "allNamedHomes." + playerName;

        // getKeys(false) lists only the direct children of the player's section, one key per home
        // name.
        for (String id : Objects.requireNonNull(TropicalSpawn.getInstance().getFileManager().getHomes().getConfigurationSection(homesPath)).getKeys(false)) {
            String path = homesPath + "." + id + ".";
            Home home = new Home(getHomeLocationFromConfig(path));
            if (TropicalSpawn.getInstance().getFileManager().getHomes().isSet(path + ".desc")) {
                home.setDesc(TropicalSpawn.getInstance().getFileManager().getHomes().getString(path + ".desc"));
            }
            playersNamedHomes.put(id, home);
        }
        return playersNamedHomes;
    }


}
