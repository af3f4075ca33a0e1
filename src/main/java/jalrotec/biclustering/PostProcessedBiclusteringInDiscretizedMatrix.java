package jalrotec.biclustering;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Prints and sorts the biclusters of a biclustering.
 */
public class PostProcessedBiclusteringInDiscretizedMatrix {

    /** Prints each bicluster (its genes and pattern) to standard output. */
    public static void print_BiclustersGeneNamesPattern(BiclusteringInDiscretizedMatrix bic){
        for(CCC_Bicluster b : bic.getBiclusters())
            System.out.println(b);
    }

    /** Writes each bicluster (its genes and pattern) to the file, followed by its p-value. */
    public static void print_BiclustersGeneNamesPattern_ToFile(BiclusteringInDiscretizedMatrix bic, String fileName, int markovChainOrder) throws IOException {
        PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
        for(CCC_Bicluster b : bic.getBiclusters()){
            out.print(b);
            out.println("PVALUE= " + b.getBiclusterPatternWithColumns_pValue(markovChainOrder));
        }
        out.close();
    }

    /** A new biclustering on the same matrix with the same biclusters by ascending p-value. */
    public static BiclusteringInDiscretizedMatrix new_sort_BiclusterPatternWithColumns_pValue_ASC(BiclusteringInDiscretizedMatrix bic, int markovChainOrder){
        int numberOfBiclusters = bic.getNumberOfBiclusters();
        final double[] pValues = new double[numberOfBiclusters];
        Integer[] order = new Integer[numberOfBiclusters];
        for(int i=0; i<numberOfBiclusters; i++){
            pValues[i] = bic.getBiclusters().get(i).getBiclusterPatternWithColumns_pValue(markovChainOrder);
            order[i] = i;
        }
        Arrays.sort(order, new Comparator<Integer>() {
            public int compare(Integer i, Integer j){
                return Double.compare(pValues[i], pValues[j]);
            }
        });
        ArrayList<CCC_Bicluster> sortedBiclusters = new ArrayList<CCC_Bicluster>(numberOfBiclusters);
        for(int i : order)
            sortedBiclusters.add(bic.getBiclusters().get(i));
        return new BiclusteringInDiscretizedMatrix(bic.getMatrix(), sortedBiclusters);
    }
}
