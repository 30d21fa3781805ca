/*
 * Wraps a PatchPackage as the GI bundle kind of PatchVariant; the constructor only passes it up.
 */
package oracle.opatch.opatchsdk.patchrepresentation;

import model.patchmodel.PatchPackage;

public class OPatchGIBundleVariant extends PatchVariant {
    public OPatchGIBundleVariant(PatchPackage patchPackage) throws InvalidPatchPackageException {
        super(patchPackage);
    }
}
