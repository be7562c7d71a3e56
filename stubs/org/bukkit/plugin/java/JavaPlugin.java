// Stand-in for the Bukkit API of a Minecraft server: a plug-in with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File configFile;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before onEnable: its data folder is plugins/NAME. */
    public final void init(File dataFolder) {
        configFile = new File(dataFolder, "config.yml");
    }

    /** Loads config.yml from the data folder on first use, or starts empty when there is none. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                if (configFile.exists()) {
                    config.load(configFile);
                }
            } catch (IOException e) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not load " + configFile, e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Could not save " + configFile, e);
        }
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
