// Part of the small replacement of the app's REST backend: the general library and its image analysis.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class LibraryEndpoints {
    static final String[] NAMES = {"Black", "White", "Grey", "Red", "Orange", "Yellow", "Green", "Blue", "Sky blue", "Brown", "Purple", "Pink"};
    static final int[] RGB = {0x000000, 0xFFFFFF, 0x808080, 0xDC1E1E, 0xFF9600, 0xFADC1E, 0x28AA3C, 0x1E50DC, 0x78BEF0, 0x825028, 0x8232A0, 0xF096BE};

    public static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "Attachments/GetAttachments", r -> {
            List<JsonObject> l = st.filter("attachments", "userID", r.intParam(0));
            l.sort(Comparator.comparingInt(a -> -Store.num(a, "attachmentID", 0)));
            return Res.json(l);
        });
        s.on("GET", "Attachments/DeleteFile", r -> {
            int id = r.intParam(0);
            st.get("attachments", "attachmentID", id);
            st.remove("attachments", a -> Store.num(a, "attachmentID", 0) == id);
            return Res.json(true);
        });
        s.on("GET", "AI/AnalyzeImage", r -> analyze(st, r.intParam(0)));
    }

    static Res analyze(Store st, int id) throws Exception {
        st.get("attachments", "attachmentID", id);
        byte[] data = AttachmentEndpoints.bytes(st, id);
        ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data == null ? new byte[0] : data));
        Iterator<ImageReader> it = ImageIO.getImageReaders(in);
        if (!it.hasNext()) return Res.text(400, "The file is not an image");
        ImageReader reader = it.next();
        reader.setInput(in);
        BufferedImage img = reader.read(0);
        int w = img.getWidth(), h = img.getHeight(), step = Math.max(1, (int) Math.sqrt((double) w * h / 40000));
        int[] count = new int[NAMES.length];
        int total = 0;
        for (int y = 0; y < h; y += step)
            for (int x = 0; x < w; x += step) {
                int p = img.getRGB(x, y), best = 0;
                long bestD = Long.MAX_VALUE;
                for (int i = 0; i < RGB.length; i++) {
                    long dr = (p >> 16 & 255) - (RGB[i] >> 16 & 255), dg = (p >> 8 & 255) - (RGB[i] >> 8 & 255), db = (p & 255) - (RGB[i] & 255);
                    if (dr * dr + dg * dg + db * db < bestD) {
                        bestD = dr * dr + dg * dg + db * db;
                        best = i;
                    }
                }
                count[best]++;
                total++;
            }
        JsonObject labels = new JsonObject();
        for (int n = 0; n < 5; n++) {
            int best = 0;
            for (int i = 1; i < count.length; i++) if (count[i] > count[best]) best = i;
            if (count[best] * 100 < total) break;
            labels.addProperty(NAMES[best], Math.round(count[best] * 1000.0 / total) / 10.0);
            count[best] = 0;
        }
        JsonObject entities = new JsonObject();
        entities.addProperty(reader.getFormatName().toUpperCase(Locale.ROOT) + " image", data.length);
        entities.addProperty(w + "x" + h + " pixels", w * h);
        entities.addProperty(w > h ? "Landscape" : w < h ? "Portrait" : "Square", Math.round(w * 100.0 / h) / 100.0);
        JsonObject out = new JsonObject();
        out.add("labels", labels);
        out.add("entities", entities);
        return Res.json(out);
    }
}
