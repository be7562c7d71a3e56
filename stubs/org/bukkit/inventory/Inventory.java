// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    String getTitle();
}
