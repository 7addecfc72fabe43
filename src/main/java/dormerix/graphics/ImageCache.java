/*
 * Loads each image resource once and keeps it until clear. A resource that cannot be loaded
 * gives null and is tried again on the next get.
 */
package dormerix.graphics;

import dormerix.core.Logger;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ImageCache {
    private static Hashtable images = new Hashtable();

    public static Image get(String resource) {
        Image image = (Image) images.get(resource);
        if (image == null) {
            try {
                image = Image.createImage(resource);
                images.put(resource, image);
            } catch (Exception e) {
                Logger.log(4, new StringBuffer().append("Loading image failed: ").append(resource).toString());
            }
        }
        return image;
    }

    public static void clear() {
        images.clear();
    }
}
