package oracle.osysmodel.patchsdk;

import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipInputStream;

/**
 * Turns a zipped patch into the form that PatchValidatorAndGenerator takes: each file's path below
 * the patch root, with '/', mapped to the file's content.
 */
public interface ZipStreamMapConstructor {
    Map<String, byte[]> construct(ZipInputStream zStream) throws IOException;
}
