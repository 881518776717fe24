package fr.velbetia.rtdnc;

import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class RealTimeTask extends BukkitRunnable {

    public void run() {
        //Créer une date pour avoir l'heure actuelle
        Date now = new Date(System.currentTimeMillis());
        //récuperer les heures et regarder combien on compte de minutes / secondes / ... :)
        int hours = now.getHours();
        int minutesOfDay = hours *60 + now.getMinutes();
        // Seconds since local midnight, from 0 to 86399. For 13:30:00 this gives 48600, then 13500
        // ticks, then 7500. Times before 06:00 come out negative.
        int secondsOfDay = minutesOfDay * 60 + now.getSeconds();
        //Transformer les secondes (de notre heure) en ticks Minecraft
        // 86400 est le nombres de secondes dans une journée. 24000 le nombres de ticks dans une journée
        long ticks = map(secondsOfDay,0,86400,0,24000);
        //le temps 0 de Minecraft correspond à 6h, et chaque heure compte 1000 ticks,
        //on aura donc ticks - 6000
        long time = ticks - 6000;

        //On applique ce soustract au monde
        for (World world : Bukkit.getWorlds()) {
            // This is set on every run, so worlds loaded later are frozen too.
            world.setGameRuleValue("doDaylightCycle", "false");
            world.setTime(time);
        }
    }

    //Ca permet de convertir une valeur comprise dans une intervalle vers une autre intervalle de nombres
    public long map(long x, long in_min, long in_max, long out_min, long out_max)
    {
        // Multiplies before dividing so truncation happens once. If in_max equals in_min this
        // divides by zero.
        return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
    }

}
