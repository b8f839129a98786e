/*
 * Boots the plugin. onEnable builds the file, spawn and home managers, loads the saved spawn,
 * binds an executor to each command and registers the player listener. Other code reaches this
 * object through the static getInstance and reaches the managers through the getters, so those
 * calls only work once onEnable has run. The tasks map is shared state that getTasks hands out for
 * pending warps.
 */
package it.syderex.setspawn;

import it.syderex.setspawn.commands.DelHomeCommand;
import it.syderex.setspawn.commands.DelWarpCommand;
import it.syderex.setspawn.commands.HomeCommand;
import it.syderex.setspawn.commands.HomeListCommand;
import it.syderex.setspawn.commands.SetHomeCommand;
import it.syderex.setspawn.commands.SetSpawnCommand;
import it.syderex.setspawn.commands.SetWarpCommand;
import it.syderex.setspawn.commands.SpawnCommand;
import it.syderex.setspawn.commands.TropicalSpawnCommand;
import it.syderex.setspawn.commands.WarpCommand;
import it.syderex.setspawn.commands.WarpListCommand;
import it.syderex.setspawn.listener.PlayerListener;
import it.syderex.setspawn.manager.FileManager;
import it.syderex.setspawn.manager.HomeManager;
import it.syderex.setspawn.manager.SpawnManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

/**
 * The main class that the server loads: it creates the managers, loads the spawn, and sets the
 * executor of each command of plugin.yml.
 */
public class TropicalSpawn extends JavaPlugin {
    private static TropicalSpawn instance;

    private FileManager fileManager;
    private SpawnManager spawnManager;
    private HomeManager homeManager;
    // A player's pending delayed warp, if any.
    private final Map<UUID, BukkitTask> tasks = new HashMap<>();

    @Override
    public void onEnable() {
        // Set before the managers are built, so any getInstance call made while they are
        // constructed finds this plugin rather than null.
        instance = this;
        // Made first: its constructor writes the default config.yml, and an empty homes.yml when
        // none exists, before loadConfig runs.
        fileManager = new FileManager(this);
        spawnManager = new SpawnManager();
        homeManager = new HomeManager();
        spawnManager.loadConfig();

        // getCommand gives null for a name not declared in plugin.yml, so each of these lines
        // throws if its command is missing there.
        getCommand("tropicalspawn").setExecutor(new TropicalSpawnCommand());
        getCommand("setspawn").setExecutor(new SetSpawnCommand());
        getCommand("spawn").setExecutor(new SpawnCommand());
        getCommand("warp").setExecutor(new WarpCommand());
        getCommand("setwarp").setExecutor(new SetWarpCommand());
        getCommand("delwarp").setExecutor(new DelWarpCommand());
        getCommand("warps").setExecutor(new WarpListCommand());
        getCommand("delhome").setExecutor(new DelHomeCommand());
        getCommand("home").setExecutor(new HomeCommand());
        getCommand("sethome").setExecutor(new SetHomeCommand());
        getCommand("homes").setExecutor(new HomeListCommand());

        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
    }

    public static TropicalSpawn getInstance() {
        return instance;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public SpawnManager getSpawnManager() {
        return spawnManager;
    }

    public HomeManager getHomeManager() {
        return homeManager;
    }

    /**
     * Returns the live map itself, so what callers put in or remove is seen by every other holder.
     */
    public Map<UUID, BukkitTask> getTasks() {
        return tasks;
    }
}
