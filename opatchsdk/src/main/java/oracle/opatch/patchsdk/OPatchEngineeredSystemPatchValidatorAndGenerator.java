/*
 * Accepts a patch whose bundle.xml holds at least one entity, reusing the bundle validator's
 * parsing, and generates an OPatchEngineeredSystemPatch that takes no data from the file.
 */
package oracle.opatch.patchsdk;

import java.util.Map;

import model.patchmodel.PatchPackage;

import oracle.opatch.system.bundle.jaxb.Bundle;
import oracle.osysmodel.patchsdk.PatchPackageException;
import oracle.osysmodel.patchsdk.PatchValidatorAndGenerator;

/**
 * Accepts a patch whose bundle.xml has entities holding at least one entity.
 */
public class OPatchEngineeredSystemPatchValidatorAndGenerator implements PatchValidatorAndGenerator {
    /**
     * This is the exact complement of the bundle validator's test for any parsed bundle.xml, so at
     * most one of the two accepts it.
     */
    public boolean validate(Map<String, byte[]> patch) throws PatchPackageException {
        Bundle bundle = OPatchBundlePatchValidatorAndGenerator.readBundle(patch);
        return bundle != null && OPatchBundlePatchValidatorAndGenerator.hasEntities(bundle);
    }

    public PatchPackage generate(Map<String, byte[]> patch) {
        return new OPatchEngineeredSystemPatch();
    }
}
