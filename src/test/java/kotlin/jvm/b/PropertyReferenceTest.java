/*
 * Checks property references without reflection: equality and hash code follow owner, name and
 * signature, toString names the property, and reading a value throws
 * KotlinReflectionNotSupportedError.
 */
package kotlin.jvm.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import kotlin.jvm.KotlinReflectionNotSupportedError;

import org.junit.Test;

public class PropertyReferenceTest {

    /**
     * One shared owner, so references built from it can compare equal.
     */
    private static final kotlin.e.c OWNER = new kotlin.e.c() {
    };

    @Test
    public void referencesCompareByOwnerNameAndSignature() {
        p score = new p(OWNER, "score", "getScore()I");

        assertEquals(new p(OWNER, "score", "getScore()I"), score);
        assertEquals(new p(OWNER, "score", "getScore()I").hashCode(), score.hashCode());
        assertNotEquals(new p(OWNER, "level", "getScore()I"), score);
        // A fresh anonymous owner is a different object, so these references must differ even
        // though name and signature match.
        assertNotEquals(new r(new kotlin.e.c() {
        }, "score", "getScore()I"), new r(OWNER, "score", "getScore()I"));
        assertEquals("property score (Kotlin reflection is not available)", score.toString());
    }

    @Test
    public void readingValueNeedsReflection() {
        assertThrows(KotlinReflectionNotSupportedError.class, () -> new p(OWNER, "score", "getScore()I").j());
        assertThrows(KotlinReflectionNotSupportedError.class, () -> new r(OWNER, "score", "getScore()I").a("player"));
    }
}
