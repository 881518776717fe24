// Stand-in for Bukkit: the worlds and the server's main thread.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;

public final class Bukkit {

    public static final ScheduledExecutorService MAIN_THREAD = Executors.newSingleThreadScheduledExecutor();

    private static final List<World> worlds = new ArrayList<>();

    public static List<World> getWorlds() {
        return worlds;
    }

}
