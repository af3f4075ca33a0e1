package jalrotec.biclustering;

/**
 * Finds all maximal time-lagged e-CCC-biclusters with sign changes; a missing value is jumped:
 * it matches any symbol at no error.
 */
public class E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues extends E_CCC_Biclustering_SignChanges_TimeLags_Allowing_MissingValues {

    public E_CCC_Biclustering_SignChanges_TimeLags_Jumping_MissingValues(DiscretizedExpressionMatrix matrix, int maxNumberOfErrors){
        super(matrix, maxNumberOfErrors);
    }

    protected int getMissingValueCost(){
        return 0;
    }
}
