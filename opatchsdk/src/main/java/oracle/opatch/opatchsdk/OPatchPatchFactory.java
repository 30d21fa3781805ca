/*
 * Turns a patch, given either as a location string or as a zip stream, into a PatchVariant
 * wrapper. Each entry point builds a fresh PatchFactory, registers the four OPatch
 * validator/generator kinds, and asks it for a PatchPackage. The concrete PatchPackage class then
 * picks the wrapper; bundle patches are further split on their bundle type string. Console output
 * is switched off for the whole lookup and switched back on in a finally block, so it is restored
 * even when an exception escapes.
 */
package oracle.opatch.opatchsdk;

import java.util.zip.ZipInputStream;

import model.patchmodel.PatchPackage;

import oracle.opatch.opatchsdk.patchrepresentation.InvalidPatchPackageException;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchCompositeVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchEXABundleVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchEngineeredSystemVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchGIBundleVariant;
import oracle.opatch.opatchsdk.patchrepresentation.OPatchSingletonVariant;
import oracle.opatch.opatchsdk.patchrepresentation.PatchVariant;
import oracle.opatch.patchsdk.OPatchBundlePatch;
import oracle.opatch.patchsdk.OPatchBundlePatchValidatorAndGenerator;
import oracle.opatch.patchsdk.OPatchCompositePatch;
import oracle.opatch.patchsdk.OPatchCompositePatchValidatorAndGenerator;
import oracle.opatch.patchsdk.OPatchEngineeredSystemPatch;
import oracle.opatch.patchsdk.OPatchEngineeredSystemPatchValidatorAndGenerator;
import oracle.opatch.patchsdk.OPatchSingletonPatch;
import oracle.opatch.patchsdk.OPatchSingletonPatchValidatorAndGenerator;
import oracle.opatch.patchsdk.OPatchZipStreamMapConstructor;
import oracle.osysmodel.patchsdk.PatchFactory;
import oracle.osysmodel.patchsdk.PatchPackageException;

public class OPatchPatchFactory {
    /**
     * Resolves a patch at a location string. It returns null when the factory's result matches
     * none of the four checked classes.
     */
    public static PatchVariant getPatchInstance(String patchLocation)
            throws PatchPackageException, InvalidPatchPackageException {
        try {
            // Must pair with the enableConsoleOutput call in the finally block; any early return
            // or exception below still reaches that call.
            OPatchUtils.disableConsoleOutput();
            PatchFactory pf = new PatchFactory(false);

            pf.addPatchValidatorAndGenerator(new OPatchSingletonPatchValidatorAndGenerator());
            pf.addPatchValidatorAndGenerator(new OPatchEngineeredSystemPatchValidatorAndGenerator());
            pf.addPatchValidatorAndGenerator(new OPatchCompositePatchValidatorAndGenerator());
            pf.addPatchValidatorAndGenerator(new OPatchBundlePatchValidatorAndGenerator());

            // The factory is local, so its registrations last only for this one call.
            PatchPackage instance = pf.getInstance(patchLocation);
            // A null instance fails every instanceof test and falls through to the final null
            // return.
            if (instance instanceof OPatchSingletonPatch) {
                return new OPatchSingletonVariant(instance);
            } else if (instance instanceof OPatchEngineeredSystemPatch) {
                return new OPatchEngineeredSystemVariant(instance);
            } else if (instance instanceof OPatchCompositePatch) {
                return new OPatchCompositeVariant(instance);
            } else if (instance instanceof OPatchBundlePatch) {
                String bundlePatchType = ((OPatchBundlePatch) instance).getBundlePatchType();
                // Only the exact strings GI_BUNDLE and EXA_BUNDLE give a wrapper; any other bundle
                // type falls through to return null.
                if (bundlePatchType.equals("GI_BUNDLE")) {
                    return new OPatchGIBundleVariant(instance);

                } else if (bundlePatchType.equals("EXA_BUNDLE")) {
                    return new OPatchEXABundleVariant(instance);
                }
            }

        } catch (PatchPackageException ex) {
            // Rethrows unchanged, so callers see the factory's own PatchPackageException; the
            // finally block still runs first.
            throw ex;
        } finally {
            OPatchUtils.enableConsoleOutput();
        }
        return null;
    }

    /**
     * Works like the location overload, but reads the patch from an open zip stream. Composite is
     * registered and tested before engineered-system here, the reverse of the other overload.
     */
    public static PatchVariant getPatchInstance(ZipInputStream zStream)
            throws PatchPackageException, InvalidPatchPackageException {
        try {
            OPatchUtils.disableConsoleOutput();
            PatchFactory pf = new PatchFactory(false);

            pf.addPatchValidatorAndGenerator(new OPatchSingletonPatchValidatorAndGenerator());
            pf.addPatchValidatorAndGenerator(new OPatchCompositePatchValidatorAndGenerator());
            pf.addPatchValidatorAndGenerator(new OPatchEngineeredSystemPatchValidatorAndGenerator());
            pf.addPatchValidatorAndGenerator(new OPatchBundlePatchValidatorAndGenerator());
            // Only this overload registers a zip stream map constructor, which the stream-based
            // getInstance call is given to use.
            pf.addZipStreamMapConstructor(new OPatchZipStreamMapConstructor());

            PatchPackage instance = pf.getInstance(zStream);

            if (instance instanceof OPatchSingletonPatch) {
                return new OPatchSingletonVariant(instance);
            } else if (instance instanceof OPatchCompositePatch) {
                return new OPatchCompositeVariant(instance);
            } else if (instance instanceof OPatchEngineeredSystemPatch) {
                return new OPatchEngineeredSystemVariant(instance);
            } else if (instance instanceof OPatchBundlePatch) {
                String bundlePatchType = ((OPatchBundlePatch) instance).getBundlePatchType();
                if (bundlePatchType.equals("GI_BUNDLE")) {
                    return new OPatchGIBundleVariant(instance);

                } else if (bundlePatchType.equals("EXA_BUNDLE")) {
                    return new OPatchEXABundleVariant(instance);
                }
            }

        } catch (PatchPackageException ex) {
            throw ex;
        } finally {
            OPatchUtils.enableConsoleOutput();
        }
        // Reached after console output is restored when no wrapper matched, so callers must handle
        // null.
        return null;
    }
}
