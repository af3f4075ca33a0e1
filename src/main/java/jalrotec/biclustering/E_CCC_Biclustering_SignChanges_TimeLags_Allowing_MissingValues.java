package jalrotec.biclustering;

/**
 * Finds all maximal time-lagged e-CCC-biclusters with sign changes; a missing value counts as
 * one error.
 */
public class E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues extends CCC_Biclustering_TimeLags {

    protected int maxNumberOfErrors;
    protected char[][] discretizedMatrixWithTimeLags;

    public E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues(DiscretizedExpressionMatrix matrix, int maxNumberOfErrors){
        super(matrix);
        this.maxNumberOfErrors = maxNumberOfErrors;
        this.discretizedMatrixWithTimeLags = computeDiscretizedMatrixWithSignChanges();
    }

    /** The rows of the symbolic matrix followed by their mirrored rows. */
    public char[][] getDiscretizedMatrixWithTimeLags(){
        return discretizedMatrixWithTimeLags;
    }

    /** Prints the matrix that the search reads. */
    public void printMatrixToComputeSuffixTree(){
        DiscretizedExpressionMatrix.writeSymbolicMatrix(discretizedMatrixWithTimeLags, '\t');
    }

    public void computeBiclusters(int genesQuorum, int columnsQuorum){
        computeBiclusters(discretizedMatrixWithTimeLags, maxNumberOfErrors, getMissingValueCost(), genesQuorum, columnsQuorum, true);
    }

    /** The errors that a missing value costs: one. */
    protected int getMissingValueCost(){
        return 1;
    }
}
