/*
 * Boots the plug-in compiled in target/classes through ConsoleServer into a temporary plugins
 * folder, then drives it with typed chat lines. The test class is itself the command sender. Every
 * message sent to it lands in messages, and hasPermission answers with op whatever permission is
 * asked for. Each test writes config.yml with writeConfig before or after start, then checks
 * either the file on disk or the recorded replies in order.
 */
package me.IxnoNex.SocialMedia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.ConsoleServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainTest implements CommandSender {
	private static final List<String> PLATFORMS = Arrays.asList("Discord", "Twitter", "Forums", "Store", "TeamSpeak", "Instagram");
	private static final String NOT_ENABLED = "\u00a7cWe are currently not on that platform";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final List<String> messages = new ArrayList<>();
	private boolean op;
	private JavaPlugin plugin;

	static {
		System.setProperty("bstats.relocatecheck", "false"); // bStats is relocated in the jar alone
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean hasPermission(String name) {
		return op;
	}

	private void start() throws Exception {
		// The module must be compiled first. load also reads config.yml and runs onEnable before
		// returning.
		plugin = ConsoleServer.load(new File("target/classes").toURI().toURL(), plugins.getRoot());
	}

	private void type(String... lines) {
		for (String line : lines) {
			ConsoleServer.chat(plugin, this, line);
		}
	}

	/**
	 * This is the folder start gives the plug-in only if plugin.yml names it SocialMedia.
	 */
	private File writeConfig(String yaml) throws Exception {
		File file = new File(plugins.getRoot(), "SocialMedia/config.yml");
		file.getParentFile().mkdirs();
		return Files.write(file.toPath(), yaml.getBytes()).toFile();
	}

	@Test
	public void startKeepsEditsWritesMissingDefaultsAndStartsMetrics() throws Exception {
		File file = writeConfig("Discord:\n  Enabled: true\n  Message: Ours\n");
		start();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		assertEquals("Ours", config.getString("Discord.Message"));
		assertTrue(config.isSet("Not Enabled Message"));
		for (String name : PLATFORMS.subList(1, 6)) {
			// The fallback of true makes a missing Enabled key fail the check, so the plug-in must
			// have written false for Twitter through Instagram.
			assertFalse(config.getBoolean(name + ".Enabled", true));
			assertTrue(config.getString(name + ".Message").contains(name.toUpperCase() + " LINK"));
		}
		assertTrue(YamlConfiguration.loadConfiguration(new File(plugins.getRoot(), "bStats/config.yml")).isSet("serverUuid"));
	}

	@Test
	public void platformCommandsShowTheirMessageOnlyWhileEnabled() throws Exception {
		start();
		String yaml = "";
		for (String name : PLATFORMS) {
			type("/" + name.toLowerCase());
			yaml += name + ":\n  Enabled: true\n  Message: '&l" + name + "%LINE%link'\n";
		}
		writeConfig(yaml);
		plugin.reloadConfig();
		// The first loop ran before any config was written, so it produced six refusals.
		List<String> expected = new ArrayList<>(Collections.nCopies(6, NOT_ENABLED));
		for (String name : PLATFORMS) {
			type("/" + name.toLowerCase());
			// &l becomes §l, and %LINE% becomes a newline in the reply.
			expected.add("\u00a7l" + name + "\nlink");
		}
		assertEquals(expected, messages);
	}

	@Test
	public void socialReloadNeedsTheRightAndExactlyReload() throws Exception {
		start();
		writeConfig("Discord:\n  Enabled: true\n  Message: Edited\n");
		type("/social reload", "/discord");
		op = true;
		// Only the fifth command reloads, and it matches RELOAD regardless of case. No argument,
		// another word or an extra word gets no reply, and the first /discord still sees the old
		// config.
		type("/social", "/social other", "/social reload now", "/discord", "/social RELOAD", "/discord");
		assertEquals(Arrays.asList(NOT_ENABLED, NOT_ENABLED, "\u00a7aSocial media plugin has been reloaded!", "Edited"), messages);
	}
}
