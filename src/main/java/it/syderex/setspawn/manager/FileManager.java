package it.syderex.setspawn.manager;

import it.syderex.setspawn.TropicalSpawn;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * config.yml is the plugin's own config, so TropicalSpawn.saveConfig() writes the object that
 * getConfig() hands out. homes.yml is held here and written at the first start.
 */
public class FileManager {
    private final TropicalSpawn plugin;
    private final FileConfiguration homes;

    public FileManager(TropicalSpawn plugin) {
        this.plugin = plugin;
        plugin.saveDefaultConfig();
        File homesFile = new File(plugin.getDataFolder(), "homes.yml");
        homes = YamlConfiguration.loadConfiguration(homesFile);
        if (!homesFile.exists()) {
            saveConfiguration(homes, "homes.yml");
        }
    }

    public FileConfiguration getConfig() {
        return plugin.getConfig();
    }

    public FileConfiguration getHomes() {
        return homes;
    }

    public void saveConfiguration(FileConfiguration config, String fileName) {
        try {
            config.save(new File(plugin.getDataFolder(), fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads config.yml from disk again, so an edit takes effect; changes not yet saved are lost.
     */
    public void reloadConfig() {
        plugin.reloadConfig();
    }
}
