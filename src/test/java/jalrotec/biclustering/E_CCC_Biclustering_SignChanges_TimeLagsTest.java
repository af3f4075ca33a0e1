/*
 * Runs the two lagged sign-change biclusterings, one allowing and one jumping missing values, on a
 * TOY matrix with '_' cells, and checks the biclusters each finds with the same quorums. The
 * matrix and describe helper come from the sign-change test, so results read as a condition count
 * followed by each gene with its first column.
 */
package jalrotec.biclustering;

import static jalrotec.biclustering.E_CCC_Biclustering_SignChangesTest.describe;
import static jalrotec.biclustering.E_CCC_Biclustering_SignChangesTest.discretizedMatrix;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class E_CCC_Biclustering_SignChanges_TimeLagsTest {

    static final char[][] TOY = {{'_','U','D','U','N'},
                                 {'D','U','_','U','D'},
                                 {'_','_','_','U','N'},
                                 {'U','_','D','U','U'},
                                 {'U','_','U','D','U'}};

    @Test
    public void findsTheLaggedBiclustersAllowingOrJumpingMissingValues(){
        E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues allowing = new E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues(discretizedMatrix(TOY, "DNU"), 1);
        // As in the sign-change test, row 5 is G1 mirrored: U and D swap while '_' stays as it is.
        assertEquals("_DUDN", new String(allowing.getDiscretizedMatrixWithTimeLags()[5]));
        allowing.computeBiclusters(2, 3);
        // A gene may appear more than once, once per start column, as G1@1 and G1@2.
        assertEquals(Arrays.asList(
                "3: G1@1 G1@2 G2@3 G4@1 G4@2 G4@3 G5@2 G5@3",
                "3: G1@1 G1@2 G1@3 G2@1 G2@2 G2@3 G4@2 G4@3 G5@1 G5@2 G5@3",
                "3: G1@2 G1@3 G2@1 G3@3 G4@3 G5@3",
                "3: G1@2 G1@3 G2@1 G4@1 G4@3 G5@3",
                "4: G1@1 G4@1 G5@2",
                "4: G1@2 G4@2",
                "4: G1@1 G1@2 G2@1 G2@2 G5@1 G5@2",
                "5: G2@1 G5@1"), describe(allowing));

        // a missing value matches any symbol: every gene joins at every start
        E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues jumping = new E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues(discretizedMatrix(TOY, "DNU"), 1);
        jumping.computeBiclusters(2, 3);
        // Three biclusters remain, one for each width 3, 4 and 5, each starting only where the 5
        // columns leave room: width 4 starts at 1 and 2, width 5 at 1 alone.
        assertEquals(Arrays.asList(
                "3: G1@1 G1@2 G1@3 G2@1 G2@2 G2@3 G3@1 G3@2 G3@3 G4@1 G4@2 G4@3 G5@1 G5@2 G5@3",
                "4: G1@1 G1@2 G2@1 G2@2 G3@1 G3@2 G4@1 G4@2 G5@1 G5@2",
                "5: G1@1 G2@1 G3@1 G4@1 G5@1"), describe(jumping));
    }
}
