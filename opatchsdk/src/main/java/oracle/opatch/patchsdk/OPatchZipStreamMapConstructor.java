package oracle.opatch.patchsdk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.osysmodel.patchsdk.ZipStreamMapConstructor;

/**
 * Reads a patch zipped as patches are shipped: one top folder, named after the patch, holding the
 * patch. Each file is keyed by its path below that folder.
 */
public class OPatchZipStreamMapConstructor implements ZipStreamMapConstructor {
    public Map<String, byte[]> construct(ZipInputStream zStream) throws IOException {
        Map<String, byte[]> patch = new HashMap<String, byte[]>();
        for (ZipEntry entry = zStream.getNextEntry(); entry != null; entry = zStream.getNextEntry()) {
            int slash = entry.getName().indexOf('/');
            if (!entry.isDirectory() && slash >= 0) {
                patch.put(entry.getName().substring(slash + 1), zStream.readAllBytes());
            }
        }
        return patch;
    }
}
