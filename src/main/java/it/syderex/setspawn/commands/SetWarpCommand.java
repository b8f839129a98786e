/*
 * Stores the player's current position as a warp under "warps.<lower-cased name>". It uses six
 * keys: world name, x, y, z, pitch and yaw. These are the same keys WarpCommand reads back to
 * rebuild the Location. Only the first argument is used, so /setwarp shop extra creates "shop".
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarpCommand implements CommandExecutor {
    /**
     * Called when a {@link CommandSender} executes a command.
     *
     * @param sender  The command sender
     * @param command The command
     * @param label   The command label
     * @param args    The command arguments
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can execute this command!");
            return true;
        }
        Player player = (Player) sender;
        if(args.length == 0) {
            player.sendMessage("§cUsage: /setwarp <name>");
            return true;
        }
        if (!player.hasPermission(ConfigFields.SETWARP_PERMISSION.getString())) {
            player.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
            return true;
        }

        // Lower-casing makes names case-insensitive, so /setwarp Shop and /warp shop refer to the
        // same entry.
        String name = args[0].toLowerCase();

        // An existing warp is never overwritten here; it has to be removed with /delwarp before
        // the name can be set again.
        if(TropicalSpawn.getInstance().getFileManager().getConfig().getString("warps." + name) != null) {
            player.sendMessage(ConfigFields.WARP_ALREADY_EXISTS.getString());
            return true;
        }
        // The location is taken when the command runs and includes the facing direction, so a
        // later /warp also restores where the player was looking.
        Location location = player.getLocation();

        // The world is stored by name rather than by object and is resolved again with
        // Bukkit.getWorld when the warp is used. Pitch and yaw are floats here and are read back
        // with getDouble and cast.
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name + ".world", location.getWorld().getName());
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name + ".x", location.getX());
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name + ".y", location.getY());
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name + ".z", location.getZ());
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name + ".pitch", location.getPitch());
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name + ".yaw", location.getYaw());

        // The config is saved before it is reloaded, so the new keys are on disk when the file
        // manager re-reads it.
        TropicalSpawn.getInstance().saveConfig();
        TropicalSpawn.getInstance().getFileManager().reloadConfig();

        player.sendMessage(ConfigFields.WARP_SUCCESS.getString().replace("%warp%", name));

        return false;
    }
}
