import java.io.IOException;
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run by exec-maven-plugin before compiling:
 * 1. links the sources of src/main/java that build-excluded.txt does not name into
 *    target/generated-sources/app (the build list), and the stand-ins of stubs/ except stubs/server
 *    (the server stand-in, compiled with the tests) into target/generated-sources/stubs;
 * 2. unpacks the AARs that the dependency plugin listed, copying their classes into
 *    target/classes (test-only AARs into target/test-classes);
 * 3. runs aapt over the app's and the AARs' resources: R for the app (and dji.v5.ux),
 *    an R per AAR package from its R.txt, and the resource APK that Robolectric loads.
 * Usage: java PrepareAndroid.java BASEDIR FRAMEWORK_RES_APK
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "dji.sampleV5.aircraft";
    static final String EXTRA_PACKAGES = "dji.v5.ux";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path frameworkRes = Paths.get(args[1]);
        Path target = base.resolve("target");
        linkSources(base, "src/main/java", target.resolve("generated-sources/app"), readExcluded(base));
        linkSources(base, "stubs", target.resolve("generated-sources/stubs"), Set.of("stubs/server/"));

        List<Path> mainAars = readPaths(target.resolve("aars-main.txt"));
        List<Path> allAars = readPaths(target.resolve("aars-test.txt"));
        List<Aar> aars = new ArrayList<>();
        for (Path aarFile : allAars) {
            boolean testOnly = !mainAars.contains(aarFile);
            aars.add(unpack(aarFile, target.resolve("aars"),
                    target.resolve(testOnly ? "test-classes" : "classes")));
        }
        runAapt(base, target, frameworkRes, aars);
    }

    /** The build list: files or folders ("dir/") that the build leaves out. */
    static Set<String> readExcluded(Path base) throws IOException {
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-excluded.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                String l = line.trim();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        return excluded;
    }

    /** Links every source file under dir that excluded does not name. */
    static void linkSources(Path base, String dir, Path out, Set<String> excluded) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        Path src = base.resolve(dir);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = base.relativize(f).toString().replace('\\', '/');
                if (isExcluded(rel, excluded)) continue;
                Path link = out.resolve(src.relativize(f).toString());
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
            }
        }
    }

    static boolean isExcluded(String rel, Set<String> excluded) {
        if (excluded.contains(rel)) return true;
        for (String e : excluded) if (e.endsWith("/") && rel.startsWith(e)) return true;
        return false;
    }

    static List<Path> readPaths(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        if (!Files.exists(file)) return paths;
        for (String p : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!p.isBlank()) paths.add(Paths.get(p.trim()));
        }
        return paths;
    }

    record Aar(String name, Path dir, String pkg) {}

    static Aar unpack(Path aarFile, Path aarsDir, Path classesDir) throws IOException {
        String name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarsDir.resolve(name);
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            unzip(Files.newInputStream(aarFile), dir, null);
            fixResources(dir.resolve("res"));
            Files.writeString(dir.resolve(".done"), "");
        }
        Path marker = classesDir.resolve(".aar-" + name);
        if (!Files.exists(marker)) {
            Files.createDirectories(classesDir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir, "META-INF/");
            Files.writeString(marker, "");
        }
        String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return new Aar(name, dir, m.find() ? m.group(1) : null);
    }

    static void unzip(InputStream in, Path out, String skipPrefix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if (skipPrefix != null && e.getName().startsWith(skipPrefix) && !e.getName().endsWith(".kotlin_module")) continue;
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites what the AARs' resources say in forms that this aapt rejects. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String folder = f.getParent().getFileName().toString();
                String text = Files.readString(f);
                String fixed = text;
                if (folder.startsWith("values")) {
                    fixed = fixed.replaceAll("<id name=", "<item type=\"id\" name=");
                    fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    fixed = fixed.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                    fixed = fixed.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                } else if (folder.startsWith("layout")) {
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    static void runAapt(Path base, Path target, Path frameworkRes, List<Aar> aars) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Path apk = target.resolve("resources.ap_");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString(),
                "--custom-package", APP_PACKAGE, "--extra-packages", EXTRA_PACKAGES));
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Aar aar : aars) {
            if (Files.isDirectory(aar.dir().resolve("res"))) cmd.addAll(List.of("-S", aar.dir().resolve("res").toString()));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], parts[3]);
        }
        Set<String> done = new HashSet<>(List.of(APP_PACKAGE, EXTRA_PACKAGES));
        for (Aar aar : aars) {
            Path rTxt = aar.dir().resolve("R.txt");
            if (aar.pkg() == null || !done.add(aar.pkg()) || !Files.exists(rTxt)) continue;
            writeLibraryR(aar.pkg(), Files.readAllLines(rTxt), values, gen);
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_resources=" + res + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** An R for one AAR package: the names of its R.txt with the ids that aapt gave the app. */
    static void writeLibraryR(String pkg, List<String> lines, Map<String, String> values, Path gen) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String line : lines) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            String value = values.get(parts[1] + " " + parts[2]);
            if (value == null) continue;
            String type = parts[0].equals("int[]") ? "int[]" : "int";
            classes.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("    public static ").append(type).append(' ').append(parts[2]).append(" = ")
                    .append(type.equals("int[]") ? "new int[]" + value : value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
            out.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        }
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
