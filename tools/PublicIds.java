import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes values/public.xml so that aapt keeps the numeric ids that the constant classes of the
 * unnamed package hold. Only names that one of the resource folders defines are pinned, since aapt
 * refuses a public name that nothing defines. Anim ids (type 0x01) are not pinned: aapt 1 keeps
 * the first type for attrs, and no code reads the anim constants.
 *
 * Usage: java tools/PublicIds.java CONSTANTS_DIR OUT_FILE RES_DIR...
 */
public class PublicIds {
    private static final Map<Integer, String> TYPES = Map.of(
            0x08, "drawable", 0x0a, "id", 0x0d, "layout",
            0x10, "mipmap", 0x13, "string", 0x14, "style");
    /** A constant with its value, or a blank final given its value in a static block. */
    private static final Pattern CONSTANT =
            Pattern.compile("(?m)(?:(?:static\\s+final|final\\s+static)\\s+int\\s+|^\\s+)(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    private static final Pattern VALUE =
            Pattern.compile("<(string|style|item|drawable|declare-styleable)\\b[^>]*?name=\"([^\"]+)\"([^>]*)>");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");
    private static final Pattern ITEM_TYPE = Pattern.compile("type=\"(\\w+)\"");

    public static void main(String[] args) throws IOException {
        Map<String, Set<String>> defined = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            scanResources(Path.of(args[i]), defined);
        }
        TreeMap<Integer, String[]> pinned = new TreeMap<>();
        Map<String, Integer> seen = new HashMap<>();
        try (Stream<Path> files = Files.list(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                if (!file.toString().endsWith(".java")) continue;
                Matcher m = CONSTANT.matcher(Files.readString(file));
                while (m.find()) {
                    int id = (int) Long.parseLong(m.group(2).replace("0x", ""), m.group(2).startsWith("0x") ? 16 : 10);
                    String type = TYPES.get((id >> 16) & 0xff);
                    if ((id >>> 24) != 0x7f || type == null) continue;
                    String name = resourceName(type, m.group(1), defined.getOrDefault(type, Set.of()));
                    String key = type + "/" + name;
                    if (name == null || seen.containsKey(key) || pinned.containsKey(id)) continue;
                    seen.put(key, id);
                    pinned.put(id, new String[]{type, name});
                }
            }
        }
        Set<String> idItems = defined.getOrDefault("id-item", Set.of());
        List<String> lines = new ArrayList<>();
        lines.add("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        lines.add("<!-- Written by tools/PublicIds.java from the unnamed constant classes. -->");
        lines.add("<resources>");
        pinned.forEach((id, entry) -> {
            if (entry[0].equals("id") && !idItems.contains(entry[1])) {
                // an id that only a layout's @+id defines is not yet defined when aapt reads this
                lines.add(String.format("    <item type=\"id\" name=\"%s\" />", entry[1]));
            }
            lines.add(String.format(
                    "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />", entry[0], entry[1], id));
        });
        lines.add("</resources>");
        Path out = Path.of(args[1]);
        Files.createDirectories(out.getParent());
        Files.write(out, lines);
    }

    /** The defined resource a constant names; a style's dots stand as underscores in Java. */
    private static String resourceName(String type, String field, Set<String> names) {
        if (names.contains(field)) return field;
        if (type.equals("style")) {
            for (String name : names) {
                if (name.replace('.', '_').equals(field)) return name;
            }
        }
        return null;
    }

    private static void scanResources(Path res, Map<String, Set<String>> defined) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String fileName = file.getFileName().toString();
                        String text = fileName.endsWith(".xml") ? Files.readString(file) : "";
                        if (!type.equals("values")) {
                            add(defined, type, fileName.substring(0, fileName.indexOf('.')));
                        } else {
                            Matcher v = VALUE.matcher(text);
                            while (v.find()) {
                                String kind = v.group(1);
                                if (kind.equals("item")) {
                                    Matcher t = ITEM_TYPE.matcher(v.group(0));
                                    if (!t.find()) continue;
                                    kind = t.group(1);
                                    if (kind.equals("id")) add(defined, "id-item", v.group(2));
                                }
                                add(defined, kind, v.group(2));
                            }
                        }
                        Matcher ids = NEW_ID.matcher(text);
                        while (ids.find()) add(defined, "id", ids.group(1));
                    }
                }
            }
        }
    }

    private static void add(Map<String, Set<String>> defined, String type, String name) {
        defined.computeIfAbsent(type, k -> new HashSet<>()).add(name);
    }
}
