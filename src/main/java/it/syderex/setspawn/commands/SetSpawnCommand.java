/*
 * Handles the set-spawn command. It stores the player's current location as the spawn, both in the
 * spawn manager held by the plugin instance and through a save helper under the spawn.location
 * key. Only players with the configured permission may use it, and only when they type no
 * arguments.
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;
import it.syderex.setspawn.utils.StringUtil;
import it.syderex.setspawn.utils.cuboid.CustomLocation;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can execute this command!");
            return true;
        }
        Player player = (Player) sender;
        // Any argument is refused, so the spawn always comes from the player's own position and
        // never from typed values.
        if (args.length > 0) {
            player.sendMessage("§cUsage: /setspawn");
            return true;
        }
        if (!player.hasPermission(ConfigFields.SETSPAWN_PERMISSION.getString())) {
            player.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
            return true;
        }

        // This updates the spawn value that the spawn command reads when it teleports players.
        TropicalSpawn.getInstance().getSpawnManager().setSpawnLocation(CustomLocation.fromBukkitLocation(player.getLocation()));
        StringUtil.saveLocation(player, "spawn.location");

        player.sendMessage(ConfigFields.SPAWN_SUCCESS.getString());
        return false;
    }
}
