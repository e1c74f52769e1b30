import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin in generate-sources (`java tools/AarHelper.java ...`):
 * unpacks the AARs that Maven resolved, puts their classes on the class path, runs Debian's aapt
 * over the app's and the AARs' resources (R classes and target/resources.ap_), and writes the
 * properties Robolectric reads to find the manifest and the resource apk.
 * Arguments: project dir, framework-res.apk, runtime AAR paths, test-only AAR paths.
 */
public class AarHelper {
    /** R packages that the app's own code imports, besides its manifest package. */
    static final String[] APP_R_PACKAGES = {"com.prirario.cn", "com.quavador.companion.sdk",
            "wang.igood.base", "wang.igood.goodfinal", "butterknife"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        List<String> res = new ArrayList<>(List.of(base.resolve("src/main/res").toString()));
        Set<String> packages = new TreeSet<>(List.of(APP_R_PACKAGES));
        delete(target.resolve("aars"));
        delete(target.resolve("test-aars"));
        int n = 0;
        for (String aar : split(args.length > 2 ? args[2] : "")) {
            Path dir = target.resolve("aars/" + (n++) + "-" + Paths.get(aar).getFileName());
            unzip(Paths.get(aar), dir);
            copyClasses(dir, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) res.add(dir.resolve("res").toString());
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) packages.add(manifestPackage(dir));
        }
        for (String aar : split(args.length > 3 ? args[3] : "")) {
            Path dir = target.resolve("test-aars/" + (n++) + "-" + Paths.get(aar).getFileName());
            unzip(Paths.get(aar), dir);
            copyClasses(dir, target.resolve("test-aar-classes"));
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        for (String r : res) {
            cmd.add("-S");
            cmd.add(r);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.caldelia.location\n");
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split(File.pathSeparator)) if (part.endsWith(".aar")) out.add(part);
        return out;
    }

    static String manifestPackage(Path dir) throws IOException {
        String m = Files.readString(dir.resolve("AndroidManifest.xml"));
        int i = m.indexOf("package=\"") + 9;
        return m.substring(i, m.indexOf('"', i));
    }

    static void copyClasses(Path dir, Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                ds.forEach(jars::add);
            }
        }
        for (Path jar : jars) unzip(jar, out);
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path f = out.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
