package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;
import it.syderex.setspawn.home.Home;
import it.syderex.setspawn.manager.HomeManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Saves the player's current position as the default home, or as a named home when a name is
 * given.
 */
public class SetHomeCommand implements CommandExecutor {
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
        if (!player.hasPermission(ConfigFields.SETHOME_PERMISSION.getString())) {
            player.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
            return true;
        }
        if (args.length > 1) {
            player.sendMessage("§cUsage: /sethome <name>");
            return true;
        }
        HomeManager homeManager = TropicalSpawn.getInstance().getHomeManager();
        // An existing home is never overwritten; it must be deleted first. Names match exactly,
        // as /home and /delhome look them up.
        if (args.length == 0 ? homeManager.hasUnknownHomes(player.getName())
                : homeManager.hasNamedHomes(player.getName()) && homeManager.getPlayersNamedHomes(player.getName()).containsKey(args[0])) {
            player.sendMessage(ConfigFields.HOME_ALREADY_EXITS.getString());
            return true;
        }
        if (args.length == 0) {
            homeManager.saveUnknownHome(player.getName(), new Home(player.getLocation()));
        } else {
            homeManager.saveNamedHome(player.getName(), new Home(player.getLocation(), args[0]));
        }
        player.sendMessage(ConfigFields.HOME_SET.getString());
        return true;
    }
}
