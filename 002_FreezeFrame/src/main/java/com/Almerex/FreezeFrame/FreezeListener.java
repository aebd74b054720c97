/*
 * Stops frozen players from changing the world: each handler checks whether the acting player is a
 * key in the plugin's frozenPlayers map, and if so cancels the block break, place or ignite event
 * and tells the player why.
 */
package com.Almerex.FreezeFrame;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class FreezeListener implements Listener
{
		/**
		 * Shared plugin instance whose frozenPlayers map is read on every event, so freezing and
		 * unfreezing take effect at once.
		 */
		public Main plugin;
		
		public FreezeListener(Main instance)
		{                     
			plugin = instance;
		}
		
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) 
    {
    	if(plugin.frozenPlayers.containsKey(event.getPlayer()))
    	{
    		event.getPlayer().sendMessage(ChatColor.RED + "You are frozen, you can not break blocks!");
    		event.setCancelled(true);
    	}
    }
    
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) 
    {
    	if(plugin.frozenPlayers.containsKey(event.getPlayer()))
    	{
    		event.getPlayer().sendMessage(ChatColor.RED + "You are frozen, you can not place blocks!");
    		event.setCancelled(true);
    	}
    }
    
    @EventHandler
    public void onBlockIgnite(BlockIgniteEvent event) 
    {
    	if(plugin.frozenPlayers.containsKey(event.getPlayer()))
    	{
    		event.getPlayer().sendMessage(ChatColor.RED + "You are frozen, you can not ignite blocks!");
    		event.setCancelled(true);
    	}
    }
}
