/*
 * Lists every warp name to a player. Each top-level key under "warps" is sent as its own message
 * built from the WARP_LIST template, with %warps% replaced by the name. The command takes no
 * arguments and needs the list permission.
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpListCommand implements CommandExecutor {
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
        // Any argument at all prints usage instead of the list.
        if(args.length > 0) {
            player.sendMessage("§cUsage: /warps");
            return true;
        }
        if (!player.hasPermission(ConfigFields.WARP_LIST_PERMISSION.getString())) {
            player.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
            return true;
        }
        // A missing "warps" section sends the empty-list message. A section that exists but holds
        // no keys passes this check, and then no lines are sent.
        if(TropicalSpawn.getInstance().getFileManager().getConfig().getConfigurationSection("warps") == null) {
            player.sendMessage(ConfigFields.WARP_LIST_EMPTY.getString());
            return true;
        }
        // getKeys(false) returns only the top-level warp names, not their nested world and
        // coordinate keys. Names appear lower-cased, as SetWarpCommand stores them.
        for(String warp : TropicalSpawn.getInstance().getFileManager().getConfig().getConfigurationSection("warps").getKeys(false)) {
            player.sendMessage(ConfigFields.WARP_LIST.getString().replace("%warps%", warp));
        }

        return true;
    }
}
