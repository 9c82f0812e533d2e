/*
 * Holds one static YAML configuration read from plugins/HappyPrefix/config.yml under the working
 * directory, creating the folder and an empty file on first use. The constructor must run before
 * any static method, since they all read the fields it sets.
 */
package at.dranotro.happyprefix.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private static File file;
    private static YamlConfiguration config;

    public Config() {
        File dir = new File("./plugins/HappyPrefix/");
        if (!dir.exists()) dir.mkdirs();
        file = new File(dir, "config.yml");

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        config = YamlConfiguration.loadConfiguration(file);
    }

    public static boolean contains(String path) {
        return config.contains(path);
    }

    public static void set(String path, Object value) throws IOException {
        config.set(path, value);
        // Writes the whole file on every set; a failed save reaches the caller after the value has
        // already changed in memory.
        config.save(file);
    }

    public static Object get(String path) {
        if(!contains(path)) {
            return null;
        }
        return config.get(path);
    }
}
