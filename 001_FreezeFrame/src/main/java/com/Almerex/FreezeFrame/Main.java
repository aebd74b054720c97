package com.Almerex.FreezeFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public final PlayerListener pl = new PlayerListener(this);
    /**
     * Key present means frozen. Every put in this class stores null, so containsKey, not get,
     * tells the state.
     */
    public final HashMap<Player, ArrayList<Block>> frozenPlayers = new HashMap<Player, ArrayList<Block>>();

    @Override
    public void onEnable() { // What to do on enable
        //Check for file existance
        File file = new File(getDataFolder() + File.separator + "Config.yml");
        // When the file is missing, saveConfig writes the current in-memory config to the data
        // folder.
        if (!file.exists()) { // Config.yml is not there!
            getLogger().info("Generating config.yml...");
            saveConfig();
        }

        //Here we are checking if the config option "save" is checked
        if (getConfig().getBoolean("save")) { //If "save" is set to true, we now create a file
            // Constructing a File only builds a path; nothing is written to disk by this line.
            new File(getDataFolder(), "freezedPlayers.txt");
        }

        //Setting up listener
        PluginManager pm = this.getServer().getPluginManager();
        getServer().getPluginManager().registerEvents(this.pl, this);
        pm.registerEvents(new FreezeListener(this), this);

    }

    @Override
    public void onDisable() { // What to do on disable

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if(commandLabel.equalsIgnoreCase("freeze")) //If the command is the "freeze" command
        {
            // With no argument the command toggles the sender's own state, so a second call
            // unfreezes.
            if(args.length == 0) { //Just the "freeze" command
                if(sender.hasPermission("freezeframe.self")) //Does the player has the permission
                {
                    //Checking if the player is already frozen
                    if(frozenPlayers.containsKey(sender)) {//Is in frozenPlayers(freezed)
                        frozenPlayers.remove(sender); //Unfreeze

                        sender.sendMessage(ChatColor.AQUA + "You unfroze yourself!");
                    } else if (!(sender instanceof Player)) {
                        sender.sendMessage(ChatColor.RED + "Only a player can freeze themself!");
                    } else {
                        // The sender is cast to Player, so this branch expects the command to come
                        // from a player.
                        frozenPlayers.put((Player)sender, null); //Freeze

                        sender.sendMessage(ChatColor.RED + "You froze yourself!");
                    }
                } else {
                    //The person using the command has insiffisient permissions.
                    sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions!");
                }
            } else if(args.length == 1) { // Freeze {PlayerName}
                if(sender.hasPermission("freezeframe.others")) //Does the person have the permission to freeze other players
                {
                    Player p2;
                    //Does the player exist?
                    if(sender.getServer().getPlayer(args[0]) != null)
                    {
                        p2 = sender.getServer().getPlayer(args[0]);

                        //Is the player already frozen?
                        if(!frozenPlayers.containsKey(p2))
                        {
                            // Toggle: an unfrozen target is frozen and a frozen one unfrozen, and
                            // both sender and target get a message.
                            sender.sendMessage(ChatColor.GREEN + "You froze " + p2.getName() + "!");
                            frozenPlayers.put(p2, null); //Freeze the player
                            p2.sendMessage(ChatColor.RED + "You were frozen by " + sender.getName() + "!");


                        } else {
                            sender.sendMessage(ChatColor.AQUA + "You unfroze " + p2.getName() + "!");
                            frozenPlayers.remove(p2); //Unfreeze the player
                            p2.sendMessage(ChatColor.AQUA + "You were unfrozen by " + sender.getName() + "!");
                        }
                    } else {
                        //Player is not online
                        sender.sendMessage(ChatColor.RED + "That player is not online!");
                    }
                } else {
                    //The sender has insufisient permissions
                    sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions!");
                }
            }
        }

        // The label is checked again rather than with else-if; it cannot match both names.
        if(commandLabel.equalsIgnoreCase("ffhelp"))
        {
            if(sender.hasPermission("freezeframe.help"))
            {
                sender.sendMessage(ChatColor.WHITE + "[" + ChatColor.DARK_GREEN + "Freeze Frame" + ChatColor.WHITE + "]" + ChatColor.GREEN + "/freeze" + ChatColor.AQUA +"(Freeze and unfreeeze yourself)");
                sender.sendMessage(ChatColor.WHITE + "[" + ChatColor.DARK_GREEN + "Freeze Frame" + ChatColor.WHITE + "]" + ChatColor.GREEN + "/freeze [playername]" + ChatColor.AQUA +"(Freeze and unfreeeze another player)");
            } else {
                sender.sendMessage(ChatColor.RED + "You can not use the help command");
            }
        }

        // Returning true for every label and argument count keeps Bukkit from printing the usage
        // text. Two or more arguments to freeze get no reply.
        return true;
    }
}
