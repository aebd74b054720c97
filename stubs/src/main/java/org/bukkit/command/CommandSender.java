// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Set;

import org.bukkit.Server;

public class CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final Server server;

    /** A null set of permissions holds every node, as the console does. */
    public CommandSender(String name, Set<String> permissions, Server server) {
        this.name = name;
        this.permissions = permissions;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String node) {
        return permissions == null || permissions.contains(node);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public Server getServer() {
        return server;
    }
}
