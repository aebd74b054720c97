package com.Almerex.FreezeFrame;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Keeps any player held as a key in the plugin's map from moving.
 */
public class PlayerListener implements Listener {

    //Reference to the main class
    public Main plugin;
    public PlayerListener(Main instance) {
        plugin = instance;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        if (plugin.frozenPlayers.containsKey(event.getPlayer())) {
            event.setCancelled(true);
        }
    }
}
