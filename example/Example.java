/*
 * Prints the current version and then, for VERSION_2024_7_15, its parsed numbers, feature release,
 * neighbours, display string, metric and version object.
 */
import com.melnevo.core.migration.EMelnevoVersion;

/** Shows how a caller uses {@link EMelnevoVersion}. */
public class Example {

    public static void main(String[] args) {
        System.out.println("Current version: " + EMelnevoVersion.CURRENT_VERSION);
        EMelnevoVersion version = EMelnevoVersion.VERSION_2024_7_15;
        System.out.println(version.name() + ": major " + version.getMajor() + ", minor " + version.getMinor()
                + ", patch " + version.getPatch());
        System.out.println("Feature release: " + version.asFeatureRelease());
        // Both neighbours come back as Optional, and orElse(null) makes a missing one print as
        // null.
        System.out.println("Previous: " + version.previous().orElse(null) + ", next: " + version.next().orElse(null));
        System.out.println("Display string: " + version);
        System.out.println("Metric: " + version.toMetric());
        System.out.println("Version object: " + version.toVersionObject());
    }
}
