/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had).
 * Images: the placeholder pictures behind every image URL the server hands out
 * (/img/<name>.png). Each is a small plain solid-colour PNG made here; the colour comes from a
 * trailing "_RRGGBB" in the name, or else from a hash of the name.
 */
package shopserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Images {

    private Images() {
    }

    /** RGB of an image name: "_RRGGBB" at its end, else a soft colour picked by the name's hash. */
    static int color(String name) {
        int us = name.lastIndexOf('_');
        if (us >= 0 && name.length() - us - 1 == 6) {
            try {
                return Integer.parseInt(name.substring(us + 1), 16);
            } catch (NumberFormatException ignored) {
                // not a colour suffix
            }
        }
        int h = name.hashCode();
        int r = 96 + ((h >>> 16) & 0x7f);
        int g = 96 + ((h >>> 8) & 0x7f);
        int b = 96 + (h & 0x7f);
        return (r << 16) | (g << 8) | b;
    }

    /** The colour "RRGGBB" scaled by factor (below 1 darker, above 1 lighter). */
    static String shade(String hex, double factor) {
        int c = hex == null ? 0x9E9E9E : Integer.parseInt(hex.replace("#", ""), 16);
        int r = clamp((int) Math.round(((c >> 16) & 0xff) * factor));
        int g = clamp((int) Math.round(((c >> 8) & 0xff) * factor));
        int b = clamp((int) Math.round((c & 0xff) * factor));
        return String.format(Locale.ROOT, "%02X%02X%02X", r, g, b);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** A width x height PNG filled with one RGB colour. */
    static byte[] png(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream(row.length * height);
        for (int y = 0; y < height; y++) {
            raw.write(row, 0, row.length);
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            idat.write(buf, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
