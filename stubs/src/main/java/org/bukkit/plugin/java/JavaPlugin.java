// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.nodes.Tag;

public abstract class JavaPlugin {

    private Path configFile;
    private FileConfiguration config;

    public void init(File dataFolder) {
        dataFolder.mkdirs();
        configFile = dataFolder.toPath().resolve("config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        // Bukkit copies the jar's file as it is; this stub parses it and writes it out again, so
        // comments are lost.
        getConfig().putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        saveConfig();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                // This stub attaches no defaults from the jar's config.yml, so keys missing from
                // the file read as 0.
                config.putAll(new Yaml().load(Files.readString(configFile)));
            } catch (Exception ignored) {}
        }
        return config;
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile, new Yaml().dumpAs(getConfig(), Tag.MAP, DumperOptions.FlowStyle.BLOCK));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
