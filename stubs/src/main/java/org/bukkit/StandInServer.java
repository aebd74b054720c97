// Stand-in for the game server: it loads one plug-in as a server does and plays the host's part
// from console lines (see the README). No plug-in logic lives here.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static final Map<String, Function<Player, Event>> ACTIONS = Map.of("break", BlockBreakEvent::new,
            "place", BlockPlaceEvent::new, "ignite", BlockIgniteEvent::new, "interact", PlayerInteractEvent::new,
            "move", PlayerMoveEvent::new);

    public static void main(String[] args) throws Exception {
        run(new File(args[0]), new File("."), new InputStreamReader(System.in));
    }

    /** Runs the plug-in jar or classes folder in folder, reading console lines. */
    public static void run(File pluginFile, File folder, Reader console) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()},
                StandInServer.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
        CommandSender consoleSender = new CommandSender("CONSOLE", null, server);
        BufferedReader lines = new BufferedReader(console);
        for (String line; (line = lines.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            String[] words = line.trim().split("\\s+");
            int at = words[0].startsWith("/") || words[0].equals("ignite") ? 0 : 1;
            CommandSender sender = at == 0 ? consoleSender : server.players.get(words[0]);
            try {
                if (words[0].equals("join") && words.length > 1) {
                    server.players.put(words[1],
                            new Player(words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length)), server));
                } else if (sender == null) {
                    System.out.println(words[0] + " is not online");
                } else if (words.length > at && words[at].startsWith("/")
                        && commands.containsKey(words[at].substring(1).toLowerCase())) {
                    // The boolean result is dropped, whereas Bukkit sends the command's usage
                    // message when onCommand returns false.
                    plugin.onCommand(sender, new Command(), words[at].substring(1),
                            Arrays.copyOfRange(words, at + 1, words.length));
                } else if (words.length == at + 1 && ACTIONS.containsKey(words[at])) {
                    Event event = ACTIONS.get(words[at]).apply(at == 0 ? null : (Player) sender);
                    server.getPluginManager().callEvent(event);
                    System.out.println(line.trim() + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
                } else {
                    System.out.println("Unknown command");
                }
            } catch (Exception e) {
                System.out.println(e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
        plugin.onDisable();
    }
}
