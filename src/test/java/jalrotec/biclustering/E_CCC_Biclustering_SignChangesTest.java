/*
 * Runs the plain and sign-change CCC biclustering on small symbolic matrices and compares the
 * biclusters found, in the order found, with expected lists. Two static helpers are shared with
 * the other test classes of the package: discretizedMatrix wraps a symbolic matrix with a float
 * matrix of the same size left at zero, and describe reduces each bicluster to its number of
 * conditions and each gene with its first column, such as "4: G1@1 G2@1".
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class E_CCC_Biclustering_SignChangesTest {

    static DiscretizedExpressionMatrix discretizedMatrix(char[][] symbolicMatrix, String alphabet){
        // The float matrix is sized by the row count and the first row's length, so the symbolic
        // matrix must not be empty.
        ExpressionMatrix m = new ExpressionMatrix(new float[symbolicMatrix.length][symbolicMatrix[0].length], null, null, null);
        return new DiscretizedExpressionMatrix(m, symbolicMatrix, alphabet.toCharArray(), false);
    }

    // each bicluster as its number of conditions and each gene with its first column
    static List<String> describe(BiclusteringInDiscretizedMatrix bic){
        List<String> biclusters = new ArrayList<String>();
        for(CCC_Bicluster b : bic.getBiclusters()){
            String s = b.getNumberOfConditions() + ":";
            for(int i=0; i<b.getNumberOfGenes(); i++)
                s += " " + b.getGenesNames()[i] + "@" + b.getAllColumnsIndexes()[i][0];
            biclusters.add(s);
        }
        return biclusters;
    }

    static final char[][] TOY = {{'N','U','D','U','N'},
                                 {'D','U','D','U','D'},
                                 {'N','N','N','U','N'},
                                 {'U','U','D','U','U'},
                                 {'U','D','U','D','U'}};

    @Test
    public void findsTheMaximalBiclustersOfTheToyExampleGivenTheQuorums(){
        E_CCC_Biclustering_SignChanges b = new E_CCC_Biclustering_SignChanges(discretizedMatrix(TOY, "DNU"), 1);
        // Rows 0-4 hold the TOY genes, so row 5 is G1 with U and D swapped: NUDUN becomes NDUDN.
        assertEquals("NDUDN", new String(b.getDiscretizedMatrixWithSignChanges()[5]));
        // Every bicluster kept below has at least 3 genes and at least 3 conditions.
        b.computeBiclusters(3, 3);
        assertEquals(Arrays.asList(
                "4: G1@1 G2@1 G4@1 G5@1",
                "5: G2@1 G4@1 G5@1",
                "5: G1@1 G2@1 G5@1",
                "3: G1@2 G2@2 G3@2 G4@2 G5@2",
                "4: G1@2 G2@2 G4@2 G5@2",
                "3: G1@3 G2@3 G3@3 G4@3 G5@3"), describe(b));
        assertEquals("DDUD", new String(b.getBiclusters().get(0).getBiclusterExpressionPattern()));
        // IDs count from 1 in the order the biclusters are listed.
        assertEquals(6, b.getBiclusters().get(5).getID());
    }

    @Test
    public void keepsNoBiclusterThatAGeneAndItsMirrorPutInsideAnother(){
        E_CCC_Biclustering_SignChanges b = new E_CCC_Biclustering_SignChanges(discretizedMatrix(TOY, "DNU"), 1);
        // G3 (NNNUN) and its mirror (NNNDN) alone are inside G1 and G3 on the same columns
        b.computeBiclusters(false);
        assertEquals(9, b.getNumberOfBiclusters());
        assertEquals("5: G1@1 G3@1", describe(b).get(5));
    }

    @Test
    public void withoutSignChangesEachRowIsAGene(){
        char[][] symbolicMatrix = {{'A','B','A'},
                                   {'A','B','B'},
                                   {'B','B','A'}};
        E_CCC_Biclustering b = new E_CCC_Biclustering(discretizedMatrix(symbolicMatrix, "AB"), 0);
        b.computeBiclusters();
        // G1 and G2 share AB on columns 1-2, and G1 and G3 share BA on columns 2-3, so columns in
        // describe count from 1.
        assertEquals(Arrays.asList("2: G1@1 G2@1", "2: G1@2 G3@2"), describe(b));
        b.computeBiclusters(false);
        assertEquals(6, b.getNumberOfBiclusters());
    }
}
