// Stand-in for the Bukkit API, written for this plug-in.
package org.bukkit;

public enum Material {
    GRAY_STAINED_GLASS_PANE, LIME_DYE, NAME_TAG, RED_DYE
}
