/*
 * The game's texts for one language, read from a UTF-8 resource with one KEY=text a line. get
 * gives the key itself for a text the file lacks, so a missing text shows as its key. The resource
 * holds one language; the language number only records which one was asked for.
 */
package dormerix.core;

import dormerix.system.ResourceLoader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public final class Localization {
    /**
     * The language of the last load, or -1 before any.
     */
    public static int currentLanguage = -1;
    private Hashtable texts = new Hashtable();

    public static Localization load(String resource, int language) {
        Localization localization = new Localization();
        currentLanguage = language;
        try {
            InputStream input;
            if ((input = ResourceLoader.open(resource)) == null) {
                Logger.log(4, new StringBuffer().append("Missing texts: ").append(resource).toString());
                return localization;
            }
            InputStreamReader reader = new InputStreamReader(input, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            do {
                c = reader.read();
                if (c == '\n' || c == -1) {
                    localization.addLine(line.toString());
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            } while (c != -1);
            reader.close();
        } catch (Exception e) {
            Logger.log(4, new StringBuffer().append("Reading texts failed: ").append(resource).toString());
        }
        return localization;
    }

    private void addLine(String line) {
        int split = line.indexOf('=');
        if (split > 0) {
            texts.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
        }
    }

    public final String get(int language, String key) {
        String text = (String) texts.get(key);
        return text == null ? key : text;
    }
}
