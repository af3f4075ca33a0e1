package jalrotec.biclustering;

/**
 * A biclustering whose biclusters are time-lagged: each gene shows the pattern from its own
 * start column (CCC_Bicluster_TimeLags).
 */
public abstract class CCC_Biclustering_TimeLags extends CCC_Biclustering {

    public CCC_Biclustering_TimeLags(DiscretizedExpressionMatrix matrix){
        super(matrix);
    }
}
