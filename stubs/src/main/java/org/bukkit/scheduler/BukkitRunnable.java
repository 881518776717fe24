// Stand-in for Bukkit's BukkitRunnable; a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // Here a period below 1 throws, while Bukkit accepts it.
        Future<?> future = Bukkit.MAIN_THREAD.scheduleAtFixedRate(this, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }

}
