package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Lists the player's default home and named homes with their worlds.
 */
public class HomeListCommand implements CommandExecutor {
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
        TropicalSpawn.getInstance().getHomeManager().listHomes((Player) sender);
        return true;
    }
}
