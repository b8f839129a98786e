/*
 * Names each plugin setting, location and message by its dotted path in the main config. Every
 * getter call reads that path again from the config held by TropicalSpawn's file manager, so a
 * changed value shows up on the next call. Only getString passes the value through
 * StringUtil.translate; the list, int and boolean getters return the raw config value.
 */
package it.syderex.setspawn.config;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.utils.StringUtil;

import java.util.List;

public enum ConfigFields {

    //Settings
    SPAWN_PERMISSION("settings.spawn-permission"),
    SETSPAWN_PERMISSION("settings.setspawn-permission"),
    WARP_PERMISSION("settings.warp-permission"),
    WARP_LIST_PERMISSION("settings.warp-list-permission"),
    DELWARP_PERMISSION("settings.delete-warp-permission"),
    SETWARP_PERMISSION("settings.setwarp-permission"),
    WARP_COOLDOWNBYPASS_PERMISSION("settings.warp-cooldown-bypass-permission"),
    SETHOME_PERMISSION("settings.sethome-permission"),



    WARP_COOLDOWN("settings.warp-cooldown"),
    WARP_CANCEL_MOVE("settings.warp-cancel-on-move"),
    WARP_COOLDOWN_TIME("settings.warp-cooldown-time"),


    //Locations
    SPAWN_LOCATION("locations.spawn.location"),
    /**
     * SpawnManager reads these two paths and the spawn location path as literal strings, so
     * renaming a path here does not change what it loads; PlayerListener reads
     * settings.teleport-on-join the same way.
     */
    SPAWN_MAX("locations.spawn.max"),
    SPAWN_MIN("locations.spawn.min"),

    //Messages
    NO_PERMISSIONS("messages.no-permissions"),

    COMMAND_USAGE("messages.command-usage"),

    SPAWN_SUCCESS("messages.spawn-set"),
    SPAWN_SUCCESS_MIN("messages.spawn-set-min"),
    SPAWN_SUCCESS_MAX("messages.spawn-set-max"),
    SPAWN_NOT_SET("messages.spawn-not-set"),

    WARP_ALREADY_EXISTS("messages.warp-already-exists"),
    WARP_SUCCESS("messages.warp-set"),
    WARP_NOT_EXISTS("messages.warp-not-exists"),
    WARP_DELETED("messages.warp-deleted"),
    WARP_TELEPORT("messages.warp-teleport"),
    WARP_LIST("messages.warp-list"),
    WARP_LIST_EMPTY("messages.warp-list-empty"),
    WARP_TELEPORT_CANCELLED("messages.warp-teleport-cancelled"),
    WARP_TELEPORTING("messages.warp-teleporting"),
    WARP_TELEPORT_SUCCESS("messages.warp-teleport-success"),
    WARP_COOLDOWN_MESSAGE("messages.warp-cooldown"),


    HOME_ALREADY_EXITS("messages.home-already-exists"),
    HOME_DELETED("messages.home-deleted"),
    NO_HOME("messages.home-not-have"),
    HOME_SET("messages.home-set"),
    HOME_NAME_INVALID("messages.home-name-invalid"),
    HOME_TELEPORT("messages.home-teleport"),
    HOME_NOT_VALID("messages.home-name-not-valid")
    ;


    /**
     * Dotted config path, for example "settings.warp-cooldown-time", fixed per constant by the
     * constructor.
     */
    private final String config;

    public String getString() {
        return StringUtil.translate(TropicalSpawn.getInstance().getFileManager().getConfig().getString(config));
    }

    public List<String> getStringList() {
        return TropicalSpawn.getInstance().getFileManager().getConfig().getStringList(config);
    }

    /**
     * Bukkit returns 0 for a missing or non-numeric path, so an absent warp-cooldown-time reads as
     * 0.
     */
    public int getInt() {
        return TropicalSpawn.getInstance().getFileManager().getConfig().getInt(config);
    }

    /**
     * A missing path yields false, Bukkit's getBoolean default.
     */
    public boolean getBoolean() {
        return TropicalSpawn.getInstance().getFileManager().getConfig().getBoolean(config);
    }

    ConfigFields(String config) {
        this.config = config;
    }
}
