/*
 * Pairs each command-line path with an output path, then hands all the pairs to a single Jetifier
 * Processor call. The Processor is built from the library's bundled default config. Arguments are
 * not checked, so with none an empty set is passed.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step: rewrites the android.support references of the AARs given as arguments to androidx,
 * writing each to the same name plus ".jetified".
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        for (String aar : args) {
            // Appending the suffix keeps the output in the input's folder under a distinct name,
            // so the input file is never the target.
            files.add(new FileMapping(new File(aar), new File(aar + ".jetified")));
        }
        processor.transform2(files, true, false);
    }
}
