// Stand-in for the Bukkit API of a Minecraft server: what the running server gives to Bukkit.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Logger getLogger();
}
