// Part of the backend stand-in (see StubServer): the image hosts. An uploaded image is served by its key, any other
// path gets one small placeholder PNG drawn here.
package com.selroria.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Images {
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static byte[] placeholder;

    private Images() {
    }

    /** Keeps the bytes under a new key and returns the key. */
    public static synchronized String upload(byte[] bytes) {
        String key = "upload/" + (UPLOADS.size() + 1) + ".jpg";
        UPLOADS.put(key, bytes);
        return key;
    }

    static synchronized byte[] answer(String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] uploaded = UPLOADS.get(key);
        if (uploaded != null) {
            return uploaded;
        }
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xB0BEC5));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
