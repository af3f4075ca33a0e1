/*
 * Tests the p-value side of biclustering: sorting biclusters by ascending p-value, writing the
 * matrix and the biclusters to text files, binning sampled p-values, and computing pattern
 * probabilities with Markov chains of order 0 to 2. The random-matrix test runs the whole path,
 * from a generated symbolic matrix through E_CCC_Biclustering to sorting, printing and the
 * histogram, with files kept in a temporary folder the rule removes after each test. The other two
 * tests check single values by hand on SMALL and on a fixed array of p-values.
 */
package jalrotec.biclustering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jalrotec.tests.Test_PVALUES_ERRORS;

public class PValuesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static final char[][] SMALL = {{'A','A','B'},
                                   {'A','B','B'},
                                   {'B','A','A'},
                                   {'A','A','B'}};

    E_CCC_Biclustering source = new E_CCC_Biclustering(E_CCC_Biclustering_SignChangesTest.discretizedMatrix(SMALL, "AB"), 1);

    @Test
    public void sortsWritesAndSamplesTheBiclustersOfARandomMatrix() throws Exception {
        char[] alphabet = {'D','N','U'};
        char[][] symbolicMatrix = Test_PVALUES_ERRORS.initializeSymbolicMatrixWithRandomExpressionSymbols(40, 10, alphabet, 1L);
        String matrixFile = folder.newFile().getPath();
        DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(symbolicMatrix, '\t', matrixFile);
        List<String> matrixLines = Files.readAllLines(Paths.get(matrixFile));
        assertEquals(40, matrixLines.size());
        // replace("", "\t") puts a tab before, between and after all symbols, and trim drops the
        // outer two: DNU becomes D, tab, N, tab, U, the separator the file was written with.
        assertEquals(new String(symbolicMatrix[39]).replace("", "\t").trim(), matrixLines.get(39));

        E_CCC_Biclustering bic = new E_CCC_Biclustering(E_CCC_Biclustering_SignChangesTest.discretizedMatrix(symbolicMatrix, "DNU"), 1);
        bic.computeBiclusters(false);
        // Copied before sorting, so the next assertion can show the sort returns a new
        // biclustering and leaves bic's list and order as they were.
        ArrayList<CCC_Bicluster> found = new ArrayList<CCC_Bicluster>(bic.getBiclusters());
        BiclusteringInDiscretizedMatrix sorted = PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic, 1);
        assertEquals(found, bic.getBiclusters());
        assertEquals(found.size(), sorted.getNumberOfBiclusters());
        assertTrue(sorted.getBiclusters().containsAll(found));
        for(int i=1; i<found.size(); i++)
            assertTrue(sorted.getBiclusters().get(i-1).getBiclusterPatternWithColumns_pValue(1) <= sorted.getBiclusters().get(i).getBiclusterPatternWithColumns_pValue(1));

        String biclustersFile = folder.newFile().getPath();
        PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(sorted, biclustersFile, 1);
        List<String> pValueLines = new ArrayList<String>();
        // Each bicluster's text comes before its own PVALUE line, so only those lines are counted.
        for(String line : Files.readAllLines(Paths.get(biclustersFile)))
            if(line.startsWith("PVALUE= "))
                pValueLines.add(line);
        assertEquals(found.size(), pValueLines.size());
        // The first line belongs to the smallest p-value, written with Java's default double
        // formatting.
        assertEquals("PVALUE= " + sorted.getBiclusters().get(0).getBiclusterPatternWithColumns_pValue(1), pValueLines.get(0));

        // every sampled p-value lies in [0, 1], so the last bin holds all 1000
        int[] selectedBiclusters = new int[1000];
        double[] pValues = new double[1000];
        for(int i=0; i<1000; i++){
            // Cycles through the found biclusters; this needs at least one, or the modulo divides
            // by zero.
            selectedBiclusters[i] = i % found.size();
            pValues[i] = found.get(selectedBiclusters[i]).getBiclusterPatternWithColumns_pValue(1);
        }
        String histogramFile = folder.newFile().getPath();
        Test_PVALUES_ERRORS.printHistogram_InfoInHistogram(Test_PVALUES_ERRORS.computeHistogram(pValues, selectedBiclusters), bic, 1, histogramFile, folder.newFile().getPath());
        assertTrue(Files.readAllLines(Paths.get(histogramFile)).get(1).endsWith("\t1000\t"));
    }

    @Test
    public void estimatesThePatternProbabilityWithAMarkovChainOfEachColumn(){
        // Genes 1 and 4 are both rows AAB, so their pattern on columns 1-2 is AA.
        CCC_Bicluster b = new CCC_Bicluster(source, 1, new int[]{1, 4}, new int[]{1, 2});
        // A then A: 3/4 * 3/4 with order 0; 3/4 * (AA in 2 of the 3 rows with A) with order 1
        assertEquals(9.0/16, b.compute_PatternWithColumns_Probability(SMALL, new char[]{'A','A'}, 0, 0), 1e-12);
        assertEquals(1.0/2, b.compute_PatternWithColumns_Probability(SMALL, new char[]{'A','A'}, 0, 1), 1e-12);
        // BB never occurs, and BBA conditions on it
        assertEquals(0.0, b.compute_PatternWithColumns_Probability(SMALL, new char[]{'B','B'}, 0, 1), 0);
        // A prefix that never occurs yields 0 rather than failing.
        assertEquals(0.0, b.compute_PatternWithColumns_Probability(SMALL, new char[]{'B','B','A'}, 0, 2), 0);
        // 2 or more of 4 genes with probability 1/2: 1 - 1/16 - 4/16
        assertEquals(11.0/16, b.getBiclusterPatternWithColumns_pValue(1), 1e-12);
        // model AA with at most 1 error: AA, AB or BA, all but BB = 1/16
        E_CCC_Bicluster e = new E_CCC_Bicluster(source, 2, new int[]{1, 2, 4}, new int[]{1, 2}, new char[]{'A','A'}, 1);
        assertEquals(15.0/16, e.compute_BiclusterPatternWithColumns_Probability(0), 1e-12);
    }

    @Test
    public void countsEachPValueInItsLevelAndEveryLooserOne(){
        // All entries point to bicluster 0; only the count per level is checked.
        int[] selectedBiclusters = new int[1000];
        double[] pValues = new double[1000];
        java.util.Arrays.fill(pValues, 0.5);
        pValues[0] = 0.01;
        pValues[1] = 0.07;
        pValues[2] = 1.0;
        ArrayList<ArrayList<Integer>> histogram = Test_PVALUES_ERRORS.computeHistogram(pValues, selectedBiclusters);
        int[] sizes = new int[12];
        for(int h=0; h<12; h++)
            sizes[h] = histogram.get(h).size();
        // Twelve cumulative levels: 0.01 counts from level 0, 0.07 from level 2, the 997 values of
        // 0.5 from level 6, and 1.0 only in the last.
        org.junit.Assert.assertArrayEquals(new int[]{1, 1, 2, 2, 2, 2, 999, 999, 999, 999, 999, 1000}, sizes);
    }
}
