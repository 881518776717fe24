/*
 * Bukkit plugin that, when turned on with /rtdnc, runs a RealTimeTask on the server scheduler
 * every computeDelay seconds to set each world's time from the system clock. onEnable must run
 * first: it stores the instance and reads computeDelay. The static activation flag keeps a second
 * timer from starting. Turning off, or disabling the plugin, cancels the task and sets
 * doDaylightCycle back to true in every loaded world.
 */
package fr.velbetia.rtdnc;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class RTDNC extends JavaPlugin {

    private static RTDNC instance;
    private static BukkitTask realTimeTask;
    private static int computeDelay;
    
    public static RTDNC getInstance() {
        return instance;
    }

    public static BukkitTask getRealTimeTask() {
        return realTimeTask;
    }

    public static int getComputeDelay() {
        return computeDelay;
    }
    
    private static boolean RTDNCActivated = false;

    public static boolean isRTDNCActivated() {
        return RTDNC.RTDNCActivated;
    }

    @Override
    public void onEnable() {
        RTDNC.instance = this;

        saveDefaultConfig();

        int cd = getConfig().getInt("computeDelay");

        // A missing key reads as 0, so it and any negative value become 1 second, which is saved
        // back to the config.
        if (cd <= 0) {
            cd = 1;
            getConfig().set("computeDelay", 1);
            saveConfig();
        }

        computeDelay = cd;

    }

    @Override
    public void onDisable() {

        stopAutoSwitcher();

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!label.equalsIgnoreCase("rtdnc")) return false;

        // Senders without the permission get no reply.
        if (!sender.hasPermission("rtdnc"))
            return true;

        else if (args.length == 0 || args.length > 1)
            sender.sendMessage("§cUsage: /rtdnc on/off");

        else if (args.length == 1) {
            if (args[0].equalsIgnoreCase("on")) {
                if (!RTDNCActivated) {
                    sender.sendMessage("§aTurned on");
                    startAutoSwitcher();
                } else
                    sender.sendMessage("§6Already on");
            } else if (args[0].equalsIgnoreCase("off")) {
                if (RTDNCActivated) {
                    sender.sendMessage("§aTurned off");
                    stopAutoSwitcher();
                } else
                    sender.sendMessage("§6Already off");
            } else
                sender.sendMessage("§cUsage: /rtdnc on/off");
        }

        return true;

    }

    public void startAutoSwitcher() {
        // The delay is in seconds and times 20 gives ticks, so 5 becomes 100; the first run has no
        // delay.
        realTimeTask = new RealTimeTask().runTaskTimer(this, 0, computeDelay*20);
        RTDNCActivated = true;
    }

    public void stopAutoSwitcher() {
        try {
            // The catch covers stopping before any task exists, as onDisable does.
            realTimeTask.cancel();
            realTimeTask = null;
        } catch (NullPointerException ignored) {}
        RTDNCActivated = false;

        for (World world : Bukkit.getWorlds())
            world.setGameRuleValue("doDaylightCycle", "true");
    }
    
}
