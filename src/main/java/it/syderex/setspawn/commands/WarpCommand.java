/*
 * Teleports a player to a stored warp, rebuilding the Location from the six keys SetWarpCommand
 * writes under "warps.<name>". When WARP_COOLDOWN is on, players without the bypass permission get
 * a delayed teleport. That teleport is scheduled as a BukkitRunnable and recorded in the plugin's
 * shared tasks map under the player's UUID, which the task clears when it runs. When the cooldown
 * is off, or the player can bypass it, the teleport happens at once.
 */
package it.syderex.setspawn.commands;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.config.ConfigFields;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WarpCommand implements CommandExecutor {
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
            player.sendMessage("§cUsage: /warp <name>");
            return true;
        }
        if (!player.hasPermission(ConfigFields.WARP_PERMISSION.getString())) {
            player.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
            return true;
        }

        // Lower-cased to match the form SetWarpCommand stores, so /warp SHOP finds "warps.shop".
        String name = args[0].toLowerCase();

        if(TropicalSpawn.getInstance().getFileManager().getConfig().getString("warps." + name) == null) {
            player.sendMessage(ConfigFields.WARP_NOT_EXISTS.getString());
            return true;
        }

        // getDouble gives 0 for a missing key, so an entry lacking a coordinate resolves to 0 on
        // that axis rather than failing.
        double x = TropicalSpawn.getInstance().getFileManager().getConfig().getDouble("warps." + name + ".x");
        double y = TropicalSpawn.getInstance().getFileManager().getConfig().getDouble("warps." + name + ".y");
        double z = TropicalSpawn.getInstance().getFileManager().getConfig().getDouble("warps." + name + ".z");
        // Pitch and yaw are stored as floats but read back as doubles, then narrowed again.
        float pitch = (float) TropicalSpawn.getInstance().getFileManager().getConfig().getDouble("warps." + name + ".pitch");
        float yaw = (float) TropicalSpawn.getInstance().getFileManager().getConfig().getDouble("warps." + name + ".yaw");
        String world = TropicalSpawn.getInstance().getFileManager().getConfig().getString("warps." + name + ".world");

        // The Location constructor takes yaw before pitch, the reverse of the read order above.
        // The world is looked up by its stored name at this moment.
        Location location = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);

        if(ConfigFields.WARP_COOLDOWN.getBoolean()) {
            // Bypass players get the same immediate teleport and WARP_TELEPORT message as the
            // no-cooldown branch.
            if (player.hasPermission(ConfigFields.WARP_COOLDOWNBYPASS_PERMISSION.getString())) {
                player.teleport(location);
                player.sendMessage(ConfigFields.WARP_TELEPORT.getString().replace("%warp%", name));
                return true;
            }
            // Only one pending teleport per player. While the UUID has an entry, a new /warp
            // schedules nothing and sends nothing; the entry goes when the task runs.
            if (!TropicalSpawn.getInstance().getTasks().containsKey(player.getUniqueId())) {
                // The task captures player, location and name when it is scheduled, so moving or
                // deleting the warp during the wait does not change where the player lands. The
                // delay is in ticks at 20 per second; for example, a WARP_COOLDOWN_TIME of 5 gives
                // 100 ticks.
                TropicalSpawn.getInstance().getTasks().put(player.getUniqueId(), new BukkitRunnable() {
                    @Override
                    public void run() {
                        // The map entry is removed before teleporting, which is what lets the
                        // player start another delayed /warp afterwards.
                        TropicalSpawn.getInstance().getTasks().remove(player.getUniqueId());
                        player.teleport(location);
                        player.sendMessage(ConfigFields.WARP_TELEPORT_SUCCESS.getString().replace("%warp%", name));
                    }
                }.runTaskLater(TropicalSpawn.getInstance(), 20L * ConfigFields.WARP_COOLDOWN_TIME.getInt()));
                // %time% shows the configured seconds, not the tick count.
                player.sendMessage(ConfigFields.WARP_TELEPORTING.getString().replace("%warp%", name).replace("%time%", String.valueOf(ConfigFields.WARP_COOLDOWN_TIME.getInt())));
                return true;
            }
        } else {
            player.teleport(location);
            player.sendMessage(ConfigFields.WARP_TELEPORT.getString().replace("%warp%", name));
        }

        // Reached after an immediate teleport with the cooldown off, or when a teleport is already
        // pending.
        return false;
    }
}
