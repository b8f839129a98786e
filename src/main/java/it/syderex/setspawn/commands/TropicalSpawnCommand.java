/*
 * Handles the plugin's main command, and only players may use it. Any argument count other than
 * exactly one prints a help listing of the plugin's commands. A single argument is lower-cased and
 * dispatched: "ver" or "version" prints version lines, and "rel" or "reload" re-reads the file
 * manager's config after a permission check. An unrecognised single argument matches no case,
 * sends nothing here and returns false.
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TropicalSpawnCommand implements CommandExecutor {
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
        // Console senders are refused here as well, even though reloading does not itself need a
        // player.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can execute this command!");
            return true;
        }
        // Both zero arguments and two or more arguments show help. For example, "/tropicalspawn
        // reload now" prints the listing instead of reloading.
        if(args.length != 1) {
            sender.sendMessage("");
            sender.sendMessage("§2§lTropicalSpawn §f1.4");
            sender.sendMessage("§fPlugin made by §aExampleDev");
            sender.sendMessage("");
            sender.sendMessage("§a/tropicalspawn reload §7- §fReloads the plugin’s configuration");
            sender.sendMessage("§a/setspawn §7- §fSet a spawn location.");
            sender.sendMessage("§a/spawn §7- §fTeleport to the spawn location.");
            sender.sendMessage("§a/warp <name> §7- §fTeleport to a warp location.");
            sender.sendMessage("§a/setwarp <name> §7- §fSet a warp location.");
            sender.sendMessage("§a/delwarp|deletewarp <name> §7- §fDelete a warp location.");
            sender.sendMessage("§a/warps|warplist §7- §fList all the warp locations.");
            sender.sendMessage("§a/home <home> §7- §fTeleport to a home location.");
            sender.sendMessage("§a/sethome <home> §7- §fSet to a home location.");
            sender.sendMessage("§a/delhome|deletehome <home> §7- §fDelete a home location.");
            sender.sendMessage("§a/homes|homelist §7- §fList all the home locations.");
            sender.sendMessage("");
            return true;
        }
        // Lower-casing lets "RELOAD" and "Reload" match. Each short alias shares its long form's
        // body by falling through the empty case.
        switch (args[0].toLowerCase()) {
            case "ver":
            case "version":
                sender.sendMessage("§2§lTropicalSetSpawn §f1.3");
                sender.sendMessage("§fPlugin made by §aExampleDev");
                break;
            case "rel":
            case "reload":
                // Reloading is gated by the node read from SETSPAWN_PERMISSION, and no separate
                // reload permission is checked here. The version branch has no permission check.
                if (!sender.hasPermission(ConfigFields.SETSPAWN_PERMISSION.getString())) {
                    sender.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
                    return true;
                }
                // Only the file manager's config is re-read here, so settings held anywhere else
                // are not touched by this branch.
                TropicalSpawn.getInstance().getFileManager().reloadConfig();
                sender.sendMessage("§aConfiguration reloaded successfully!");
                break;
        }
        // Reached after either known subcommand succeeds and also for an unknown subcommand.
        return false;
    }
}
