/*
 * Wraps a PatchPackage as the composite kind of PatchVariant; the constructor only passes it up.
 */
package oracle.opatch.opatchsdk.patchrepresentation;

import model.patchmodel.PatchPackage;

public class OPatchCompositeVariant extends PatchVariant {
    public OPatchCompositeVariant(PatchPackage patchPackage) throws InvalidPatchPackageException {
        super(patchPackage);
    }
}
