/*
 * Tracks frozen players and handles the freeze and help commands. A player counts as frozen while
 * they are a key in frozenPlayers. The commands here only add or remove keys, always with a null
 * value, and the listeners registered in onEnable read that map to block actions. Each /freeze
 * call toggles the state of the caller or of one named online player.
 */
package com.Almerex.FreezeFrame;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin 
{
	public final PlayerListener pl = new PlayerListener(this);
	/**
	 * Keys are the frozen players; every put in this class stores a null block list, so only
	 * membership matters here.
	 */
	public final HashMap<Player, ArrayList<Block>> frozenPlayers = new HashMap<Player, ArrayList<Block>>();
		
	public void onEnable()
	{
		PluginManager pm = this.getServer().getPluginManager();
		// Both listeners receive this instance, so they share the same frozenPlayers map as the
		// commands.
		this.getServer().getPluginManager().registerEvents(this.pl, this);
		pm.registerEvents(new FreezeListener(this), this);		
	}
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) 
	{
		// Compares the label as typed rather than the command's registered name; with two or more
		// arguments no branch below runs and nothing is sent.
		if(commandLabel.equalsIgnoreCase("freeze"))
		{
			// A sender with freezeframe.* or either freeze node gets a reply; one with none gets none.
			if(sender.hasPermission("freezeframe.*") || sender.hasPermission("freezeframe.self") || sender.hasPermission("freezeframe.freeze.others"))
			{
				if(args.length == 0)
				{
					if(sender.hasPermission("freezeframe.self"))
					{
						// Checked before the Player test, so a console sender is never found in
						// the map (only Players are put) and falls through to the refusal message.
						if(frozenPlayers.containsKey(sender))
						{
							this.frozenPlayers.remove(sender);
							sender.sendMessage(ChatColor.AQUA + "You unfroze yourself!");
						}
						else if(!(sender instanceof Player))
						{
							sender.sendMessage(ChatColor.RED + "Only a player can freeze themself!");
						}
						else
						{
							this.frozenPlayers.put((Player)sender, null);
							sender.sendMessage(ChatColor.RED + "You froze yourself!");
						}
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions!");
					}
				}
				
				else if(args.length == 1)
				{
					if(sender.hasPermission("freezeframe.freeze.others"))
					{

						// Looks the name up on the server; for example, /freeze Steve toggles
						// whoever getPlayer resolves, freezing them if absent from the map and
						// unfreezing them if present.
						if(sender.getServer().getPlayer(args[0]) != null)
						{
							Player targetPlayer = sender.getServer().getPlayer(args[0]);
							
							if(!this.frozenPlayers.containsKey(targetPlayer))
							{
								sender.sendMessage(ChatColor.GREEN + "You froze " + targetPlayer.getName() + "!");
								this.frozenPlayers.put(targetPlayer, null);
								targetPlayer.sendMessage(ChatColor.RED + "You were frozen by " + sender.getName() + "!");
							}
							else
							{
								sender.sendMessage(ChatColor.AQUA + "You unfroze " + targetPlayer.getName() + "!");
								this.frozenPlayers.remove(targetPlayer);
								targetPlayer.sendMessage(ChatColor.AQUA + "You were unfrozen by " + sender.getName() + "!");
							}
						}
						else
						{
							sender.sendMessage(ChatColor.RED + "That player is not online!");
						}	
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions!");
					}
				}
			}
		}
		if(commandLabel.equalsIgnoreCase("ffhelp"))
		{
			if(sender.hasPermission("freezeframe.help"))
			{
				sender.sendMessage(ChatColor.WHITE + "[" + ChatColor.DARK_GREEN + "Freeze Frame" + ChatColor.WHITE + "]" + ChatColor.GREEN + "/freeze" + ChatColor.AQUA + "(Freeze and unfreeeze yourself)");
				sender.sendMessage(ChatColor.WHITE + "[" + ChatColor.DARK_GREEN + "Freeze Frame" + ChatColor.WHITE + "]" + ChatColor.GREEN + "/freeze [playername]" + ChatColor.AQUA + "(Freeze and unfreeeze another player)");		
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions!");
			}
		}
		// Always returns true, so Bukkit never prints the command's usage text, even for extra
		// arguments.
		return true;
	}

	public void onDisable()
	{
	}
}
