/*
 * Collects a patch, either from a folder walk or from a registered zip constructor, into one map
 * keyed by '/'-separated path, then hands it to generate. Validators and the zip constructor must
 * be registered before getInstance is called. Read failures surface as PatchPackageException.
 */
package oracle.osysmodel.patchsdk;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;

import model.patchmodel.PatchPackage;

/**
 * Reads a patch package, from its root folder or from a zip stream, and generates it through the
 * first registered validator, in the order they were added, that accepts it.
 */
public class PatchFactory {
    private final boolean failOnUnknownPatch;
    private final List<PatchValidatorAndGenerator> validators = new ArrayList<PatchValidatorAndGenerator>();
    private ZipStreamMapConstructor zipStreamMapConstructor;

    /**
     * @param failOnUnknownPatch true to throw PatchPackageException for a package that no
     *        validator accepts, false to give null
     */
    public PatchFactory(boolean failOnUnknownPatch) {
        this.failOnUnknownPatch = failOnUnknownPatch;
    }

    public void addPatchValidatorAndGenerator(PatchValidatorAndGenerator validator) {
        validators.add(validator);
    }

    /**
     * Replaces any earlier constructor; only the last one registered is used.
     */
    public void addZipStreamMapConstructor(ZipStreamMapConstructor constructor) {
        zipStreamMapConstructor = constructor;
    }

    public PatchPackage getInstance(String patchLocation) throws PatchPackageException {
        Path root = Paths.get(patchLocation);
        // Checked first, so a missing or unreadable location fails with a clear message rather
        // than partway through the walk.
        if (!Files.isDirectory(root) || !Files.isReadable(root)) {
            throw new PatchPackageException("Not a readable patch folder: " + patchLocation);
        }
        Map<String, byte[]> patch = new HashMap<String, byte[]>();
        try (Stream<Path> files = Files.walk(root)) {
            // Only regular files become entries; folders are implied by the paths of their files.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Keys use '/' on every platform so validators can match paths such as
                // etc/config/inventory.xml; on Windows, 2001\etc\config\inventory.xml becomes
                // 2001/etc/config/inventory.xml.
                patch.put(root.relativize(file).toString().replace(File.separatorChar, '/'),
                        Files.readAllBytes(file));
            }
        } catch (IOException | UncheckedIOException ex) {
            // Files.walk reports errors met during iteration as UncheckedIOException, so both
            // kinds are caught here.
            throw new PatchPackageException("Cannot read patch folder " + patchLocation, ex);
        }
        return generate(patch);
    }

    public PatchPackage getInstance(ZipInputStream zStream) throws PatchPackageException {
        if (zipStreamMapConstructor == null) {
            throw new PatchPackageException("No zip stream map constructor is registered");
        }
        try {
            // The stream is read here but not closed; closing it is left to the caller.
            return generate(zipStreamMapConstructor.construct(zStream));
        } catch (IOException ex) {
            throw new PatchPackageException("Cannot read patch zip stream", ex);
        }
    }

    private PatchPackage generate(Map<String, byte[]> patch) throws PatchPackageException {
        for (PatchValidatorAndGenerator validator : validators) {
            if (validator.validate(patch)) {
                return validator.generate(patch);
            }
        }
        // Reached when no validator accepted the map, including the case where none is registered.
        if (failOnUnknownPatch) {
            throw new PatchPackageException("No validator accepts the patch package");
        }
        return null;
    }
}
