/* Stand-in for the server: loads the plug-in jar, then reads one player's chat ("/name args", "op", "deop"). */
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Player {
	private boolean op;

	public static JavaPlugin load(URL jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar}, ConsoleServer.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command((String) name, plugin));
		}
		plugin.reloadConfig();
		plugin.enabled = true;
		plugin.onEnable();
		return plugin;
	}

	public static void chat(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			// The typed label is passed on without lowercasing, and a false return sends no usage
			// message, unlike Bukkit, which lowercases the label and shows the command's usage.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File(args[0]).toURI().toURL(), new File("plugins"));
		ConsoleServer player = new ConsoleServer();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.startsWith("/")) {
				chat(plugin, player, line);
			} else if (line.equals("op") || line.equals("deop")) {
				player.op = line.equals("op");
			}
		}
		System.exit(0);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return op;
	}
}
