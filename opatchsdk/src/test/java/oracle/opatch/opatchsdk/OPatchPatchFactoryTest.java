/*
 * Drives OPatchPatchFactory.getPatchInstance with each kind of patch, laid out both as a folder
 * and as a zip stream. It checks the variant class returned, the null returned for unknown
 * packages, and the PatchPackageException thrown for a missing folder or a malformed bundle.xml.
 * Both helpers build the same tree from one array.
 */
package oracle.opatch.opatchsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import oracle.opatch.opatchsdk.patchrepresentation.OPatchCompositeVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchEXABundleVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchEngineeredSystemVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchGIBundleVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchSingletonVariant;
import oracle.osysmodel.patchsdk.PatchPackageException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OPatchPatchFactoryTest {
    private static final String INVENTORY = "etc/config/inventory.xml";

    /** Each kind of patch: its name, then path and content of each file. */
    private static final String[][] KINDS = {
        {"1001", INVENTORY, "<inventory/>"},
        {"1002", "2001/" + INVENTORY, "<inventory/>", "2002/" + INVENTORY, "<inventory/>"},
        {"1003", "bundle.xml", "<bundle type=\"EXA_BUNDLE\"><entities><entity/></entities></bundle>"},
        {"1004", "bundle.xml", "<bundle type=\"GI_BUNDLE\"/>"},
        {"1005", "bundle.xml", "<bundle type=\"EXA_BUNDLE\"><entities/></bundle>"},
    };
    /**
     * Parallel to KINDS, so VARIANTS[i] is the class expected for KINDS[i]. For example, 1005, a
     * bundle.xml with EXA_BUNDLE and empty entities, expects OPatchEXABundleVariant, while 1003,
     * which has an entity, expects OPatchEngineeredSystemVariant.
     */
    private static final Class<?>[] VARIANTS = {OPatchSingletonVariant.class, OPatchCompositeVariant.class,
        OPatchEngineeredSystemVariant.class, OPatchGIBundleVariant.class, OPatchEXABundleVariant.class};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the patch under a fresh temporary folder named after it, creating parent folders for
     * nested paths such as 2001/etc/config, and returns the patch root.
     */
    private String folder(String... patch) throws IOException {
        Path root = tmp.newFolder(patch[0]).toPath();
        // Odd indices hold paths, and the even index after each holds that file's content.
        for (int i = 1; i < patch.length; i += 2) {
            Path file = root.resolve(patch[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, patch[i + 1]);
        }
        return root.toString();
    }

    /**
     * Zips the patch as it is shipped, with a directory entry for the top folder followed by each
     * file below it, then rereads the bytes as a ZipInputStream.
     */
    private static ZipInputStream zip(String... patch) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream finishes the last entry, so the bytes are complete before they are
        // reread.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(patch[0] + "/"));
            for (int i = 1; i < patch.length; i += 2) {
                zip.putNextEntry(new ZipEntry(patch[0] + "/" + patch[i]));
                zip.write(patch[i + 1].getBytes());
            }
        }
        return new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void folderOfEachKindBecomesItsVariant() throws Exception {
        for (int i = 0; i < KINDS.length; i++) {
            assertEquals(VARIANTS[i], OPatchPatchFactory.getPatchInstance(folder(KINDS[i])).getClass());
        }
    }

    @Test
    public void zipOfEachKindBecomesItsVariant() throws Exception {
        for (int i = 0; i < KINDS.length; i++) {
            assertEquals(VARIANTS[i], OPatchPatchFactory.getPatchInstance(zip(KINDS[i])).getClass());
        }
    }

    @Test
    public void otherBundleTypeAndNoPatchGiveNull() throws Exception {
        // A bundle.xml without entities whose type is lower-case gi_bundle is expected to give
        // null, as is a package with neither an inventory nor a bundle.xml.
        assertNull(OPatchPatchFactory.getPatchInstance(folder("3001", "bundle.xml", "<bundle type=\"gi_bundle\"/>")));
        assertNull(OPatchPatchFactory.getPatchInstance(folder("3002", "README.txt", "no patch")));
        assertNull(OPatchPatchFactory.getPatchInstance(zip("3003", "README.txt", "no patch")));
    }

    @Test
    public void missingLocationAndMalformedBundleThrowWithSystemOutRestored() throws Exception {
        // Kept so the test can check that System.out is put back even when getPatchInstance
        // throws.
        PrintStream out = System.out;
        // A path inside the temporary root that is never created.
        String missing = new File(tmp.getRoot(), "4001").getPath();
        assertThrows(PatchPackageException.class, () -> OPatchPatchFactory.getPatchInstance(missing));
        assertSame(out, System.out);
        // The root element is left unterminated, so parsing bundle.xml fails.
        String malformed = folder("4002", "bundle.xml", "<bundle");
        assertThrows(PatchPackageException.class, () -> OPatchPatchFactory.getPatchInstance(malformed));
        assertSame(out, System.out);
    }
}
