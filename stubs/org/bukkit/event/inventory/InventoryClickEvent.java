// Stand-in for the Bukkit API of a Minecraft server: a click on a slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private boolean cancelled;

    /** rawSlot counts the open inventory's slots first, then the player's own: storage slots 9 to 35, then the hotbar 0 to 8. */
    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Inventory getClickedInventory() {
        return rawSlot < getInventory().getSize() ? getInventory() : view.getBottomInventory();
    }

    public int getSlot() {
        int own = rawSlot - getInventory().getSize();
        return own < 0 ? rawSlot : own < 27 ? own + 9 : own - 27;
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
