// Stand-in for a server (stubs/), not a real one: it loads the plug-in jars of ./plugins, lets one
// player join and runs console lines. See the README for the lines it takes.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads each plug-in jar in plugins/ with its own class loader and registers the commands and
 * aliases from its plugin.yml. It then enables the plug-in, lets one player join and runs console
 * lines until input ends. At that point it disables the plug-ins and closes their loaders.
 */
public class ConsoleServer {
    private final File folder;
    private final PrintStream out;
    private final Server server = new Server("world");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<URLClassLoader> loaders = new ArrayList<>();
    private final CommandSender console;
    private Player player;

    public ConsoleServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = new CommandSender() {
            @Override
            public void sendMessage(String message) {
                out.println(message);
            }

            @Override
            public boolean hasPermission(String name) {
                return true;
            }
        };
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.stop();
    }

    /** Loads and enables each plug-in jar of plugins/, then the op Steve joins in "world" at 0.5 64 0.5. */
    public void start() throws Exception {
        Bukkit.setServer(server);
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            load(jar);
        }
        player = new Player("Steve", new Location(server.getWorld("world"), 0.5, 64, 0.5, 0, 0), out);
        out.println("Steve joined the game");
        server.getPluginManager().callEvent(new PlayerJoinEvent(player));
    }

    private void load(File jar) throws Exception {
        Map<?, ?> description;
        try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> own = new HashMap<>();
        if (description.get("commands") instanceof Map<?, ?> declared) {
            for (Map.Entry<?, ?> entry : declared.entrySet()) {
                PluginCommand command = new PluginCommand();
                own.put(entry.getKey().toString().toLowerCase(), command);
                if (entry.getValue() instanceof Map<?, ?> properties && properties.get("aliases") instanceof List<?> aliases) {
                    aliases.forEach(alias -> own.put(alias.toString().toLowerCase(), command));
                }
            }
        }
        // A later jar's command or alias with the same name replaces the earlier one here, while
        // Bukkit keeps the first and still reaches the other as plugin:name.
        commands.putAll(own);
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        loaders.add(loader);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(server, jar, new File(folder, "plugins/" + description.get("name")), own);
        plugins.add(plugin);
        out.println("Enabling " + description.get("name") + " " + description.get("version"));
        plugin.onEnable();
    }

    /** Runs one console line; a failure is printed and the server goes on. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "move" -> move(words);
                case "wait" -> server.getScheduler().tick(Long.parseLong(words[1]));
                case "deop" -> player.setOp(false);
                case "perm" -> player.addPermission(words[1]);
                case "where" -> out.println(player.getLocation());
                default -> {
                    if (words[0].startsWith("/")) {
                        words[0] = words[0].substring(1);
                        command(player, words);
                    } else {
                        command(console, words);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            out.println("Unknown command: " + label);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The player walks from the old place to the new one: yaw and pitch stay unless given. */
    private void move(String[] words) {
        Location from = player.getLocation();
        boolean turns = words.length > 5;
        Location to = new Location(from.getWorld(), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                turns ? Float.parseFloat(words[4]) : from.getYaw(), turns ? Float.parseFloat(words[5]) : from.getPitch());
        // Handlers run before the player is placed at the target, so a teleport one of them makes
        // is overwritten; Bukkit lets a handler cancel the move or change its target instead.
        server.getPluginManager().callEvent(new PlayerMoveEvent(player, from, to));
        player.setLocation(to);
    }

    /** Disables the plug-ins; what they saved stays in plugins/. */
    public void stop() throws IOException {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        for (URLClassLoader loader : loaders) {
            loader.close();
        }
    }
}
