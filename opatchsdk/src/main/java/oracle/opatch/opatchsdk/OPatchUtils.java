package oracle.opatch.opatchsdk;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Silences System.out while the patch factory runs.
 */
public class OPatchUtils {
    private static PrintStream consoleOutput;

    /**
     * Keeps the current System.out and puts a stream that discards in its place.
     */
    public static void disableConsoleOutput() {
        consoleOutput = System.out;
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
    }

    /**
     * Puts the System.out that disableConsoleOutput kept back.
     */
    public static void enableConsoleOutput() {
        System.setOut(consoleOutput);
    }
}
