package jalrotec.biclustering;

/**
 * Finds all maximal e-CCC-biclusters: every gene shows the model in the same contiguous columns
 * with at most maxNumberOfErrors symbols off.
 */
public class E_CCC_Biclustering extends CCC_Biclustering {

    protected int maxNumberOfErrors;

    public E_CCC_Biclustering(DiscretizedExpressionMatrix matrix, int maxNumberOfErrors){
        super(matrix);
        this.maxNumberOfErrors = maxNumberOfErrors;
    }

    public void computeBiclusters(int genesQuorum, int columnsQuorum){
        computeBiclusters(getMatrixSearched(), maxNumberOfErrors, 1, genesQuorum, columnsQuorum, false);
    }

    /** The rows that the search reads: the symbolic matrix. */
    protected char[][] getMatrixSearched(){
        return matrix.getSymbolicExpressionMatrix();
    }
}
