/*
 * Removes a warp from the file manager's config, where warps live under "warps.<name>". The checks
 * run in order: arguments, then permission, then existence, so a player without permission is
 * refused even for a warp that does not exist. The name is lower-cased to match how SetWarpCommand
 * stores it, so /delwarp Spawn removes "warps.spawn".
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelWarpCommand implements CommandExecutor {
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
            player.sendMessage("§cUsage: /delwarp <name>");
            return true;
        }
        if (!player.hasPermission(ConfigFields.DELWARP_PERMISSION.getString())) {
            player.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
            return true;
        }

        String name = args[0].toLowerCase();
        // A null here means nothing is stored under this key, so the warp-not-found message is
        // sent.
        if(TropicalSpawn.getInstance().getFileManager().getConfig().getString("warps." + name) == null) {
            player.sendMessage(ConfigFields.WARP_NOT_EXISTS.getString());
            return true;
        }
        // Setting the section to null drops the whole subtree, including the world, x, y, z, pitch
        // and yaw written by SetWarpCommand.
        TropicalSpawn.getInstance().getFileManager().getConfig().set("warps." + name, null);
        // The config is saved first and then reloaded, so the reload reads the file after the
        // write.
        TropicalSpawn.getInstance().saveConfig();
        TropicalSpawn.getInstance().getFileManager().reloadConfig();


        player.sendMessage(ConfigFields.WARP_DELETED.getString().replace("%warp%", name));

        return false;
    }
}
