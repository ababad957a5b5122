/*
 * Build step of this project (run by Maven's antrun in generate-sources with the JDK's single-file
 * launcher): unpacks every AAR dependency, puts its classes on the class path, patches its res/ so
 * that Debian's aapt v1 (API 29 framework) can read it, then runs aapt to make R and resources.ap_.
 * Arguments: <target dir> <classes dir> <R source dir> <manifest> <framework-res.apk> <app res dir>
 * <AAR paths separated by the path separator>.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacking runs before any patching, and macros are inlined only after every AAR is unpacked,
 * because patchMacros gathers definitions from all libraries before replacing uses. The steps
 * after that block depend on the unpacked res/ directories already existing.
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    Path target = Paths.get(a[0]), classes = Paths.get(a[1]), rDir = Paths.get(a[2]);
    Path manifest = Paths.get(a[3]), appRes = Paths.get(a[5]);
    String framework = a[4];
    List<Path> aars = new ArrayList<>();
    // Empty entries, such as the one a trailing separator leaves, are skipped.
    for (String p : a[6].split(File.pathSeparator)) if (!p.isBlank()) aars.add(Paths.get(p));
    // Sorting by path string makes the unpack order and the -S order the same on every run.
    // Classes with the same name are overwritten by the AAR that sorts later.
    aars.sort(Comparator.comparing(Path::toString));
    Path aarDir = target.resolve("aars");
    Path done = aarDir.resolve(".done");
    // The .done marker is written only after unpacking and macro patching both finish, so a failed
    // run starts over. A missing classes/androidx directory also forces a new unpack, for example
    // after the classes dir was cleaned.
    if (!Files.exists(done) || !Files.exists(classes.resolve("androidx"))) {
      Files.createDirectories(classes);
      for (Path aar : aars) unpack(aar, aarDir.resolve(name(aar)), classes);
      patchMacros(aarDir);
      Files.writeString(done, "");
    }
    Path apk = target.resolve("resources.ap_");
    // aapt is skipped only when resources.ap_ and the R dir both exist and no file under the app
    // res dir, nor the manifest, is newer than resources.ap_.
    if (Files.exists(apk) && Files.exists(rDir) && newest(appRes) < Files.getLastModifiedTime(apk).toMillis()
        && Files.getLastModifiedTime(manifest).toMillis() < Files.getLastModifiedTime(apk).toMillis()) {
      return;
    }
    // -m makes aapt write R.java under package directories below -J. --auto-add-overlay lets the
    // library -S directories add resources that the app res does not declare.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
    // A TreeSet removes duplicate packages and keeps --extra-packages in the same order on every
    // run.
    Set<String> extra = new TreeSet<>();
    for (Path aar : aars) {
      Path dir = aarDir.resolve(name(aar));
      if (Files.isDirectory(dir.resolve("res"))) {
        cmd.add("-S");
        cmd.add(dir.resolve("res").toString());
      }
      String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
      // A library package is added only when its own classes reference its nested R classes, so
      // aapt writes an R class for that package as well.
      if (pkg != null && Files.exists(dir.resolve("classes.jar")) && usesOwnR(dir.resolve("classes.jar"), pkg)) {
        extra.add(pkg);
      }
    }
    Files.createDirectories(rDir);
    cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
    if (!extra.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extra));
    }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // inheritIO sends aapt's output to the build log. A non-zero exit stops the build.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
  }

  static String name(Path aar) {
    // Only a trailing .aar is removed, e.g. "core-1.9.0.aar" becomes "core-1.9.0".
    return aar.getFileName().toString().replaceAll("\\.aar$", "");
  }

  static long newest(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Takes the latest modification time among the directory and everything under it.
      return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
    }
  }

  static void unpack(Path aar, Path dir, Path classes) throws IOException {
    unzip(Files.newInputStream(aar), dir, n -> true);
    if (Files.exists(dir.resolve("classes.jar"))) unzipJar(dir.resolve("classes.jar"), classes);
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) unzipJar(j, classes);
      }
    }
    Path res = dir.resolve("res");
    if (Files.isDirectory(res)) patchRes(res);
  }

  static void unzipJar(Path jar, Path classes) throws IOException {
    // META-INF entries are dropped, except .kotlin_module files, which the Kotlin compiler reads
    // from the class path.
    unzip(Files.newInputStream(jar), classes,
        n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
  }

  interface Filter { boolean keep(String name); }

  static void unzip(InputStream in, Path dir, Filter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.keep(e.getName())) continue;
        Path out = dir.resolve(e.getName()).normalize();
        // After normalizing, an entry whose name resolves outside dir, such as "../x", is skipped.
        if (!out.startsWith(dir)) continue;
        Files.createDirectories(out.getParent());
        // Copying from the ZipInputStream reads only the current entry. REPLACE_EXISTING lets a
        // later jar overwrite a file with the same name.
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Rewrites the library resources that aapt v1 (API 29) rejects. */
  static void patchRes(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) {
      dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
    }
    // Matches the version qualifier anywhere in the directory name. For example, "drawable-v31"
    // gives 31, and "values-v21-land" gives 21.
    Pattern api = Pattern.compile("-v(\\d+)(-|$)");
    for (Path d : dirs) {
      Matcher m = api.matcher(d.getFileName().toString());
      // Directories for API 30 or later are removed whole, because the API 29 framework cannot
      // resolve them. "values-v21" stays.
      if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
        deleteTree(d);
        continue;
      }
      boolean values = d.getFileName().toString().startsWith("values");
      try (Stream<Path> s = Files.list(d)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
          t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
          if (values) {
            // For example, <id name="a"/> becomes <item type="id" name="a"/>.
            t = t.replaceAll("<id\\s+name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
            // For example, <dimen name="w">50%</dimen> becomes an item of type dimen with format
            // fraction.
            t = t.replaceAll("<dimen\\s+name=(\"[^\"]*\")>([^<]*%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
            // Redeclarations of android: attributes lose their format, whichever order name and
            // format appear in.
            t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            t = t.replaceAll("<item\\s+name=\"android:lStar\">[^<]*</item>", "");
            // The lStar declaration stays under the name android_lStar as a float, after every use
            // of android:lStar was removed above.
            t = t.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
          } else {
            // Turning "@id/ into "@+id/ declares ids that a layout uses before they are defined
            // anywhere aapt can see.
            t = t.replace("\"@id/", "\"@+id/");
          }
          // Files are rewritten only when something changed, so untouched files keep their
          // timestamps.
          if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
      }
    }
  }

  /** Inlines each <macro> value where @macro/name is used, then drops the macros. */
  static void patchMacros(Path aarDir) throws IOException {
    // The lazy, DOTALL match stops each macro at its first </macro>, across line breaks, and also
    // takes the whitespace that follows.
    Pattern def = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    // All AARs share one map, so a later definition of the same name replaces an earlier one.
    Map<String, String> macros = new HashMap<>();
    List<Path> xml;
    try (Stream<Path> s = Files.walk(aarDir)) {
      xml = s.filter(f -> f.toString().endsWith(".xml") && f.toString().contains("/res/")).collect(Collectors.toList());
    }
    for (Path f : xml) {
      String t = Files.readString(f, StandardCharsets.UTF_8);
      if (!t.contains("<macro")) continue;
      Matcher m = def.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      // The definitions are removed from the file after they have been recorded.
      Files.writeString(f, def.matcher(t).replaceAll(""), StandardCharsets.UTF_8);
    }
    Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path f : xml) {
      String t = Files.readString(f, StandardCharsets.UTF_8);
      if (!t.contains("@macro/")) continue;
      // Up to five passes expand macros whose values use other macros. An unknown name is left as
      // it stands, because getOrDefault returns the whole match, so @macro/ text can remain after
      // the loop.
      for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
        // quoteReplacement makes $ and \ in macro values literal.
        t = use.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      Files.writeString(f, t, StandardCharsets.UTF_8);
    }
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // Only the first package="..." in the manifest counts. No match gives null, just as a missing
    // manifest does.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean usesOwnR(Path jar, String pkg) throws IOException {
    // For example, "androidx.core" becomes the bytes of "androidx/core/R$", which matches
    // references to R$id, R$string and similar classes.
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!e.getName().endsWith(".class")) continue;
        byte[] b = z.readAllBytes();
        outer:
        for (int i = 0; i + needle.length <= b.length; i++) {
          for (int j = 0; j < needle.length; j++) if (b[i + j] != needle[j]) continue outer;
          return true;
        }
      }
    }
    return false;
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes children before their parent directories, since a directory must be
      // empty to be deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
