/*
 * Checks a bicluster whose genes each start at their own time lag: how it shifts columns, names
 * and symbols per gene, what its text begins with, and when two such biclusters count as equal.
 * Each bicluster is built from the source field with an ID, gene numbers, base columns and one lag
 * per gene, and gene i reads the base columns plus lags[i].
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CCC_Bicluster_TimeLagsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own source built from the
     * lagged TOY matrix.
     */
    E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues source = new E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues(
            E_CCC_Biclustering_SignChangesTest.discretizedMatrix(E_CCC_Biclustering_SignChanges_TimeLagsTest.TOY, "DNU"), 1);

    @Test
    public void showsEachGeneAtItsLag() throws Exception {
        // G1 on columns 1-3, G5 on columns 3-5
        CCC_Bicluster_TimeLags b = new CCC_Bicluster_TimeLags(source, 1, new int[]{1, 5}, new int[]{1, 2, 3}, new int[]{0, 2});
        // The maximum lag is the larger of 0 and 2, and the last column is base column 3 plus lag
        // 2.
        assertEquals(2, b.getMaxTimeLag());
        assertEquals(5, b.getLastColumn());
        // Each gene's columns are the base columns shifted by its lag: {1, 2, 3} plus 2 gives {3,
        // 4, 5}.
        assertArrayEquals(new int[][]{{1, 2, 3}, {3, 4, 5}}, b.getAllColumnsIndexes());
        assertArrayEquals(new String[]{"C3", "C4", "C5"}, b.getAllConditionsNames()[1]);
        // This is G5's whole row of TOY, not only its lagged columns.
        assertEquals("U_UDU", new String(b.getBiclusterSymbolicMatrixWithLags()[1]));
        assertEquals(5, b.getBiclusterExpressionMatrixWithLags()[1].length);
        assertEquals("_UD", new String(b.getBiclusterExpressionPattern()));
        assertTrue(b.info().getText(0, b.info().getLength()).startsWith("#BICLUSTER_1\tCONDITIONS= 3\tFIRST-LAST= 1-5"));
    }

    @Test
    public void isEqualToTheSameGenesAtTheSameLagsOnly(){
        CCC_Bicluster_TimeLags b = new CCC_Bicluster_TimeLags(source, 1, new int[]{1, 5}, new int[]{1, 2, 3}, new int[]{0, 2});
        CCC_Bicluster_TimeLags same = new CCC_Bicluster_TimeLags(source, 2, new int[]{1, 5}, new int[]{1, 2, 3}, new int[]{0, 2});
        // The IDs 1 and 2 differ, so the ID takes no part in equality or in the hash code.
        assertTrue(b.equals(same));
        assertEquals(b.hashCode(), same.hashCode());
        assertFalse(b.equals(new CCC_Bicluster_TimeLags(source, 3, new int[]{1, 5}, new int[]{1, 2, 3}, new int[]{0, 1})));
        // G1 twice and G5 once is not G1 once and G5 twice, though the genes and first columns agree
        CCC_Bicluster_TimeLags g1Twice = new CCC_Bicluster_TimeLags(source, 4, new int[]{1, 1, 5}, new int[]{1, 2}, new int[]{0, 1, 0});
        assertFalse(g1Twice.equals(new CCC_Bicluster_TimeLags(source, 5, new int[]{1, 5, 5}, new int[]{1, 2}, new int[]{0, 1, 0})));
    }
}
