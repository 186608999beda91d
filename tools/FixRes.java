import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * java FixRes.java FRAMEWORK_RES_APK PATH...
 *
 * PATH: a res/ folder, a folder whose subfolders have res/ folders (unpacked AARs), or an XML file (a manifest).
 * Rewrites them in place (so give it copies) so that Debian's aapt (v1) can compile them against Debian's
 * framework-res.apk (API 29). Undeclared framework attrs go to values/ of the first res folder. AGP's aapt2 accepts
 * all of what is rewritten here:
 *  - res dirs qualified -vNN with NN above the framework's API level are deleted (android:lStar, system colors...);
 *  - values: <id name=x/> becomes <item type="id" name=x/>; <attr format=.. name="android:x"> loses its format;
 *    <dimen>30%</dimen> becomes <item type="dimen">; <macro> resources are expanded into their @macro/ references;
 *  - android: attributes unknown to the framework (e.g. android:lStar, API 31): XML attributes and style items using
 *    them are dropped; in a declare-styleable they become a local attr android_x, so the R.styleable.Foo_android_x
 *    field that library code reads still exists;
 *  - other XML: "@id/x" becomes "@+id/x" (aapt1 rejects forward references to ids).
 */
public class FixRes {
    /**
     * The leading whitespace is part of the match so that removing a macro leaves no blank line
     * behind. The lazy, DOTALL body lets a definition span lines and stop at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");
    /**
     * Matches both a self-closing item and one with a body, stopping at the first </item>. The
     * leading whitespace goes with it when the item is dropped.
     */
    static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("\\s*<item name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Only a self-closing attr is matched, with an optional format either before or after the
     * name.
     */
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"android:([A-Za-z_]+)\"(?: format=\"[^\"]*\")?\\s*/>");
    /**
     * Once rewritten, a file no longer contains android:x. Its android_x entries are read back
     * here so the generated values file still declares them.
     */
    static final Pattern LOCALIZED_REF = Pattern.compile("<attr name=\"android_([A-Za-z_]+)\"\\s*/>"); // from an earlier run
    /**
     * Anchored at the end, so drawable-v31 gives 31.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    static Set<String> frameworkAttrs;
    static int frameworkApi;
    static final Set<String> localized = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        // Must run first: both the version pruning and fix() read frameworkApi and frameworkAttrs.
        readFramework(args[0]);
        List<Path> resDirs = new ArrayList<>(), extraXml = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            Path a = Paths.get(args[i]);
            if (Files.isRegularFile(a)) {
                extraXml.add(a);
            } else if (a.getFileName().toString().equals("res")) {
                resDirs.add(a);
            } else {
                try (Stream<Path> s = Files.list(a)) {
                    // Children without a res folder are skipped. Sorting fixes which res folder
                    // counts as the first.
                    s.map(p -> p.resolve("res")).filter(Files::isDirectory).sorted().forEach(resDirs::add);
                }
            }
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> xml = new ArrayList<>();
        for (Path res : resDirs) {
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : (Iterable<Path>) dirs::iterator) {
                    Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
                    // With API 29, values-v31 is deleted. This happens before the walk below, so
                    // its files never reach the passes.
                    if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) {
                        deleteTree(d);
                    }
                }
            }
            try (Stream<Path> s = Files.walk(res)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add);
            }
        }
        // All definitions are gathered before pass 2, because a reference may sit in a file listed
        // before the one defining the macro.
        for (Path p : xml) { // pass 1: collect and drop <macro>
            if (!isValues(p)) continue;
            String s = read(p);
            if (!s.contains("<macro ")) continue;
            Matcher m = MACRO.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            write(p, MACRO.matcher(s).replaceAll(""));
        }
        for (Path p : xml) { // pass 2: rewrite
            String s = read(p), t = fix(s, isValues(p), macros);
            // A file whose text did not change is left untouched on disk.
            if (!t.equals(s)) write(p, t);
        }
        for (Path p : extraXml) {
            String s = read(p), t = fix(s, false, macros);
            if (!t.equals(s)) write(p, t);
        }
        // This runs after both passes, because fix() fills localized. With only manifest paths
        // there is nowhere to write it.
        if (!localized.isEmpty() && !resDirs.isEmpty()) {
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : localized) {
                // The broad format union lets any value an item might give the attr compile.
                b.append("  <attr name=\"android_").append(a)
                 .append("\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n");
            }
            // A fixed name means a rerun overwrites this file instead of adding a second one.
            Path f = resDirs.get(0).resolve("values/fixres_framework_attrs.xml");
            Files.createDirectories(f.getParent());
            write(f, b.append("</resources>\n").toString());
        }
        System.out.println("FixRes: framework API " + frameworkApi + ", " + xml.size() + " xml files, " + macros.size()
                + " macros expanded, android attrs unknown to the framework: " + localized);
    }

    static String fix(String s, boolean values, Map<String, String> macros) {
        // An undefined macro keeps its @macro/ reference unchanged.
        if (s.contains("@macro/")) s = replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
        if (values) {
            s = replace(ID_TAG, s, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
            s = replace(ATTR_TAG, s, m -> m.group().contains("name=\"android:") ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group());
            s = replace(PERCENT_DIMEN, s, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\">" + m.group(2) + "</item>");
            s = replace(STYLEABLE_ANDROID_ATTR, s, m -> {
                if (frameworkAttrs.contains(m.group(1))) return m.group();
                localized.add(m.group(1));
                return "<attr name=\"android_" + m.group(1) + "\"/>";
            });
            Matcher earlier = LOCALIZED_REF.matcher(s);
            while (earlier.find()) localized.add(earlier.group(1));
            s = replace(ANDROID_STYLE_ITEM, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        } else {
            // Only references right after a quote, i.e. whole attribute values, are changed.
            s = s.replace("\"@id/", "\"@+id/");
        }
        // Applies to every file, values and manifests included.
        return replace(ANDROID_XML_ATTR, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    }

    interface Rewrite { String apply(Matcher m); }

    static String replace(Pattern p, String s, Rewrite r) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(r.apply(m)));
        return m.appendTail(b).toString();
    }

    /** The attr names and API level of framework-res.apk, from `aapt dump`. */
    static void readFramework(String apk) throws Exception {
        frameworkAttrs = new TreeSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(false).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z_0-9]+)");
        try (var r = p.inputReader()) {
            r.lines().forEach(l -> { Matcher m = attr.matcher(l); if (m.find()) frameworkAttrs.add(m.group(1)); });
        }
        // An empty set counts as failure; otherwise every android: attribute would be dropped.
        if (p.waitFor() != 0 || frameworkAttrs.isEmpty()) throw new IllegalStateException("aapt dump resources " + apk + " failed");
        Process b = new ProcessBuilder("aapt", "dump", "badging", apk).redirectErrorStream(true).start();
        String badging = new String(b.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        b.waitFor();
        Matcher m = Pattern.compile("sdkVersion:'(\\d+)'").matcher(badging);
        // Falls back to 29 when badging shows no sdkVersion.
        frameworkApi = m.find() ? Integer.parseInt(m.group(1)) : 29;
    }

    /**
     * Decided by the parent folder, so values-v21 and values-zh count as values too.
     */
    static boolean isValues(Path p) { return p.getParent().getFileName().toString().startsWith("values"); }
    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
    static void write(Path p, String s) throws IOException { Files.writeString(p, s, StandardCharsets.UTF_8); }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order deletes children before their folder.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
