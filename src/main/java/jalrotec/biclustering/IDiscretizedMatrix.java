package jalrotec.biclustering;

/**
 * A gene expression matrix together with its symbolic (discretized) version.
 */
public interface IDiscretizedMatrix extends IMatrix {

    public char[][] getSymbolicExpressionMatrix();

    /** The symbols, ordered from the lowest to the highest expression level. */
    public char[] getAlphabet();

    public boolean getIsVBTP();
}
