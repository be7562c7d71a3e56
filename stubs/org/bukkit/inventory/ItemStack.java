// Stand-in for the Bukkit API of a Minecraft server: an item of a material, with its display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public MaterialData getData() {
        return new MaterialData(type);
    }

    /** A copy of the item's meta: a change shows on the item once setItemMeta takes it back. */
    public ItemMeta getItemMeta() {
        ItemMeta meta = new Meta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    private static class Meta implements ItemMeta {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }
    }
}
