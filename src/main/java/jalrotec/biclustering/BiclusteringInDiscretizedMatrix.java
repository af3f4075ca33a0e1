/*
 * Pairs a discretized matrix with the list of biclusters found in it. The one-argument constructor
 * starts from an empty list, which subclasses may later replace.
 */
package jalrotec.biclustering;

import java.util.ArrayList;

/**
 * A set of biclusters found in a discretized matrix.
 */
public class BiclusteringInDiscretizedMatrix {

    protected DiscretizedExpressionMatrix matrix;
    /**
     * Stored by reference, so getBiclusters() returns this same list, and changes made through it
     * show in getNumberOfBiclusters().
     */
    protected ArrayList<CCC_Bicluster> biclusters;

    public BiclusteringInDiscretizedMatrix(DiscretizedExpressionMatrix matrix){
        this(matrix, new ArrayList<CCC_Bicluster>());
    }

    public BiclusteringInDiscretizedMatrix(DiscretizedExpressionMatrix matrix, ArrayList<CCC_Bicluster> biclusters){
        this.matrix = matrix;
        this.biclusters = biclusters;
    }

    public DiscretizedExpressionMatrix getMatrix(){
        return matrix;
    }

    public ArrayList<CCC_Bicluster> getBiclusters(){
        return biclusters;
    }

    public int getNumberOfBiclusters(){
        return biclusters.size();
    }
}
