/*
 * On join it sends the player to the stored spawn when settings.teleport-on-join is true. On
 * movement it cancels any pending scheduled teleport kept in the plugin's task map under the
 * player's UUID.
 */
package it.syderex.setspawn.listener;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        if (!TropicalSpawn.getInstance().getFileManager().getConfig().getBoolean("settings.teleport-on-join")) {
            return;
        }

        // With no spawn loaded, getSpawnLocation returns null and toBukkitLocation throws; only
        // setspawn-permission holders get told.
        try {
            player.teleport(TropicalSpawn.getInstance().getSpawnManager().getSpawnLocation().toBukkitLocation());
        } catch (NullPointerException e) {
            if (player.hasPermission(ConfigFields.SETSPAWN_PERMISSION.getString())) {
                player.sendMessage(ConfigFields.SPAWN_NOT_SET.getString());
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // Only a change of block coordinates counts, so moving from x 10.2 to 10.8 or turning the
        // head keeps the task.
        if (event.getFrom().getBlockX() != event.getTo().getBlockX() ||
                event.getFrom().getBlockY() != event.getTo().getBlockY() ||
                event.getFrom().getBlockZ() != event.getTo().getBlockZ()) {
            if (TropicalSpawn.getInstance().getTasks().containsKey(player.getUniqueId())) {
                if (TropicalSpawn.getInstance().getTasks() != null) {
                    int taskId = TropicalSpawn.getInstance().getTasks().get(player.getUniqueId()).getTaskId();
                    Bukkit.getScheduler().cancelTask(taskId);
                    // Removing the entry stops a later move from cancelling and messaging again.
                    TropicalSpawn.getInstance().getTasks().remove(player.getUniqueId());
                    player.sendMessage(ConfigFields.WARP_TELEPORT_CANCELLED.getString());
                }
            }
        }
    }


}
