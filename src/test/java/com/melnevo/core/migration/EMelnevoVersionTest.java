/*
 * Checks the invariants of the EMelnevoVersion constants: the numbers parsed from their names, the
 * declaration order behind the current version, neighbours and metric, the feature-release
 * mapping, display strings and the Schema pattern. Several tests loop over all constants, so each
 * newly declared one is checked too.
 */
package com.melnevo.core.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

import org.conqat.lib.commons.version.Version;
import org.junit.jupiter.api.Test;

class EMelnevoVersionTest {

    /**
     * Holds the constants in declaration order, and the index-based checks below depend on that
     * order.
     */
    private static final EMelnevoVersion[] VALUES = EMelnevoVersion.values();

    @Test
    void parsesNamesIntoNumbers() {
        EMelnevoVersion v = EMelnevoVersion.VERSION_2024_7_15;
        assertEquals(2024, v.getMajor());
        assertEquals(7, v.getMinor());
        assertEquals(15, v.getPatch());
        assertEquals(5, EMelnevoVersion.VERSION_5_9_15.getMajor());
        assertEquals(9, EMelnevoVersion.VERSION_5_9_15.getMinor());
        assertEquals(15, EMelnevoVersion.VERSION_5_9_15.getPatch());
        // Every declared constant must report itself as published.
        for (EMelnevoVersion version : VALUES) {
            assertTrue(version.isPublished(), version.name());
        }
    }

    @Test
    void currentAndMinimalApiVersions() {
        assertSame(EMelnevoVersion.VERSION_2026_7_2, EMelnevoVersion.CURRENT_VERSION);
        // Declaring a newer constant after the current one without moving CURRENT_VERSION fails
        // here.
        assertSame(VALUES[VALUES.length - 1], EMelnevoVersion.CURRENT_VERSION);
        assertSame(EMelnevoVersion.VERSION_5_7_0, EMelnevoVersion.MIN_SUPPORTED_API_VERSION);
    }

    @Test
    void featureReleases() {
        assertTrue(EMelnevoVersion.VERSION_2024_7_0.isFeatureRelease());
        assertFalse(EMelnevoVersion.VERSION_2024_7_15.isFeatureRelease());
        assertSame(EMelnevoVersion.VERSION_2024_7_0, EMelnevoVersion.VERSION_2024_7_15.asFeatureRelease());
        assertSame(EMelnevoVersion.VERSION_2024_7_0, EMelnevoVersion.VERSION_2024_7_0.asFeatureRelease());
        // For example, 2024.7.15 maps to 2024.7.0, which must itself be a feature release with the
        // same major and minor.
        for (EMelnevoVersion version : VALUES) {
            EMelnevoVersion feature = version.asFeatureRelease();
            assertTrue(feature.isFeatureRelease(), version.name());
            assertEquals(version.getMajor(), feature.getMajor(), version.name());
            assertEquals(version.getMinor(), feature.getMinor(), version.name());
        }
    }

    @Test
    void previousAndNextFollowDeclaredOrder() {
        // Neighbours are adjacent declared constants, even across the major jump from 9 to 2024.
        assertEquals(Optional.of(EMelnevoVersion.VERSION_2024_7_0), EMelnevoVersion.VERSION_9_9_18.next());
        assertEquals(Optional.of(EMelnevoVersion.VERSION_9_9_18), EMelnevoVersion.VERSION_2024_7_0.previous());
        // The first and last constants yield an empty Optional instead of wrapping around.
        assertEquals(Optional.empty(), VALUES[0].previous());
        assertEquals(Optional.empty(), EMelnevoVersion.CURRENT_VERSION.next());
    }

    @Test
    void toStringShowsPatchOnlyWhenNotZero() {
        assertEquals("2024.7", EMelnevoVersion.VERSION_2024_7_0.toString());
        assertEquals("2024.7.15", EMelnevoVersion.VERSION_2024_7_15.toString());
    }

    @Test
    void toVersionObjectHoldsTheSameNumbers() {
        // Version equality is by value, so a fresh Version of 5, 9, 15 must match.
        assertEquals(new Version(5, 9, 15), EMelnevoVersion.VERSION_5_9_15.toVersionObject());
    }

    @Test
    void metricRisesInDeclaredOrder() {
        // Each adjacent pair is compared, so a constant declared out of metric order fails under
        // its own name.
        for (int i = 1; i < VALUES.length; i++) {
            assertTrue(VALUES[i - 1].toMetric() < VALUES[i].toMetric(), VALUES[i].name());
        }
    }

    @Test
    void schemaPatternMatchesEveryName() {
        // Without the annotation, getAnnotation returns null and the next line throws.
        Schema schema = EMelnevoVersion.class.getAnnotation(Schema.class);
        assertEquals("string", schema.type());
        for (EMelnevoVersion version : VALUES) {
            // String.matches needs the whole name to fit the pattern.
            assertTrue(version.name().matches(schema.pattern()), version.name());
        }
    }
}
