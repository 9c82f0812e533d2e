/*
 * Keeps per-player status text in plugins/HappyPrefix/status.yml through static methods that share
 * one loaded YAML tree. The constructor must run first to create and load the file; until then the
 * static fields are null. Each set saves the whole file immediately, and get returns null for
 * absent paths.
 */
package at.dranotro.happyprefix.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Status {

    private static File file;
    private static YamlConfiguration status;

    /**
     * Creating the directory and an empty file first lets loadConfiguration start from an empty
     * tree on the first run.
     */
    public Status() {
        File dir = new File("./plugins/HappyPrefix/");
        if (!dir.exists()) dir.mkdirs();
        file = new File(dir, "status.yml");

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        status = YamlConfiguration.loadConfiguration(file);
    }

    public static boolean contains(String path) {
        return status.contains(path);
    }

    public static void set(String path, Object value) throws IOException {
        status.set(path, value);
        status.save(file);
    }

    public static Object get(String path) {
        if(!contains(path)) {
            return null;
        }
        return status.get(path);
    }
}
