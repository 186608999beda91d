import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * java Jetify.java IN_DIR OUT_DIR: what android.enableJetifier=true does. Rewrites android.support.* references to
 * AndroidX in every AAR/JAR of IN_DIR (files named groupId.artifactId-version.ext); AndroidX and Material are copied as-is.
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        // listFiles returns null if IN_DIR is missing or not a directory, failing here.
        for (File f : new File(args[0]).listFiles()) {
            // Output keeps the input name, so the groupId.artifactId-version naming carries over.
            File to = new File(out, f.getName());
            // These already reference AndroidX, so they bypass the rewrite; matching relies on the
            // groupId prefix of the file name.
            if (f.getName().startsWith("androidx.") || f.getName().startsWith("com.google.android.material.")) {
                // REPLACE_EXISTING lets reruns overwrite earlier output.
                Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            } else {
                files.add(new FileMapping(f, to));
            }
        }
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(files, /* copyUnmodifiedLibsAlso */ true, /* skipLibsWithAndroidXReferences */ true);
    }
}
