// Stand-in for the Bukkit API of a Minecraft server: a command that plugin.yml names.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
