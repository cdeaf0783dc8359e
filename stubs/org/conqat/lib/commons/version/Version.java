/*
 * Stand-in for the Version class of the outside ConQAT commons library, which this build does not depend on.
 * Only what this project calls: a value holding major, minor and patch, equal by value.
 */
package org.conqat.lib.commons.version;

/** A version made of major, minor and patch numbers. */
public record Version(int major, int minor, int patch) {
}
