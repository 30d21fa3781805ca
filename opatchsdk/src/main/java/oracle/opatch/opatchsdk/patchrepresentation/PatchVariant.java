package oracle.opatch.opatchsdk.patchrepresentation;

import model.patchmodel.PatchPackage;

/**
 * Wraps the PatchPackage of one kind of patch.
 */
public abstract class PatchVariant {
    private final PatchPackage patchPackage;

    protected PatchVariant(PatchPackage patchPackage) {
        this.patchPackage = patchPackage;
    }

    public PatchPackage getPatchPackage() {
        return patchPackage;
    }
}
