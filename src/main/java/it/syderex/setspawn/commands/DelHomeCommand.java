/*
 * Deletes one of the sender's homes through the plugin's home manager, where homes are looked up
 * by the player's name. With no argument it removes the home handled by the "unknown" methods.
 * With exactly one argument it removes the named home of that name, and with more arguments it
 * only prints usage. Each branch checks existence first, so deletion is attempted only for a home
 * the manager reports.
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHomeCommand implements CommandExecutor {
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
        // Non-player senders are turned away before the cast below, because every home lookup is
        // keyed on a player's name.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can execute this command!");
            return true;
        }
        Player player = (Player) sender;
        // No argument selects the home handled by hasUnknownHomes and deleteUnknownHome rather
        // than a named one. Checking first sends NO_HOME instead of deleting something that is
        // absent.
        if (args.length < 1) {
            if (!TropicalSpawn.getInstance().getHomeManager().hasUnknownHomes(player.getName())) {
                player.sendMessage(ConfigFields.NO_HOME.getString());
                return true;
            }
            TropicalSpawn.getInstance().getHomeManager().deleteUnknownHome(player.getName());
            player.sendMessage(ConfigFields.HOME_DELETED.getString());
            return true;
        }
        if (args.length > 1) {
            player.sendMessage("§cUsage: /delhome <name>");
            return false;
        }
        // hasNamedHomes short-circuits the test, so the named-homes map is only fetched for a
        // player reported to have named homes. containsKey is case-sensitive, so "Base" does not
        // match a home stored as "base".
        if (!TropicalSpawn.getInstance().getHomeManager().hasNamedHomes(player.getName())
                || !TropicalSpawn.getInstance().getHomeManager().getPlayersNamedHomes(player.getName()).containsKey(args[0])) {
            player.sendMessage("§cYou don't have any home called " + args[0] + "!");
            return true;
        }
        TropicalSpawn.getInstance().getHomeManager().deleteNamedHome(player.getName(), args[0]);
        player.sendMessage(ConfigFields.HOME_DELETED.getString());
        return false;
    }
}
