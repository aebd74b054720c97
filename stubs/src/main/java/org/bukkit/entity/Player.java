// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player extends CommandSender {
    public Player(String name, Set<String> permissions, Server server) {
        super(name, permissions, server);
    }
}
