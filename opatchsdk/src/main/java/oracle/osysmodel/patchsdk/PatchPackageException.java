package oracle.osysmodel.patchsdk;

/**
 * A patch package that cannot be read: a location that is no readable folder, an unreadable zip
 * stream or a malformed file in the package.
 */
public class PatchPackageException extends Exception {
    public PatchPackageException(String message) {
        super(message);
    }

    public PatchPackageException(String message, Throwable cause) {
        super(message, cause);
    }
}
