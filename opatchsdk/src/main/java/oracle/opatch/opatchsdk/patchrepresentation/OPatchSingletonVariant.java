/*
 * Wraps a PatchPackage as the singleton kind of PatchVariant; the constructor only passes it up.
 */
package oracle.opatch.opatchsdk.patchrepresentation;

import model.patchmodel.PatchPackage;

public class OPatchSingletonVariant extends PatchVariant {
    public OPatchSingletonVariant(PatchPackage patchPackage) throws InvalidPatchPackageException {
        super(patchPackage);
    }
}
