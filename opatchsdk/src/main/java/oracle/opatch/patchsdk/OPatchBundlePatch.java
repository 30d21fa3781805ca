package oracle.opatch.patchsdk;

import model.patchmodel.PatchPackage;

/**
 * A bundle patch: a bundle.xml without entities, whose type attribute is the bundle patch type.
 */
public class OPatchBundlePatch extends PatchPackage {
    private final String bundlePatchType;

    public OPatchBundlePatch(String bundlePatchType) {
        this.bundlePatchType = bundlePatchType;
    }

    /**
     * The bundle patch type, such as GI_BUNDLE or EXA_BUNDLE.
     */
    public String getBundlePatchType() {
        return bundlePatchType;
    }
}
