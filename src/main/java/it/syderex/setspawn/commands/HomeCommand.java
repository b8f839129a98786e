package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the player to the default home, or to the named home given as the argument.
 */
public class HomeCommand implements CommandExecutor {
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
        // Homes are kept under the player's name, as DelHomeCommand looks them up.
        TropicalSpawn.getInstance().getHomeManager().teleportHome(player, player.getName(), args);
        return true;
    }
}
