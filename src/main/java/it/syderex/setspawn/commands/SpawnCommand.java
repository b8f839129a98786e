/*
 * Teleports a player to the spawn location held by the plugin's spawn manager, which the set-spawn
 * command stores. Non-players are refused, and players without the configured permission are
 * stopped with no message.
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can execute this command!");
            return true;
        }
        Player player = (Player) sender;
        if (!player.hasPermission(ConfigFields.SPAWN_PERMISSION.getString())) {
            return true;
        }
        // If no spawn can be read, the NullPointerException is caught. Only players allowed to set
        // the spawn are told it is missing, and everyone else sees nothing.
        try {
            player.teleport(TropicalSpawn.getInstance().getSpawnManager().getSpawnLocation().toBukkitLocation());
        } catch (NullPointerException e) {
            if (player.hasPermission(ConfigFields.SETSPAWN_PERMISSION.getString())) {
                player.sendMessage(ConfigFields.SPAWN_NOT_SET.getString());
            }
        }
        return false;
    }
}
