/*
 * Wraps a PatchPackage as the EXA bundle kind of PatchVariant; the constructor only passes it up.
 */
package oracle.opatch.opatchsdk.patchrepresentation;

import model.patchmodel.PatchPackage;

public class OPatchEXABundleVariant extends PatchVariant {
    public OPatchEXABundleVariant(PatchPackage patchPackage) throws InvalidPatchPackageException {
        super(patchPackage);
    }
}
