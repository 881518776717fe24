// Stand-in for a Bukkit world; prints each change.
package org.bukkit;

import java.util.*;

public class World {

    private final String name;
    private final Map<String, String> gameRules = new HashMap<>();
    private long time;

    public World(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = Math.floorMod(time, 24000L);
        System.out.println(name + ": time " + this.time);
    }

    /**
     * An unset rule gives null here, while Bukkit gives the world's current value.
     */
    public String getGameRuleValue(String rule) {
        return gameRules.get(rule);
    }

    public void setGameRuleValue(String rule, String value) {
        gameRules.put(rule, value);
        System.out.println(name + ": " + rule + " " + value);
    }

}
