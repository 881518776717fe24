// Stand-in for a Bukkit server: one plugin jar, one world, a console.
package server;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main implements CommandSender {

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Main.class.getClassLoader());
        Map<String, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File("plugins", (String) description.get("name")));
        Bukkit.getWorlds().add(new World("world"));
        Bukkit.MAIN_THREAD.submit(plugin::onEnable).get();
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ");
            // Only exact command names match and onCommand's result is ignored, unlike Bukkit,
            // which also accepts aliases and sends the usage message on false.
            if (((Map<?, ?>) description.get("commands")).containsKey(words[0]))
                Bukkit.MAIN_THREAD.submit(() -> plugin.onCommand(new Main(), new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))).get();
            else
                System.out.println("Unknown command");
        }
        Bukkit.MAIN_THREAD.submit(plugin::onDisable).get();
        System.exit(0);
    }

}
