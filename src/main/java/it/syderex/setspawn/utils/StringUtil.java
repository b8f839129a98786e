/*
 * Static helpers that turn ampersand colour codes into chat colours and save a player's current
 * position, as a string, under the config key locations.<name>.
 */
package it.syderex.setspawn.utils;

import it.syderex.setspawn.TropicalSpawn;
import it.syderex.setspawn.utils.cuboid.CustomLocation;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StringUtil {
	public static String translate(String letters) {
		// Only an '&' followed by a valid code character is converted, so "&aHi" becomes green
		// "Hi".
		return ChatColor.translateAlternateColorCodes('&', letters);
	}

	public static void saveLocation(Player player, String name) {
		TropicalSpawn.getInstance().getFileManager().getConfig().set("locations." + name,
				CustomLocation.locationToString(CustomLocation.fromBukkitLocation(player.getLocation())));
		TropicalSpawn.getInstance().saveConfig();
	}
}
