/*
 * Reads the system build.prop into a Properties table and answers key lookups from it; each load()
 * call reads the file again.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropReader {

    private final Properties buildProps = new Properties();

    /**
     * Throws IOException when the file is missing or unreadable.
     */
    private BuildPropReader() throws IOException {
        File buildPropFile = new File(Environment.getRootDirectory(), "build.prop");
        buildProps.load(new FileInputStream(buildPropFile));
    }

    public String getProperty(String key, String defaultValue) {
        return buildProps.getProperty(key, defaultValue);
    }

    public static BuildPropReader load() throws IOException {
        return new BuildPropReader();
    }

}
