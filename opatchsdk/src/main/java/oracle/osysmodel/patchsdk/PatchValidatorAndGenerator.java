package oracle.osysmodel.patchsdk;

import java.util.Map;

import model.patchmodel.PatchPackage;

/**
 * Accepts a patch package of one kind, or not, and generates its PatchPackage. The package is
 * given as each file's path below the patch root, with '/', mapped to the file's content.
 */
public interface PatchValidatorAndGenerator {
    boolean validate(Map<String, byte[]> patch) throws PatchPackageException;

    PatchPackage generate(Map<String, byte[]> patch) throws PatchPackageException;
}
