// Stand-in for the Bukkit API of a Minecraft server: the swap-hands (F) key; cancelled, the items stay where they are.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerSwapHandItemsEvent extends PlayerEvent {
    private boolean cancelled;

    public PlayerSwapHandItemsEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
