// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Five colours only, unlike Bukkit's full set.
     */
    RED('c'), AQUA('b'), GREEN('a'), WHITE('f'), DARK_GREEN('2');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
