// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT
}
