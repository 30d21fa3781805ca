/*
 * Wraps a PatchPackage as the engineered system kind of PatchVariant; the constructor only passes
 * it up.
 */
package oracle.opatch.opatchsdk.patchrepresentation;

import model.patchmodel.PatchPackage;

public class OPatchEngineeredSystemVariant extends PatchVariant {
    public OPatchEngineeredSystemVariant(PatchPackage patchPackage) throws InvalidPatchPackageException {
        super(patchPackage);
    }
}
