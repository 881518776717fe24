// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    /**
     * Here a dotted path stays one flat key, while Bukkit nests sections.
     */
    public void set(String path, Object value) {
        put(path, value);
    }

}
