/* Stand-in for the server API's chat colours. */
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Only GREEN exists here, whereas Bukkit's ChatColor defines every colour and format.
	 */
	GREEN;

	@Override
	public String toString() {
		return "\u00a7a";
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		Matcher m = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE).matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(out, "\u00a7" + m.group(1).toLowerCase());
		}
		return m.appendTail(out).toString();
	}
}
