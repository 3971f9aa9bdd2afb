/*
 * Serves configurable chat messages for several social platforms. onEnable routes the registered
 * commands to this class, seeds config defaults through loadConfig and starts bStats metrics. Each
 * later command goes through onCommand, which reads the config fresh on every call, so edits
 * loaded by /social reload take effect at once. Messages use & colour codes and a %LINE% marker
 * that onCommand turns into line breaks.
 */
package me.IxnoNex.SocialMedia;

import org.bstats.bukkit.Metrics;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	@Override
	public void onEnable(){
		// getCommand looks each name up in the plugin descriptor, and this class becomes the
		// executor for each one.
		getCommand("discord").setExecutor(this);
		getCommand("twitter").setExecutor(this);
		getCommand("forums").setExecutor(this);
		getCommand("store").setExecutor(this);
		getCommand("instagram").setExecutor(this);
		getCommand("social").setExecutor(this);
		// Runs after the executors are set, so the defaults exist before onCommand reads them.
		loadConfig();
		// Passed to the Metrics constructor as this plugin's bStats id.
		int pluginId = 7135;
		new Metrics(this, pluginId);
	}
	
    /**
     * addDefault only registers fallbacks. copyDefaults(true) copies any missing keys into the
     * live config, and saveConfig writes it to disk, so values an admin already set are kept.
     * Every platform defaults to disabled.
     */
    public void loadConfig(){
    	getConfig().addDefault("Not Enabled Message", "&cWe are currently not on that platform");
    	getConfig().addDefault("Discord.Enabled", false);
    	// For example, "&9&lDiscord:%LINE% %LINE%" shows as bold blue "Discord:" followed by two
    	// line breaks once onCommand processes it. The underlined runs of spaces at the start and
    	// end draw a grey rule.
    	getConfig().addDefault("Discord.Message", " &7&n                                                                     &r" + 
    			"    %LINE% %LINE% %LINE%" + 
    			"                         &9&lDiscord:%LINE% %LINE%" + 
    			"                   &9DISCORD LINK %LINE% %LINE% &7&n                                                                     &r");
    
    	getConfig().addDefault("Twitter.Enabled", false);
    	getConfig().addDefault("Twitter.Message", " &7&n                                                                     &r" + 
    			"    %LINE% %LINE% %LINE%" + 
    			"                         &b&lTwitter:%LINE% %LINE%" + 
    			"                   &bTWITTER LINK %LINE% %LINE% &7&n                                                                     &r");
    	getConfig().addDefault("Forums.Enabled", false);
    	getConfig().addDefault("Forums.Message", " &7&n                                                                     &r" + 
    			"    %LINE% %LINE% %LINE%" + 
    			"                         &6&lForums:%LINE% %LINE%" + 
    			"                   &6FORUMS LINK %LINE% %LINE% &7&n                                                                     &r");
       	getConfig().addDefault("Store.Enabled", false);
    	getConfig().addDefault("Store.Message", " &7&n                                                                     &r" + 
    			"    %LINE% %LINE% %LINE%" + 
    			"                         &2&lStore:%LINE% %LINE%" + 
    			"                   &2STORE LINK %LINE% %LINE% &7&n                                                                     &r");
       	getConfig().addDefault("TeamSpeak.Enabled", false);
    	getConfig().addDefault("TeamSpeak.Message", " &7&n                                                                     &r" + 
    			"    %LINE% %LINE% %LINE%" + 
    			"                         &a&lTeamSpeak:%LINE% %LINE%" + 
    			"                   &aTEAMSPEAK LINK %LINE% %LINE% &7&n                                                                     &r");
       	getConfig().addDefault("Instagram.Enabled", false);
    	getConfig().addDefault("Instagram.Message", " &7&n                                                                     &r" + 
    			"    %LINE% %LINE% %LINE%" + 
    			"                         &d&lInstagram:%LINE% %LINE%" + 
    			"                   &dINSTAGRAM LINK %LINE% %LINE% &7&n                                                                     &r");
    	getConfig().options().copyDefaults(true);
    	saveConfig();
    }
    /**
     * Compares cmd.getName() case-insensitively, so "Twitter" and "twitter" match the same branch
     * and aliases don't matter. A platform sends its Message when its Enabled flag is true and the
     * shared Not Enabled Message otherwise. Returns true in every case, so Bukkit never prints
     * usage text.
     */
    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
	    if (cmd.getName().equalsIgnoreCase("discord")){
	    	if(getConfig().getBoolean("Discord.Enabled")){
	    		// replaceAll takes a regex, but %LINE% contains no special characters and so
	    		// matches literally. Colour translation then turns &x pairs into section-sign
	    		// codes.
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Discord.Message").replaceAll("%LINE%", "\n")));    	    	
	    	}else{
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&',  getConfig().getString("Not Enabled Message")));    	    		
	    	}	
	    }
	    if (cmd.getName().equalsIgnoreCase("Twitter")){
	    	if(getConfig().getBoolean("Twitter.Enabled")){
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Twitter.Message").replaceAll("%LINE%", "\n")));    	    	
	    	}else{
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&',  getConfig().getString("Not Enabled Message")));    	    		
	    	}	
	    }
	    if (cmd.getName().equalsIgnoreCase("forums")){
	    	if(getConfig().getBoolean("Forums.Enabled")){
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Forums.Message").replaceAll("%LINE%", "\n")));    	    	
	    	}else{
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&',  getConfig().getString("Not Enabled Message")));    	    		
	    	}	
	    }
	    if (cmd.getName().equalsIgnoreCase("store")){
	    	if(getConfig().getBoolean("Store.Enabled")){
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Store.Message").replaceAll("%LINE%", "\n")));    	    	
	    	}else{
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&',  getConfig().getString("Not Enabled Message")));    	    		
	    	}	
	    }
	    if (cmd.getName().equalsIgnoreCase("TeamSpeak")){
	    	if(getConfig().getBoolean("TeamSpeak.Enabled")){
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("TeamSpeak.Message").replaceAll("%LINE%", "\n")));    	    	
	    	}else{
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&',  getConfig().getString("Not Enabled Message")));    	    		
	    	}	
	    }
	    if (cmd.getName().equalsIgnoreCase("Instagram")){
	    	if(getConfig().getBoolean("Instagram.Enabled")){
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Instagram.Message").replaceAll("%LINE%", "\n")));    	    	
	    	}else{
	    		p.sendMessage(ChatColor.translateAlternateColorCodes('&',  getConfig().getString("Not Enabled Message")));    	    		
	    	}	
	    }
	    // Only exactly one argument equal to reload (any case), from a sender with Social.reload,
	    // triggers this. Any other input sends nothing.
	    if (cmd.getName().equalsIgnoreCase("social")){
	    	if(args.length == 1 && args[0].equalsIgnoreCase("reload") && p.hasPermission("Social.reload")){ 
	    	// Rereads the file from disk. No other state needs refreshing because onCommand
	    	// fetches values on each call.
	    	reloadConfig();
	    	p.sendMessage(ChatColor.GREEN + "Social media plugin has been reloaded!"); 
	        }  	
	    }
	return true;		
}
}
