/*
 * Copies a jar entry by entry and rewrites the constant pool of each .class entry, so that old
 * support-library names and prefixes become their androidx or material names. The bytes after the
 * pool are copied unchanged. main streams each entry, and only class entries go through rewrite.
 * rewrite walks the pool tag by tag, because pool entries differ in length and each must be read
 * to find where the next one starts.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Points the classes of a jar built on the old support library (ARouter 1.5.2, SmartRefreshLayout
 * 2.0.5 and its header and footer) at androidx, by
 * rewriting the class names in each class file's constant pool.
 *
 * Usage: java tools/Jetify.java IN_JAR OUT_JAR
 */
public class Jetify {
    /** Old name or prefix, new one; the longer names of a prefix come first. */
    private static final String[][] NAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Path.of(args[0])));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // Only the name is carried over, so the output stream works out sizes and
                // checksums itself; a rewritten class can change length.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(entry.getName().endsWith(".class") ? rewrite(data) : data);
                out.closeEntry();
            }
        }
    }

    private static byte[] rewrite(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor, major
        // Pool indices run from 1 to count-1, so a count of 10 means 9 slots.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // ISO_8859_1 maps each byte to one char and back, so non-ASCII modified UTF-8
                    // bytes pass through unchanged while ASCII names get replaced.
                    String text = new String(utf, StandardCharsets.ISO_8859_1);
                    // Replacements run in array order over the text built so far, so
                    // "android/support/v4/view/animation/X" becomes an interpolator name before
                    // the shorter view prefix is tried; substring matching also catches
                    // descriptors such as "Landroid/...;".
                    for (String[] name : NAMES) {
                        text = text.replace(name[0], name[1]);
                    }
                    byte[] mapped = text.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(mapped.length);
                    out.write(mapped);
                    break;
                }
                // A long or double takes two pool slots, so i skips the unused second one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                // A method handle holds a one-byte kind followed by a two-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag means the rest of the pool cannot be located.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // The rest of the class refers to the pool only by index, so it is copied byte for byte.
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
