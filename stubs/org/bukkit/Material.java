// Stand-in for the Bukkit API of a Minecraft server: the materials the plug-in names.
package org.bukkit;

public enum Material {
    STAINED_GLASS_PANE,
    BARRIER;

    /** The material of exactly that name, or null when there is none. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
