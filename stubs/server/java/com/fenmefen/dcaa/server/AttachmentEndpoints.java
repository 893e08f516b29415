// Part of the small replacement of the app's REST backend used for tests and the start.
package com.fenmefen.dcaa.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AttachmentEndpoints {
    private static final Map<Store, Map<Integer, byte[]>> FILES = new java.util.WeakHashMap<>();

    /** The stored bytes of an attachment, or null. */
    public static synchronized byte[] bytes(Store st, int id) {
        return FILES.computeIfAbsent(st, k -> new HashMap<>()).get(id);
    }

    public static void register(StubServer s) {
        s.on("POST", "MServices/UploadFile", r -> upload(s, r));
        s.open("GET", "Attachments/ViewImage", r -> view(s, r));
    }

    static Res upload(StubServer s, Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) throw new StubServer.Fail(400, "A multipart body is expected");
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        byte[] all = r.bytes;
        int at = indexOf(all, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(all, delim, start);
            if (next < 0) break;
            int head = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String h = new String(all, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(all, head + 4, next - 2);
            String name = attr(h, "name"), fn = attr(h, "filename");
            if (fn != null) {
                file = data;
                fileName = fn;
            } else if (name != null) fields.put(name.toLowerCase(Locale.ROOT), new String(data, StandardCharsets.UTF_8));
            at = next;
        }
        if (file == null) throw new StubServer.Fail(400, "No file in the upload");
        String ext = fields.getOrDefault("attachmentfiletype", fileName.substring(fileName.lastIndexOf('.') + 1));
        JsonObject a = new JsonObject();
        a.addProperty("attachmentName", fields.getOrDefault("attachmentname", fileName));
        a.addProperty("attachmentFileType", ext.replaceFirst("^\\.", "").toLowerCase(Locale.ROOT));
        a.addProperty("userID", r.userId());
        a.add("companyID", r.user.get("companyID"));
        a.addProperty("linkedID", fields.getOrDefault("linkedid", "0").trim());
        a.addProperty("linkedType", fields.getOrDefault("linkedtype", "0").trim());
        a.addProperty("linkedID", Store.num(a, "linkedID", 0));
        a.addProperty("linkedType", Store.num(a, "linkedType", 0));
        a.addProperty("field", fields.getOrDefault("field", ""));
        a.addProperty("dateCreated", StubServer.now());
        s.store.insert("attachments", "attachmentID", a);
        int id = a.get("attachmentID").getAsInt();
        a.addProperty("attachmentFile", "Attachments/ViewImage/" + id);
        synchronized (AttachmentEndpoints.class) {
            FILES.computeIfAbsent(s.store, k -> new HashMap<>()).put(id, file);
        }
        JsonObject out = new JsonObject();
        out.addProperty("fID", id);
        out.add("fName", a.get("attachmentName"));
        return Res.json(out);
    }

    static Res view(StubServer s, Req r) {
        JsonObject a = s.store.get("attachments", "attachmentID", r.intParam(0));
        byte[] data = bytes(s.store, a.get("attachmentID").getAsInt());
        if (data == null) throw new StubServer.Fail(404, "No file");
        String t = Store.str(a, "attachmentFileType");
        String ct = t.matches("jpe?g") ? "image/jpeg" : t.equals("png") ? "image/png" : t.equals("pdf") ? "application/pdf"
                : t.equals("mp4") ? "video/mp4" : "application/octet-stream";
        String range = r.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split("-", -1);
            int from = Integer.parseInt(p[0]), to = p[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(p[1]), data.length - 1);
            return new Res(206, ct, Arrays.copyOfRange(data, from, to + 1))
                    .header("Content-Range", "bytes " + from + "-" + to + "/" + data.length).header("Accept-Ranges", "bytes");
        }
        return new Res(200, ct, data).header("Accept-Ranges", "bytes");
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
