/*
 * Asserts the fixed values that Data holds in its static fields, and that Data.control returns the
 * same Control it was given. That write stays in effect for any later code in the same JVM.
 */
package galnerel.sdknew.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import galnerel.sdknew.control.Control;

import org.junit.Test;

public class DataTest {

    @Test
    public void holdsTheGivenValues() {
        assertEquals("tess", Data.key);
        assertEquals("AxLHL?ggLlsvxvKGtoAwKejkFeJLl5ftEsyKIsLfvsEgl4kjh4lgulLyglLEE", Data.addr);
        assertFalse(Data.blocked);
        assertEquals("Example Studio", Data.developerName);
        Control control = new Control();
        Data.control = control;
        assertEquals(control, Data.control);
    }
}
