/*
 * Checks GroupedPercentageOfTotal by calling it in a fixed order. First REFCOL is set to the
 * reference column, then preAnalyticFunction gets the whole value column, then
 * applyAnalyticFunction is called once per row with its index. The tests cover the names the
 * function reports, its one declared parameter, percentages within each group, grouping of numeric
 * references, null and zero-total rows, and rounding.
 */
package tallaLor;

import static org.junit.Assert.*;

import com.hof.mi.interfaces.UserInputParameters;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;

public class GroupedPercentageOfTotalTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so each test starts with a
     * fresh function.
     */
    private final GroupedPercentageOfTotal function = new GroupedPercentageOfTotal();

    /** Drives the function as the host does; returns each row's result as a double, or null. */
    private Object[] run(Object[] references, Object... values) {
        function.setParameterValue("REFCOL", references);
        function.preAnalyticFunction(values);
        Object[] results = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            BigDecimal result = (BigDecimal) function.applyAnalyticFunction(i, values[i]);
            // Results become doubles because BigDecimal.equals also compares scale, so 25.0 and
            // 25.00 would not match in assertArrayEquals.
            results[i] = result == null ? null : result.doubleValue();
        }
        return results;
    }

    @Test
    public void listsItselfToTheHost() {
        assertEquals("Sectioned Percentage of Total", function.getName());
        assertEquals("Analysis", function.getCategory());
        assertEquals("Sales", function.getColumnHeading("Sales"));
        assertTrue(function.acceptsNativeType(1));
        assertFalse(function.acceptsNativeType(2));
    }

    @Test
    public void declaresTheReferenceColumnParameter() {
        List<UserInputParameters.Parameter> parameters = function.getParameters();
        assertEquals(1, parameters.size());
        assertEquals("REFCOL", parameters.get(0).getUniqueKey());
        assertEquals("Reference column", parameters.get(0).getDisplayName());
    }

    @Test
    public void returnsEachValueAsPercentageOfItsGroupTotal() {
        // Group a totals 25 + 75 = 100, giving 25 and 75 percent. Group b has only 40, giving 100.
        assertArrayEquals(new Object[] {25.0, 100.0, 75.0}, run(new Object[] {"a", "b", "a"}, 25, 40, 75));
    }

    @Test
    public void groupsNonTextReferencesByTheirText() {
        // Group 2020 totals 25 + 75 = 100, giving 25 and 75 percent. Group 2021 has only 50,
        // giving 100.
        assertArrayEquals(new Object[] {25.0, 75.0, 100.0}, run(new Object[] {2020, 2020, 2021}, 25, 75, 50));
    }

    @Test
    public void nullRowsAddNothingAndZeroTotalsReturnNull() {
        // Group a totals 25 + 75 = 100, since its null value adds nothing and the 500 under a null
        // reference is not in a. Group b totals 5 - 5 = 0, so both of its rows give null.
        assertArrayEquals(new Object[] {25.0, null, null, 75.0, null, null},
                run(new Object[] {"a", "a", null, "a", "b", "b"}, 25, null, 500, 75, 5, -5));
    }

    @Test
    public void roundsHalfUpAtFiftyPlaces() {
        // 1 of a 2E50 total is 5E-51: half up at 50 places gives 1E-50, so 1E-48 percent.
        Object[] results = run(new Object[] {"a", "a", "b", "b"}, 25, 175, 1, new BigDecimal("2E50").subtract(BigDecimal.ONE));
        // 25 of the group total 25 + 175 = 200 is 12.5 percent.
        assertEquals(12.5, results[0]);
        assertEquals(1E-48, results[2]);
    }
}
