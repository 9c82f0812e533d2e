// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GREEN('a'), DARK_GRAY('8'), DARK_PURPLE('5'), GRAY('7'), GOLD('6'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l');

    private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns altColorChar followed by a colour or format code into the § form. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00a7[" + CODES + "]", "");
    }
}
