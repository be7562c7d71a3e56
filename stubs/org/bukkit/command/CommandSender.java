// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
