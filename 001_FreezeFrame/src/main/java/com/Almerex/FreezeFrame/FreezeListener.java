/*
 * Blocks breaking, placing and igniting blocks and interacting for any player who is a key in the
 * plugin's frozenPlayers map, and tells them why. Main's freeze command adds and removes those
 * keys; this listener only reads them, checking key presence alone, so a player mapped to a null
 * block list still counts as frozen.
 */
package com.Almerex.FreezeFrame;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class FreezeListener implements Listener {

    //Reference to the main class
    public Main plugin;
    /**
     * Keeps the plugin instance so every handler reads the live map rather than a snapshot.
     */
    public FreezeListener(Main instance) {
        plugin = instance;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (plugin.frozenPlayers.containsKey(event.getPlayer())) {
            event.getPlayer().sendMessage(ChatColor.RED + "You can not do this while frozen!");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if (plugin.frozenPlayers.containsKey(event.getPlayer())) {
            event.getPlayer().sendMessage(ChatColor.RED + "You can not do this while frozen!");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockIgnite(BlockIgniteEvent event) {
        // For ignition not caused by a player, getPlayer() is null, which matches no key Main
        // adds, so the event proceeds.
        if (plugin.frozenPlayers.containsKey(event.getPlayer())) {
            event.getPlayer().sendMessage(ChatColor.RED + "You can not do this while frozen!");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (plugin.frozenPlayers.containsKey(event.getPlayer())) {
            event.getPlayer().sendMessage(ChatColor.RED + "You can not do this while frozen!");
            event.setCancelled(true);
        }
    }
}
