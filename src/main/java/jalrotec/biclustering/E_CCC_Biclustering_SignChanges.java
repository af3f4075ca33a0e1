package jalrotec.biclustering;

/**
 * Finds all maximal e-CCC-biclusters with sign changes: a gene may join a bicluster with its
 * pattern upside down (mirrored in the alphabet).
 */
public class E_CCC_Biclustering_SignChanges extends E_CCC_Biclustering {

    protected char[][] discretizedMatrixWithSignChanges;

    public E_CCC_Biclustering_SignChanges(DiscretizedExpressionMatrix matrix, int maxNumberOfErrors){
        super(matrix, maxNumberOfErrors);
        this.discretizedMatrixWithSignChanges = computeDiscretizedMatrixWithSignChanges();
    }

    /** The rows of the symbolic matrix followed by their mirrored rows. */
    public char[][] getDiscretizedMatrixWithSignChanges(){
        return discretizedMatrixWithSignChanges;
    }

    protected char[][] getMatrixSearched(){
        return discretizedMatrixWithSignChanges;
    }
}
